/*
 * Shows a collapsible table of per-segment run results, with striped rows. updateData turns each
 * InRunSegmentEntity into a PaceData of formatted strings and gives the list to a
 * MultiTypeAdapter, whose PaceSegmentItem delegate binds one row per entry. Tapping the title area
 * flips the expand flag, which shows or hides the table zone and turns the arrow icon. The whole
 * view hides itself when it gets no segments.
 */
package cool.dingstock.running.ui.workout.view.pace

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewDelegate
import com.drakeet.multitype.MultiTypeAdapter
import cool.dingstock.running.base.R
import cool.dingstock.running.common.extension.setBackground
import cool.dingstock.running.data.model.InRunSegmentEntity
import cool.dingstock.running.databinding.RunDetailItemPaceSegmentBinding
import cool.dingstock.running.databinding.RunDetailViewPaceSegmentBinding
import cool.dingstock.running.helper.RunDataFormatHelper
import cool.dingstock.running.utils.getCompatColor
import app.resources.ColorRes
import app.resources.LayoutRes

class PaceSegmentView : LinearLayout {

    @Suppress("MemberVisibilityCanBePrivate")
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    )

    private val view =
        LayoutInflater.from(context).inflate(LayoutRes.run_detail_view_pace_segment, this, true)

    private val binding = RunDetailViewPaceSegmentBinding.bind(view)

    //记录展开状态
    private var expand = true

    private val paceSegmentAdapter = MultiTypeAdapter()

    /**
     *初始化视图
     */
    init {
        setupView()
    }

    /**
     *配置View
     */
    private fun setupView() {
        // This is registered in init, so any list that updateData sets later already has a binder
        // for its PaceData items.
        paceSegmentAdapter.register(PaceData::class.java, PaceSegmentItem())
        with(binding) {
            rvSegment.layoutManager = LinearLayoutManager(rvSegment.context)
            rvSegment.adapter = paceSegmentAdapter

            layoutTitleZone.setOnClickListener {
                toggleExpand()
            }
        }
    }

    /**
     * Toggle view expand
     * 切换展开或收起状态
     */
    fun toggleExpand() {
        //改变展开状态值
        expand = !expand
        //更新gone visible
        with(binding) {
            // expand starts true, so the first tap hides the table zone and turns the arrow to
            // -180 degrees, and a second tap restores both.
            layoutChartZone.isVisible = expand
            ivExpand.rotation = if (expand) 0f else -180f
        }
    }


    /**
     * 更新数据
     */
    fun updateData(segments: List<InRunSegmentEntity>?) {
        // Null or empty input hides the view and leaves the adapter's previous items in place.
        if (segments.isNullOrEmpty()) {
            visibility = GONE
            return
        }
        visibility = VISIBLE

        // Rows are named by zero-based index, so the first segment reads "0". A missing distance
        // or average pace is formatted as 0, and a missing heart rate or a null or empty cadence
        // shows "-".
        paceSegmentAdapter.items = (segments.mapIndexed { index, segment ->
            PaceData(
                name = index.toString(),
                time = RunDataFormatHelper.formatDuration1(segment.duration),
                distance = RunDataFormatHelper.formatDistance(segment.distance ?: 0f),
                pace = RunDataFormatHelper.formatPace((segment.paceAvg ?: 0).toLong()),
                heartRate = segment.hrAvg?.toInt()?.toString() ?: "-",
                cadence = segment.cadence?.takeIf { it.isNotEmpty() }?.toString() ?: "-"
            )
        })
        // The whole item list was replaced, so every row is marked changed.
        paceSegmentAdapter.notifyDataSetChanged()
    }

    /**
     * It is an inner class so that binding can use the enclosing view's context to look up the
     * stripe colour.
     */
    inner class PaceSegmentItem : ItemViewDelegate<PaceData, PaceSegmentItem.VH>() {
        inner class VH(val binding: RunDetailItemPaceSegmentBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun onBindViewHolder(holder: VH, item: PaceData) {
            /**
             * Even positions get a tinted background and odd positions a transparent one. Both
             * branches set a background, so a recycled row never keeps the other stripe. An
             * unknown position of -1 gives -1 % 2 = -1, which falls into the transparent branch.
             */
            if (holder.adapterPosition % 2 == 0) {
                holder.binding.root.setBackground(context.getCompatColor(ColorRes.color_ffffff_a4), 8)
            } else {
                holder.binding.root.setBackgroundResource(R.color.transparent)
            }

            holder.binding.apply {
                tvSegment.text = item.name
                tvTime.text = item.time
                tvDistance.text = item.distance
                tvPace.text = item.pace
                tvHeartRate.text = item.heartRate
                tvCadence.text = item.cadence
            }
        }

        override fun onCreateViewHolder(context: Context, parent: ViewGroup): VH {
            // attachToRoot is false because the RecyclerView attaches the row itself.
            val binding = RunDetailItemPaceSegmentBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
            return VH(binding)
        }
    }
}
