/*
 * Shows the shoes from setupData in a pager, followed by an extra "add" page. setupCallback,
 * setupTipsNeedShow and setupData only store values, and onCreate reads them, so they must be
 * called before the sheet is created. setupData also marks the current shoe, and onCreate uses
 * that mark to choose the opening page. Confirm reads the pager's position, rewrites the selected
 * flags, passes the shoe to the callback and closes the sheet.
 */
package cool.dingstock.running.ui.gear.choose

import android.content.Context
import app.resources.LayoutRes
import com.chad.library.adapter.base.BaseBinderAdapter
import com.lxj.xpopup.core.BottomPopupView
import cool.dingstock.running.common.route.AppRoute
import cool.dingstock.running.common.route.toRoute
import cool.dingstock.running.data.model.gear.GearEntity
import cool.dingstock.running.databinding.DialogChooseShoesBinding

/**
 * Bottom sheet paging through the user's shoes, with an "add shoes" page last. Confirm reports the
 * shoe on the current page, or null on the add page, and closes the sheet.
 */
class ChooseShoesDialog(context: Context) : BottomPopupView(context) {

    private var callback: ((GearEntity?) -> Unit)? = null
    private var tipsNeedShow = false
    private var selected: GearEntity? = null
    private var list: List<GearEntity> = emptyList()
    private val listAdapter = BaseBinderAdapter()
    lateinit var binding: DialogChooseShoesBinding

    fun setupCallback(callback: (GearEntity?) -> Unit) {
        this.callback = callback
    }

    fun setupTipsNeedShow(needShow: Boolean) {
        tipsNeedShow = needShow
    }

    fun setupData(selected: GearEntity?, list: List<GearEntity>) {
        this.selected = selected
        this.list = list
        // The selected flags are written on the caller's own list entries, and onCreate later
        // reads them to choose the starting page.
        list.forEach { it.selected = it.id == selected?.id }
    }

    override fun getImplLayoutId(): Int {
        return LayoutRes.dialog_choose_shoes
    }

    override fun onCreate() {
        super.onCreate()
        binding = DialogChooseShoesBinding.bind(popupImplView)
        // Tapping a shoe card moves the pager to that card, found by its index in the adapter
        // data.
        listAdapter.addItemBinder(GearEntity::class.java, ChooseGearItemDelegate { gear ->
            binding.rvList.currentItem = listAdapter.data.indexOf(gear)
        })
        // The "add" string item is drawn by this binder, and it gets the dialog itself.
        listAdapter.addItemBinder(String::class.java, ChooseGearAddItemDelegate(this))
        binding.tvTitle.text = if (tipsNeedShow) "选择跑鞋，本次里程将计入所选跑鞋" else "选择跑鞋"
        binding.rvList.offscreenPageLimit = 1
        binding.rvList.setPageTransformer(SkewPageTransformer())
        binding.rvList.adapter = listAdapter
        binding.dotsIndicator.attachTo(binding.rvList)
        binding.tvConfirm.setSolidColor(context.getColor(app.resources.ColorRes.color_theme_color))
        binding.tvCancel.setOnClickListener { dismiss() }
        binding.tvManage.setOnClickListener {
            AppRoute.startApp(toRoute("shoes/manage"))
            dismiss()
        }
        binding.tvConfirm.setOnClickListener {
            // The add page sits at index list.size, so getOrNull gives null there. For example,
            // with 3 shoes, page 3 yields null.
            val picked = list.getOrNull(binding.rvList.currentItem)
            // Only the picked shoe stays flagged. On the add page every flag is cleared.
            list.forEach { it.selected = it == picked }
            callback?.invoke(picked)
            dismiss()
        }
        // Appending the string "add" makes that page last, after every shoe.
        listAdapter.setList(list + "add")
        val index = list.indexOfFirst { it.selected }
        // When no shoe is flagged, the pager stays on page 0. The jump has no smooth scroll, so it
        // is not animated on open.
        if (index >= 0) binding.rvList.setCurrentItem(index, false)
    }
}
