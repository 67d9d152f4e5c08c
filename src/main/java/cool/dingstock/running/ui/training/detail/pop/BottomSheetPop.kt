/*
 * Shows a bottom dialog that lists text-only entries above a cancel button and reports which entry
 * was tapped. The caller supplies the entries with setupData and a callback with
 * setupClickDelegate. onCreate binds the layout and wires up the list. Unlike AttachActionPop,
 * tapping an entry leaves the dialog open. Only the cancel button here dismisses it, so closing
 * the dialog after a choice is left to the callback or to that button.
 */
package cool.dingstock.running.ui.training.detail.pop

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder

import cool.dingstock.running.common.base.BaseBottomDialog
import cool.dingstock.running.databinding.LayoutPopBottomSheetItemBinding
import cool.dingstock.running.databinding.PopLayoutBottomSheetBinding
import cool.dingstock.running.ui.about.adaptNavBar
import cool.dingstock.running.ui.workout.view.heart.dpToPx
import cool.dingstock.running.utils.recyclerview.LinearItemDecoration


import app.resources.ColorRes
import app.resources.LayoutRes

class BottomSheetPop(context: Context) : BaseBottomDialog(context, LayoutRes.pop_layout_bottom_sheet) {

    /**
     * Bound in onCreate before setupView runs. Because it is lateinit, any earlier access throws.
     */
    private lateinit var binding: PopLayoutBottomSheetBinding

    /**
     * Read when a row is tapped, so it can be set at any time. When it is null, taps do nothing.
     */
    private var clickDelegate: ((Int, AttachItemInfo) -> Unit)? = null

    fun setupClickDelegate(action: ((Int, AttachItemInfo) -> Unit)? = null) {
        clickDelegate = action
    }

    /**
     * Exists from construction, so setupData can be called before the dialog is created.
     */
    private val actionAdapter = BaseBinderAdapter()

    private fun setupView() {
        binding.tvCancel.adaptNavBar(20.dpToPx())

        actionAdapter.addItemBinder(AttachItemInfo::class.java, ItemBinder())
        binding.recyclerView.let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = actionAdapter
            it.addItemDecoration(
                LinearItemDecoration(
                    it.context.getColor(ColorRes.color_divider),
                    dividerHigh = 1.dpToPx(),
                    drawLastEnd = false
                )
            )
        }
        // The callback receives the position and the entry, and the dialog stays open afterwards.
        actionAdapter.setOnItemClickListener { _, _, position ->
            clickDelegate?.invoke(position, actionAdapter.getItem(position) as AttachItemInfo)
        }
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Returns the same layout that was passed to the BaseBottomDialog constructor.
     */
    override fun getImplLayoutId(): Int {
        return LayoutRes.pop_layout_bottom_sheet
    }

    override fun onCreate() {
        super.onCreate()
        binding = PopLayoutBottomSheetBinding.bind(popupImplView)
        setupView()
    }

    fun setupData(list: List<AttachItemInfo>) {
        actionAdapter.setList(list)
    }

    inner class ItemBinder : QuickViewBindingItemBinder<AttachItemInfo,
            LayoutPopBottomSheetItemBinding>() {
        override fun convert(
            holder: BinderVBHolder<LayoutPopBottomSheetItemBinding>,
            data: AttachItemInfo
        ) {
            // Only the title is shown. The iconRes and colorRes of each entry are not used here.
            holder.viewBinding.tvText.text = data.title
        }

        override fun onCreateViewBinding(
            layoutInflater: LayoutInflater,
            parent: ViewGroup,
            viewType: Int
        ): LayoutPopBottomSheetItemBinding {
            return LayoutPopBottomSheetItemBinding.inflate(layoutInflater, parent, false)
        }

    }


}
