/*
 * Center dialog whose content is a ViewBinding inflated by reflection from the subclass's type
 * argument; returning 0 from getLayoutId sends BaseCenterDialog's init down the
 * providerContentView path.
 */
package cool.dingstock.running.common.base.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.Keep
import androidx.viewbinding.ViewBinding

import java.lang.reflect.ParameterizedType

@Keep
abstract class BaseCenterBindingDialog<VB :ViewBinding>  :BaseCenterDialog {
    lateinit var viewBinding:VB
    constructor(context: Context, themeResId: Int) : super(context, themeResId)
    constructor(context: Context): super(context)

    final override fun getLayoutId(): Int {
        return 0
    }

    override fun providerContentView(group: View): View? {
        // Requires a subclass that directly names a concrete binding class as its first type
        // argument; otherwise clz is null and the cast to VB below throws.
        val clz = ((this.javaClass.genericSuperclass as? ParameterizedType)?.actualTypeArguments?.get(0) as? Class<VB>)
        val inflate = clz?.getDeclaredMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
        viewBinding= inflate?.invoke(null, LayoutInflater.from(context), group, false) as VB
        return viewBinding.root
    }


}
