@file:JvmName("FragmentViewBindings")

package cool.dingstock.running.utils.viewbindingdelegate

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.reflect.KFunction1

/** Binds with the given bind function, e.g. `viewBindingFragment(FragmentHomeBinding::bind)`. */
fun <F : Fragment, T : ViewBinding> F.viewBindingFragment(
    viewBinder: KFunction1<View, T>
): ViewBindingProperty<F, T> = FragmentViewBindingProperty(viewBinder)

/** Builds the binding from the fragment itself, e.g. `viewBindingFragment { f -> X.bind(f.requireView()) }`. */
fun <F : Fragment, T : ViewBinding> F.viewBindingFragment(
    vbFactory: (F) -> T
): ViewBindingProperty<F, T> = FragmentViewBindingProperty { vbFactory(this) }

/** Binds through the binding class's static bind(View). */
inline fun <reified T : ViewBinding> Fragment.viewBindingFragment(): ViewBindingProperty<Fragment, T> {
    val bind = T::class.java.getMethod("bind", View::class.java)
    return viewBinding { view -> bind.invoke(null, view) as T }
}

fun <F : Fragment, T : ViewBinding> F.viewBinding(
    viewBinder: (View) -> T
): ViewBindingProperty<F, T> = FragmentViewBindingProperty(viewBinder)
