/*
 * Renders one period group of running records as a header card with an expandable nested list of
 * workouts below it. The nested list is a DrcAdapter whose rows are drawn by RecordWeekCell in
 * group mode. Each child adapter is cached against its holder and the group position it was built
 * for, and is rebuilt when that position changes. The period type and the distance switch are read
 * from the enclosing RecordAdapter. Child delete clicks and header clicks go out through the two
 * callback properties.
 */
package cool.dingstock.running.ui.record.cell

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import cool.dingstock.running.base.R
import cool.dingstock.running.common.extension.dpToPx
import cool.dingstock.running.common.recyclerview.DrcAdapter
import cool.dingstock.running.data.model.formatDistance
import cool.dingstock.running.data.model.run.WorkoutItemData
import cool.dingstock.running.databinding.ItemRecordGroupBinding
import cool.dingstock.running.helper.RunDataFormatHelper
import cool.dingstock.running.lib.extension.gradientColor
import cool.dingstock.running.lib.extension.spanText
import cool.dingstock.running.ui.record.GroupData
import cool.dingstock.running.ui.record.PeriodType
import cool.dingstock.running.ui.record.RecordAdapter
import cool.dingstock.running.utils.getCompatColor
import cool.dingstock.running.utils.span.SpanUtils
import app.resources.ColorRes
import app.resources.FontResources

class RecordGroupCell : QuickViewBindingItemBinder<GroupData, ItemRecordGroupBinding>() {

    /**
     * Receives the group position captured when the child adapter was built, the child's position
     * inside the group, and the workout; the first argument sent by RecordWeekCell is dropped.
     */
    var onClickDelete: ((Int, Int, WorkoutItemData) -> Unit)? = null
    /**
     * The position passed is the holder's bindingAdapterPosition read at click time, so it
     * reflects moves made since the last bind.
     */
    var onClickHeader: ((Int, GroupData, QuickViewBindingItemBinder.BinderVBHolder<ItemRecordGroupBinding>) -> Unit)? = null

    // 以 holder 为键缓存子列表适配器及其对应的分组位置
    private val adaptersCache: MutableMap<Int, Pair<DrcAdapter, Int>> = mutableMapOf()

    private fun getOrCreateAdapters(
        holder: BinderVBHolder<ItemRecordGroupBinding>,
        groupPosition: Int
    ): DrcAdapter {
        // The key is the holder's hashCode. A cached adapter is reused only for the same group
        // position, because the delete lambda below captures groupPosition; for example, a holder
        // moved from group 2 to group 5 gets a new adapter.
        val cache = adaptersCache[holder.hashCode()]
        if (cache != null && cache.second == groupPosition) {
            return cache.first
        }
        val adapter = DrcAdapter()
        val weekCell = RecordWeekCell(true)
        weekCell.onClickDelete =
            { tag, childPosition, data -> onClickDelete?.invoke(groupPosition, childPosition, data) }
        adapter.addItemBinder(WorkoutItemData::class.java, weekCell, null)
        // The child adapter is attached to rvChild only when it is created; reuse relies on it
        // still being attached.
        holder.viewBinding.rvChild.adapter = adapter
        adaptersCache[holder.hashCode()] = Pair(adapter, groupPosition)
        return adapter
    }

    override fun convert(
        holder: BinderVBHolder<ItemRecordGroupBinding>,
        data: GroupData
    ) {
        // 获取额外信息
        val modeAdapter = holder.bindingAdapter as? RecordAdapter
        // Without a RecordAdapter the cell falls back to year mode with showDistance off.
        val mode = modeAdapter?.periodType ?: PeriodType.year
        val showDistance = modeAdapter?.showDistance ?: false
        val context = holder.itemView.context
        val cellAdapters = getOrCreateAdapters(holder, holder.bindingAdapterPosition)
        holder.viewBinding.run {
            rvChild.run {
                // The child list is hidden when the group is collapsed or has no items, but
                // setList still runs so the adapter's data stays current.
                visibility = if (data.isExpand && data.items.isNotEmpty()) View.VISIBLE else View.GONE
                cellAdapters.setList(data.items)
            }
            divider.visibility = if (data.isExpand && data.items.isNotEmpty()) View.VISIBLE else View.GONE
            ivExpand.visibility = if (mode == PeriodType.month || mode == PeriodType.year) View.VISIBLE else View.GONE
        }
        // Without workoutGroupData the header views are left as an earlier binding of this holder
        // set them.
        val group = data.workoutGroupData ?: return
        // 填充头布局
        // 日期
        holder.viewBinding.run {
            tvMonthDate.visibility = if (mode == PeriodType.month) View.VISIBLE else View.GONE
            textDate.visibility = if (mode != PeriodType.month) View.VISIBLE else View.GONE
            // Month mode shows the plain month title; other modes show the title through spanText
            // with sizes 44 and 20. Both apply the same text_2-to-transparent gradient.
            if (mode == PeriodType.month) {
                tvMonthDate.text = group.getTitle(PeriodType.month)
                tvMonthDate.gradientColor(
                    intArrayOf(
                        getCompatColor(
                            context,
                            ColorRes.text_2
                        ), getCompatColor(context, R.color.transparent)
                    )
                )
            } else {
                textDate.spanText(group.getTitle(mode), 44, 20)
                textDate.gradientColor(
                    intArrayOf(
                        getCompatColor(
                            context,
                            ColorRes.text_2
                        ), getCompatColor(context, R.color.transparent)
                    )
                )
            }
            // This overrides the mode-based visibility set above: an empty group shows no expand
            // icon even in month or year mode.
            ivExpand.isGone = group.count == 0
            tvCount.text = group.count.toString() + "次"
            // With showDistance on, tvTime shows total duration and tvDistance the distance. With
            // it off, tvTime shows the distance in km and the heat map takes tvDistance's place.
            if (showDistance) {
                tvTime.text = group.getTotalDuration()
            } else {
                tvTime.text = RunDataFormatHelper.formatDistance(group.distance.toFloat()) + "km"
            }

            tvDistance.run {
                typeface = tvDistance.context.resources.getFont(FontResources.montserrat_bold_italic)
                // Distance value at 28dp followed by "km" at 14dp.
                SpanUtils.with(tvDistance)
                    .append(group.distance.formatDistance())
                    .setFontSize(dpToPx(28, context), false)
                    .append("km")
                    .setFontSize(dpToPx(14, context), false)
                    .create()
                // Re-measure after the span change so the wider or narrower text is laid out
                // again.
                remeasureText()
                if (showDistance) {
                    visibility = View.VISIBLE
                    // INVISIBLE rather than GONE keeps the heat map's space in the layout.
                    heatMapView.visibility = View.INVISIBLE
                } else {
                    visibility = View.GONE
                    heatMapView.visibility = View.VISIBLE
                    heatMapView.setupType(mode)
                    // Run days are looked up by the mode's name. A missing entry, or one that is
                    // not a map, yields an empty map.
                    heatMapView.updateData(
                        group.startDate,
                        group.runDaysDetail[mode.name] as? MutableMap<Long, Float>
                            ?: hashMapOf()
                    )
                }
            }
            // The listener is replaced on every bind so it captures the current data.
            layoutParent.setOnClickListener {
                this@RecordGroupCell.onClickHeader?.invoke(holder.bindingAdapterPosition, data, holder)
            }
        }
    }

    override fun onCreateViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ItemRecordGroupBinding {
        return ItemRecordGroupBinding.inflate(layoutInflater, parent, false).apply {
            // Each inflated item gets its own vertical layout manager, set once here.
            rvChild.layoutManager = LinearLayoutManager(parent.context)
        }
    }

    override fun onFailedToRecycleView(holder: BinderVBHolder<ItemRecordGroupBinding>): Boolean {
        // Removes the cached adapter for this holder so a later bind builds a fresh one.
        adaptersCache.remove(holder.hashCode())
        return super.onFailedToRecycleView(holder)
    }
}
