/*
 * Shows a collapsible list of the gear and devices used in one workout. setupData collects the
 * workout's gear entry, if any, followed by its devices into one mixed list. It hands the list to
 * a BaseBinderAdapter, which picks one of the two inner binders for each row by the item's class.
 * Tapping the title zone calls toggleExpand, which shows or hides the list and rotates the arrow
 * icon.
 */
package cool.dingstock.running.ui.workout.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder

import cool.dingstock.running.common.extension.dpToPx
import cool.dingstock.running.common.extension.load
import cool.dingstock.running.config.getRunWatchTypeByTag
import cool.dingstock.running.data.model.WorkoutDetailEntity
import cool.dingstock.running.data.model.gear.WorkoutGearEntity
import cool.dingstock.running.data.model.run.RunDeviceData
import cool.dingstock.running.databinding.RunDetailItemDeviceBinding
import cool.dingstock.running.databinding.RunDetailViewDeviceBinding
import cool.dingstock.running.databinding.WorkoutDetailItemGearBinding
import cool.dingstock.running.helper.RunDataFormatHelper
import cool.dingstock.running.utils.span.SpanUtils

import app.resources.ColorRes
import app.resources.FontResources
import app.resources.LayoutRes

class RunningDeviceView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with attachToRoot set to true adds the layout's views as children of this
     * LinearLayout, and the binding then finds them inside the returned view.
     */
    private val view = LayoutInflater.from(context).inflate(LayoutRes.run_detail_view_device, this, true)
    private val binding = RunDetailViewDeviceBinding.bind(view)
    /**
     * Holds rows of two different classes; setupView registers a binder for each.
     */
    private val paceSegmentAdapter = BaseBinderAdapter()

    /**
     * Starts true, so the first tap on the title collapses the list.
     */
    private var expand = true

    init {
        setupView()
    }

    private fun setupView() {
        // Both classes that setupData can put into the list, WorkoutGearEntity and RunDeviceData,
        // are registered here before any data arrives.
        paceSegmentAdapter.addItemBinder(WorkoutGearEntity::class.java, RunGearItemBinder())
        paceSegmentAdapter.addItemBinder(RunDeviceData::class.java, RunDeviceItem())

        binding.rvDevice.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = paceSegmentAdapter
        }
        binding.layoutTitleZone.setOnClickListener {
            toggleExpand()
        }
    }

    /**
     * For example, gear present with two devices gives three rows, with gear first. With no gear
     * and null or empty devices, the whole view goes GONE and returns before touching the adapter.
     */
    fun setupData(detail: WorkoutDetailEntity) {
        val items = mutableListOf<Any>()
        detail.gear?.let {
            items.add(it)
        }
        detail.devices?.let {
            if (it.isNotEmpty()) {
                items.addAll(it)
            }
        }
        if (items.isEmpty()) {
            visibility = View.GONE
            return
        } else {
            visibility = View.VISIBLE
        }
        // Replaces the adapter's list with the new one rather than appending to it.
        paceSegmentAdapter.setNewInstance(items)
    }

    /**
     * Flips the flag each call; the arrow sits at 0 degrees when expanded and -180 when collapsed.
     */
    fun toggleExpand() {
        expand = !expand
        binding.rvDevice.isVisible = expand
        binding.ivExpand.rotation =  if (expand)
            0f
        else -180f
    }

    /**
     * Binds one device row: its name, the distance and use count, and a cover image.
     */
    inner class RunDeviceItem : QuickViewBindingItemBinder<RunDeviceData, RunDetailItemDeviceBinding>() {
        override fun convert(holder: BinderVBHolder<RunDetailItemDeviceBinding>, data: RunDeviceData) {
            holder.viewBinding.apply {
                tvTitle.setText(data.niceName)
                tvTimes.text = data.niceTime
                // Builds tvTimes as a span: a label, the formatted distance plus km, a 4 dp gap, a
                // second label, the use count and a suffix. A typeface and colour call follows
                // both the distance and the count.
                SpanUtils.with(tvTimes)
                    .append("本次里程")
                    .append(" ${RunDataFormatHelper.formatDistance(data.thisMileage)}km")
                    .setTypeface(context.resources.getFont(FontResources.montserrat_regular))
                    .setForegroundColor(context.getColor(ColorRes.text_1))
                    .appendSpace(dpToPx(4, context))
                    .append("使用")
                    .append("${data.count}")
                    .setTypeface(context.resources.getFont(FontResources.montserrat_regular))
                    .setForegroundColor(context.getColor(ColorRes.text_1))
                    .append("次")
                    .create()
                // The type is looked up from the device's name tag, and its icon is shown only
                // when the cover URL is null or empty.
                val type = getRunWatchTypeByTag(data.name)
                if (data.cover.isNullOrEmpty()) {
                    ivCover.setImageResource(type.iconRes)
                } else {
                    ivCover.load(data.cover)
                }
            }
        }

        /**
         * Inflates without attaching, since the RecyclerView adds the row itself.
         */
        override fun onCreateViewBinding(layoutInflater: LayoutInflater, parent: ViewGroup, viewType: Int): RunDetailItemDeviceBinding {
            return RunDetailItemDeviceBinding.inflate(layoutInflater, parent, false)

        }
    }

    /**
     * Binds the gear row with the same span layout as devices, except the count is padded with a
     * space on each side.
     */
    inner class RunGearItemBinder : QuickViewBindingItemBinder<WorkoutGearEntity, WorkoutDetailItemGearBinding>() {
        override fun convert(holder: BinderVBHolder<WorkoutDetailItemGearBinding>, data: WorkoutGearEntity) {
            holder.viewBinding.apply {
                tvTitle.setText(data.niceNickname())
                SpanUtils.with(tvTimes)
                    .append("本次里程")
                    .append(" ${RunDataFormatHelper.formatDistance(data.thisMileage)}km")
                    .setTypeface(context.resources.getFont(FontResources.montserrat_regular))
                    .setForegroundColor(context.getColor(ColorRes.text_1))
                    .appendSpace(dpToPx(4, context))
                    .append("使用")
                    .append(" ${data.count} ")
                    .setTypeface(context.resources.getFont(FontResources.montserrat_regular))
                    .setForegroundColor(context.getColor(ColorRes.text_1))
                    .append("次")
                    .create()
                // Always loads imageUrl and has no fallback icon, unlike the device row.
                ivCover.load(data.imageUrl)
            }
        }

        override fun onCreateViewBinding(layoutInflater: LayoutInflater, parent: ViewGroup, viewType: Int): WorkoutDetailItemGearBinding {
            return WorkoutDetailItemGearBinding.inflate(layoutInflater, parent, false)

        }
    }
}
