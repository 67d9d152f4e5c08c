/*
 * Lazily creates an activity's view binding under a synchronized lock. The first access inflates
 * it with the activity's layout inflater and, if asked, sets its root as the content view.
 */
package cool.dingstock.running.utils.viewbindingdelegate

import android.view.LayoutInflater
import androidx.core.app.ComponentActivity
import androidx.viewbinding.ViewBinding

inline fun <T : ViewBinding> ComponentActivity.viewBindingActivity(
    crossinline bindingInflater: (LayoutInflater) -> T,
    setContentView: Boolean = false,
): Lazy<T> =
    lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        bindingInflater.invoke(layoutInflater).also {
            if (setContentView) {
                setContentView(it.root)
            }
        }
    }
