/*
 * Binds the "add shoes" entry of the shoe chooser list. Tapping the row starts the shoes/add route
 * and then dismisses the ChooseShoesDialog given at construction. The String item itself is never
 * read; only the row's click handler is set.
 */
package cool.dingstock.running.ui.gear.choose

import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import cool.dingstock.running.common.route.AppRoute
import cool.dingstock.running.common.route.toRoute
import cool.dingstock.running.databinding.ItemAddShoesBinding

class ChooseGearAddItemDelegate : QuickViewBindingItemBinder<String, ItemAddShoesBinding> {

    // 构造函数注入dialog
    constructor(dialog: ChooseShoesDialog) : super() {
        this.dialog = dialog
    }

    val dialog: ChooseShoesDialog

    override fun convert(holder: BinderVBHolder<ItemAddShoesBinding>, data: String) {
        holder.viewBinding.root.setOnClickListener {
            AppRoute.startApp(toRoute("shoes/add"))
            dialog.dismiss()
        }
    }

    override fun onCreateViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ItemAddShoesBinding {
        // Inflates with the binder's context rather than the supplied layoutInflater, and with
        // attachToParent false because the RecyclerView attaches the row itself.
        return ItemAddShoesBinding.inflate(LayoutInflater.from(context), parent, false)
    }
}
