/*
 * Shows a popup anchored to a view, listing action entries with a title, icon and color, and
 * reports which one was tapped. The caller sets the entries with setupData and the callback with
 * setupClickDelegate. onCreate binds the layout and wires up the list. A tap runs the callback
 * with the position and the item, then dismisses the popup.
 */
package cool.dingstock.running.ui.training.detail.pop

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.lxj.xpopup.core.AttachPopupView

import cool.dingstock.running.databinding.PopLayoutAttachActionBinding
import cool.dingstock.running.databinding.PopLayoutAttachActionItemBinding
import cool.dingstock.running.ui.challenge.setTintColor
import cool.dingstock.running.ui.workout.view.heart.dpToPx
import cool.dingstock.running.utils.recyclerview.LinearItemDecoration


import app.resources.ColorRes
import app.resources.LayoutRes

class AttachActionPop(context: Context) : AttachPopupView(context) {

    /**
     * Assigned in onCreate before setupView runs. Because it is lateinit, any access before that
     * throws.
     */
    private lateinit var binding: PopLayoutAttachActionBinding

    /**
     * Read at tap time, so it can be set or replaced before or after the popup is shown. When it
     * is null, a tap only dismisses the popup.
     */
    private var clickDelegate: ((Int, AttachItemInfo) -> Unit)? = null

    fun setupClickDelegate(action: ((Int, AttachItemInfo) -> Unit)? = null) {
        clickDelegate = action
    }

    /**
     * Created together with the popup, so setupData can fill it before onCreate has attached it to
     * the list.
     */
    private val actionAdapter = BaseBinderAdapter()

    private fun setupView() {
        actionAdapter.addItemBinder(AttachItemInfo::class.java, ItemBinder())
        binding.rvActions.let {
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
        // The cast holds because setupData accepts only AttachItemInfo and that is the only
        // registered item type. The callback runs before dismiss.
        actionAdapter.setOnItemClickListener { _, _, position ->
            clickDelegate?.invoke(position, actionAdapter.getItem(position) as AttachItemInfo)
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return LayoutRes.pop_layout_attach_action
    }

    override fun onCreate() {
        super.onCreate()
        binding = PopLayoutAttachActionBinding.bind(popupImplView)
        setupView()
    }

    fun setupData(list: List<AttachItemInfo>) {
        actionAdapter.setList(list)
    }

    inner class ItemBinder : QuickViewBindingItemBinder<AttachItemInfo,
            PopLayoutAttachActionItemBinding>() {
        override fun convert(
            holder: BinderVBHolder<PopLayoutAttachActionItemBinding>,
            data: AttachItemInfo
        ) {
            // One color resource drives both the title text and the icon tint, so each entry is
            // drawn in a single color.
            holder.viewBinding.tvTitle.text = data.title
            holder.viewBinding.ivIcon.setImageResource(data.iconRes)
            holder.viewBinding.tvTitle.setTextColor(context.getColor(data.colorRes))
            holder.viewBinding.ivIcon.setTintColor(context.getColor(data.colorRes))
        }

        override fun onCreateViewBinding(
            layoutInflater: LayoutInflater,
            parent: ViewGroup,
            viewType: Int
        ): PopLayoutAttachActionItemBinding {
            return PopLayoutAttachActionItemBinding.inflate(layoutInflater, parent, false)
        }

    }


}
