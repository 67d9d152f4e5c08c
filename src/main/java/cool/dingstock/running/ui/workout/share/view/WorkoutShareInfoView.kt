/*
 * Fills the share card's info panel with the total distance, the device icon and name, and a
 * three-column grid of workout metrics with an optional gear tile. setupData reads the entity once
 * and puts metrics and gear into one mixed list. The BaseBinderAdapter picks a binder for each
 * item by its class and sends it to one of the two inner binders. Each binder's convert fills one
 * grid cell. Every item class added in setupData needs a binder registered in init first.
 */
package cool.dingstock.running.ui.workout.share.view

import cool.dingstock.running.data.model.formatDistance
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.GridLayoutManager

import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.target

import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder

import cool.dingstock.running.common.extension.dpToPx
import cool.dingstock.running.data.model.WorkoutDetailEntity
import cool.dingstock.running.data.model.WorkoutDetailSummaryKV
import cool.dingstock.running.databinding.LayoutWorkoutShareInfoBinding
import cool.dingstock.running.databinding.WorkoutItemDetailGearBinding
import cool.dingstock.running.databinding.WorkoutItemDetailMeticBinding
import cool.dingstock.running.utils.recyclerview.GridSpacingItemDecoration
import cool.dingstock.running.utils.span.SpanUtils

import cool.dingstock.running.R

class WorkoutShareInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * View.inflate with this as root attaches the layout's children to this LinearLayout and
     * returns this view, which binding then binds to.
     */
    private val view: View = View.inflate(context, R.layout.layout_workout_share_info, this)

    private val binding: LayoutWorkoutShareInfoBinding = LayoutWorkoutShareInfoBinding.bind(view)

    /**
     * One adapter serves both item types, so the registration order in init does not matter, but
     * an item whose class has no binder cannot be shown.
     */
    private val adapter = BaseBinderAdapter()

    init {
        binding.layoutExtras.apply {
            adapter = this@WorkoutShareInfoView.adapter
            // Three columns: with gear, eight metrics plus the gear tile make nine cells, which is
            // exactly three full rows.
            this.layoutManager = GridLayoutManager(context, 3)
            this.addItemDecoration(GridSpacingItemDecoration(0, 12.dpToPx(context), false))
        }

        // Metric entries and gear entries are matched to their binders by exact class.
        adapter.addItemBinder(WorkoutDetailSummaryKV::class.java, WorkoutMetricItemView())
        adapter.addItemBinder(WorkoutGearInfo::class.java, WorkoutGearItemView())
    }

    fun setupData(data: WorkoutDetailEntity) {
        val deviceConnected = data.summary

        // Two spans share one TextView: the distance value at 48dp in the theme colour, then the
        // unit at 16dp in the text colour; create() applies them.
        SpanUtils.with(binding.tvTotalDistance)
            .append(deviceConnected.totalDistance.formatDistance())
            .setFontSize(48.dpToPx(context))
            .setForegroundColor(context.getColor(R.color.color_theme_color))
            .append("km")
            .setFontSize(16.dpToPx(context))
            .setForegroundColor(context.getColor(R.color.text_1))
            .create()

        val ivDevice = binding.ivDevice
        // The icon load is only queued, so the image appears after setupData has returned.
        SingletonImageLoader.get(ivDevice.context).enqueue(
            ImageRequest.Builder(ivDevice.context).data(data.getDeviceIconRes()).target(ivDevice).build()
        )
        binding.tvDeviceName.text = data.workoutNiceDeviceName()

        // The element type is Any because the list mixes metric and gear items for the binder
        // adapter.
        val displays = mutableListOf<Any>()
        // With a gear item appended, only the first 8 metrics are shown
        displays.addAll(
            if (data.gear == null) data.summaryDisplay ?: emptyList()
            else (data.summaryDisplay ?: emptyList()).take(8)
        )

        if (data.gear != null) {
            // The gear tile goes last, so it takes the final cell. A null brand becomes an empty
            // string, so the title shows only the fixed prefix.
            displays.add(WorkoutGearInfo(data.gearBrand ?: "", data.gear))
        }

        // setNewInstance replaces the whole list, so calling setupData again does not duplicate
        // cells.
        adapter.setNewInstance(displays)
    }

    /**
     * Copies a metric's title and value strings into one grid cell.
     */
    inner class WorkoutMetricItemView : QuickViewBindingItemBinder<WorkoutDetailSummaryKV, WorkoutItemDetailMeticBinding>() {
        override fun convert(holder: BinderVBHolder<WorkoutItemDetailMeticBinding>, data: WorkoutDetailSummaryKV) {
            holder.viewBinding.tvTitle.text = data.title
            holder.viewBinding.tvValue.text = data.value
        }

        override fun onCreateViewBinding(layoutInflater: LayoutInflater, parent: ViewGroup, viewType: Int): WorkoutItemDetailMeticBinding {
            return WorkoutItemDetailMeticBinding.inflate(layoutInflater, parent, false)
        }

    }

    inner class WorkoutGearItemView : QuickViewBindingItemBinder<WorkoutGearInfo, WorkoutItemDetailGearBinding>() {
        override fun convert(holder: BinderVBHolder<WorkoutItemDetailGearBinding>, data: WorkoutGearInfo) {
            // The title is a fixed prefix followed by the brand text.
            holder.viewBinding.tvTitle.text = "跑鞋${data.brand}"
            val tvValue = holder.viewBinding.tvValue
            // The gear image is requested from gearEntity's imageUrl and loads asynchronously into
            // tvValue. If gearEntity is null, the request is built with null data.
            SingletonImageLoader.get(tvValue.context).enqueue(
                ImageRequest.Builder(tvValue.context).data(data.gearEntity?.imageUrl).target(tvValue).build()
            )
        }

        override fun onCreateViewBinding(layoutInflater: LayoutInflater, parent: ViewGroup, viewType: Int): WorkoutItemDetailGearBinding {
            return WorkoutItemDetailGearBinding.inflate(layoutInflater, parent, false)
        }

    }
}
