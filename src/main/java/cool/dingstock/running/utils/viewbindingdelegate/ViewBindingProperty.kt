package cool.dingstock.running.utils.viewbindingdelegate

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.annotation.MainThread
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Binds the fragment's view on first read and forgets the binding when the owner's lifecycle is
 * destroyed, so a later view gets a fresh binding.
 */
abstract class ViewBindingProperty<in R : Fragment, out T : ViewBinding>(
    private val viewBinder: (View) -> T
) : ReadOnlyProperty<R, T> {

    private var viewBinding: T? = null

    protected abstract fun getLifecycleOwner(thisRef: R): LifecycleOwner

    @MainThread
    override fun getValue(thisRef: R, property: KProperty<*>): T {
        viewBinding?.let { return it }
        val lifecycle = getLifecycleOwner(thisRef).lifecycle
        val binding = viewBinder(thisRef.requireView())
        if (lifecycle.currentState != Lifecycle.State.DESTROYED) {
            lifecycle.addObserver(ClearOnDestroy())
            viewBinding = binding
        }
        return binding
    }

    private inner class ClearOnDestroy : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            // Cleared after the destroy callbacks, which may still read the binding.
            Handler(Looper.getMainLooper()).post { viewBinding = null }
        }
    }
}
