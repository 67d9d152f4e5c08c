/*
 * Shows workout records in a grouped RecyclerView, with one group per period and that period's
 * workouts as children. The period type sets the layout: week mode has no group headers and draws
 * each child as a standalone card, while month and year modes show a summary header above
 * collapsible children. Data arrives through setupData, and each GroupData's isExpand flag,
 * changed by expandGroup and collapseGroup, decides how many children the library sees.
 * toggleStyle switches the header between a distance readout and a heat map; tapping a row opens
 * the workout detail, and swipe-delete is reported through onClickDelete.
 */
package cool.dingstock.running.ui.record

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.LifecycleOwner
import androidx.palette.graphics.Palette

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter
import com.donkingliang.groupedadapter.holder.BaseViewHolder
import com.therouter.TheRouter

import cool.dingstock.running.R
import cool.dingstock.running.base.R as BaseR
import cool.dingstock.running.common.base.dialog.DLCommonDialog
import cool.dingstock.running.common.extension.CornerType
import cool.dingstock.running.common.extension.dpToPx
import cool.dingstock.running.common.extension.setBackground
import cool.dingstock.running.common.route.toRoute
import cool.dingstock.running.config.getRunGearTypeByTag
import cool.dingstock.running.config.getRunWatchTypeByTag
import cool.dingstock.running.data.model.formatDistance
import cool.dingstock.running.data.model.run.WorkoutItemData
import cool.dingstock.running.databinding.AdvanceItemViewRunChildBinding
import cool.dingstock.running.databinding.AdvanceItemViewRunGroupBinding
import cool.dingstock.running.helper.RunDataFormatHelper
import cool.dingstock.running.lib.extension.glide.loadUrl
import cool.dingstock.running.lib.extension.gradientColor
import cool.dingstock.running.lib.extension.spanText
import cool.dingstock.running.ui.workout.RunningUIConfig
import cool.dingstock.running.utils.getCompatColor
import cool.dingstock.running.utils.Log
import cool.dingstock.running.utils.span.SpanUtils

class GroupAdapter(context: Context) : GroupedRecyclerViewAdapter(context) {

    /**
     * Set together with lifecycleOwner by setupViewModel.
     */
    private var viewModel: RecordViewModel? = null

    private var lifecycleOwner: LifecycleOwner? = null

    /**
     * Flipped by toggleStyle. When true, headers show the large distance text and the duration;
     * when false, they show a heat map and the distance in tvTime.
     */
    private var showDistance = false

    /**
     * Receives the positions as they were when the row was bound, plus the item; the swipe layout
     * closes right after the call.
     */
    var onClickDelete: ((groupPosition: Int, childPosition: Int, workout: WorkoutItemData) -> Unit)? = null

    /**
     * Changed only through updateDataType, which does not refresh the list by itself.
     */
    private var periodType: PeriodType = PeriodType.week

    /**
     * Replaced only by setupData; expand state is stored on the GroupData entries themselves, so
     * collapsing or expanding changes the list's elements in place.
     */
    var data: List<GroupData> = arrayListOf()
        private set

    private fun getTintColor(tag: String): ColorStateList {
        return ColorStateList.valueOf(RunningUIConfig.getRunColor(tag))
    }

    override fun getGroupCount(): Int {
        return data.size
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        // A collapsed group reports zero children, so the library lays out only its header.
        return if (isExpand(groupPosition)) {
            data[groupPosition].items.size
        } else {
            0
        }
    }

    override fun hasHeader(groupPosition: Int): Boolean {
        // Week mode has no headers, so its children appear as a plain list of cards.
        return periodType != PeriodType.week
    }

    override fun hasFooter(groupPosition: Int): Boolean {
        return false
    }

    override fun getHeaderLayout(viewType: Int): Int {
        return R.layout.advance_item_view_run_group
    }

    override fun getFooterLayout(viewType: Int): Int {
        return 0
    }

    override fun getChildLayout(viewType: Int): Int {
        return R.layout.advance_item_view_run_child
    }

    override fun onBindHeaderViewHolder(holder: BaseViewHolder, groupPosition: Int) {
        Log.d("更新数据", "onBindHeaderViewHolder")
        val binding = AdvanceItemViewRunGroupBinding.bind(holder.itemView)
        // This visibility is replaced further down by the count check whenever workoutGroupData is
        // present.
        binding.ivExpand.isVisible = (periodType == PeriodType.month || periodType == PeriodType.year)
        // Collapsed or empty groups get all four corners rounded; an expanded group with children
        // rounds only its top, so the children's bottom corners can close the card.
        if (!isExpand(groupPosition)) {
            binding.rootView.setBackground(getCompatColor(mContext, R.color.color_ffffff_a4), 16)
        } else {
            if (data[groupPosition].items.isEmpty()) {
                binding.rootView.setBackground(getCompatColor(mContext, R.color.color_ffffff_a4), 16)
            } else {
                binding.rootView.setBackground(
                    getCompatColor(mContext, R.color.color_ffffff_a4),
                    16,
                    CornerType.TOP
                )
            }
        }
        // Without summary data, the header keeps only its background and default texts.
        val model = data[groupPosition].workoutGroupData ?: return
        if (periodType == PeriodType.month) {
            // Month titles autosize uniformly between 14 and 44 in steps of 1; other periods use
            // the fixed two-size span.
            TextViewCompat.setAutoSizeTextTypeWithDefaults(binding.textDate, 1)
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(binding.textDate, 14, 44, 1, 2)
            binding.textDate.text = model.getTitle(periodType)
        } else {
            binding.textDate.spanText(
                model.getTitle(periodType),
                44,
                20
            )
        }
        // The expand arrow appears only when the period has at least one workout.
        binding.ivExpand.isVisible = model.count != 0
        binding.tvCount.text = model.count.toString() + "次"
        if (showDistance) {
            binding.tvTime.text = model.getTotalDuration()
        } else {
            binding.tvTime.text = RunDataFormatHelper.formatDistance(
                model.distance.toFloat()
            ) + "km"
        }
        binding.tvDistance.typeface =
            binding.tvDistance.context.resources.getFont(R.font.montserrat_bold_italic)
        SpanUtils.with(binding.tvDistance)
            .append(formatDistance(model.distance))
            .setFontSize(28.dpToPx(mContext), false)
            .append("km")
            .setFontSize(14.dpToPx(mContext), false)
            .create()
        // Called after the spans change the font sizes, so the view measures the new text again.
        binding.tvDistance.remeasureText()
        binding.textDate.gradientColor(
            intArrayOf(
                getCompatColor(mContext, R.color.text_2),
                getCompatColor(mContext, BaseR.color.transparent)
            )
        )
        if (showDistance) {
            binding.tvDistance.isVisible = true
            binding.heatMapView.isVisible = false
        } else {
            binding.tvDistance.isVisible = false
            binding.heatMapView.isVisible = true
            binding.heatMapView.setupType(periodType)
            // Day details are looked up by the period's enum name; a missing entry gives the heat
            // map an empty map.
            binding.heatMapView.updateData(
                model.startDate,
                model.runDaysDetail[periodType.name] ?: hashMapOf()
            )
        }
    }

    override fun onBindFooterViewHolder(holder: BaseViewHolder, groupPosition: Int) {}
    override fun onBindChildViewHolder(holder: BaseViewHolder, groupPosition: Int, childPosition: Int) {
        val binding = AdvanceItemViewRunChildBinding.bind(holder.itemView)
        // This local shadows the adapter's data list, so the group list is read through this.data
        // below.
        val data = data[groupPosition].items[childPosition]
        binding.contentView.setOnClickListener {
            TheRouter.build("workout/detail".toRoute())
                .withString("id", data.id)
                .navigation(mContext)
        }
        (binding.bgGradient.tag as? CustomTarget<*>)?.let { Glide.with(holder.itemView.context).clear(it) }
        binding.bgGradient.tag = null
        if (periodType == PeriodType.week) {
            // The target is kept in the view's tag so that later binds can cancel it and the
            // palette callback can check it is still current.
            binding.bgGradient.tag = Glide.with(holder.itemView.context).asBitmap().load(data.icon)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        val self = this
                        val builder = Palette.from(resource)
                        builder.generate {
                            // Palette runs asynchronously; if the row was rebound meanwhile, the
                            // tag holds a different target and the result is dropped.
                            if (binding.bgGradient.tag !== self) return@generate
                            val swatch = it?.dominantSwatch
                            val color = swatch?.rgb
                            if (color != null) {
                                binding.bgGradient.isVisible = true
                                binding.bgGradient.imageTintList = ColorStateList.valueOf(color)
                            } else {
                                binding.bgGradient.isVisible = false
                            }
                        }
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
            // Until the palette finishes, the tint falls back to the run-type colour, using
            // "freedom" when the type is null.
            binding.bgGradient.imageTintList = getTintColor(data.type ?: "freedom")
        }
        // Outside week mode the gradient is hidden; in week mode the palette callback can still
        // hide it later if no dominant swatch is found.
        binding.bgGradient.isVisible = periodType == PeriodType.week
        binding.groupDivider.isVisible = periodType == PeriodType.week
        val isFirstItem = childPosition == 0
        val isLastItem = childPosition == this.data[groupPosition].items.size - 1
        // In grouped modes, only the first child shows a divider separating it from the header.
        binding.childDivider.isVisible = periodType != PeriodType.week && isFirstItem
        if (periodType == PeriodType.week) {
            binding.itemRootView.setBackground(
                getCompatColor(mContext, R.color.color_ffffff_a4),
                16
            )
        } else {
            binding.itemRootView.setBackground(
                getCompatColor(mContext, R.color.color_ffffff_a4),
                16,
                when {
                    // The header supplies the top corners, so only the last child is rounded, at
                    // the bottom. A single child, which is both first and last, also gets BOTTOM.
                    isFirstItem && isLastItem -> CornerType.BOTTOM
                    isFirstItem -> CornerType.NONE
                    isLastItem -> CornerType.BOTTOM
                    else -> CornerType.NONE
                }
            )
        }
        binding.tvTitle.text = data.title
        binding.tvDate.text = data.getNiceDate(data.start)
        binding.ivType.loadUrl(data.icon)
        SpanUtils.with(binding.tvDistance)
            .append(formatDistance(data.summary.distance)).setTypeface(mContext.resources.getFont(R.font.montserrat_bold_italic))
            .setFontSize(26.dpToPx(mContext))
            .append("km")
            .setFontSize(16.dpToPx(mContext)).setTypeface(mContext.resources.getFont(R.font.montserrat_regular))
            .create()
        binding.viewDelete.setOnClickListener {
            this.onClickDelete?.invoke(groupPosition, childPosition, data)
            binding.layoutSwipe.smoothClose()
        }
        binding.ivDevice.setImageResource(getRunWatchTypeByTag(data.deviceInfo).iconRes)
        if (data.gearBrand.isNullOrEmpty()) {
            binding.layoutGear.isVisible = false
        } else {
            binding.layoutGear.isVisible = true
            binding.ivGear.setImageResource(getRunGearTypeByTag(data.gearBrand).iconRes)
        }

        // The tips banner replaces the device row when the workout is a duplicate or its
        // sourceType is "handy"; duplicate wins when choosing the reason text.
        if (data.duplicated == null && data.sourceType != "handy") {
            binding.layoutTips.isVisible = false
            binding.layoutDevices.isVisible = true
        } else {
            binding.layoutTips.isVisible = true
            binding.layoutDevices.isVisible = false
            binding.tvReason.text = if (data.duplicated != null) {
                "重复数据"
            } else {
                "手动录入"
            }

            binding.layoutTips.setOnClickListener {
                this.showErrorTips(data)
            }
        }
    }

    private fun showErrorTips(data: WorkoutItemData) {
        // Duplicates are described as excluded from every statistic; manual entries count only
        // toward personal statistics.
        val content = if (data.duplicated != null) {
            "重复数据不计入统计、排行榜及挑战"
        } else {
            "手动录入数据计入个人统计\n不计入排行榜及挑战"
        }
        DLCommonDialog.Builder(mContext)
            .content(content)
            .confirmTxt("确认")
            .onCancelClick {

            }
            .onConfirmClick {

            }
            .build()
            .show()
    }

    fun isExpand(groupPosition: Int): Boolean {
        return data[groupPosition].isExpand
    }

    fun toggleStyle() {
        // Every visible header and child is rebound, because the header layout depends on this
        // flag.
        showDistance = !showDistance
        notifyDataSetChanged()
    }

    fun setupViewModel(viewModel: RecordViewModel, lifecycle: LifecycleOwner) {
        this.viewModel = viewModel
        this.lifecycleOwner = lifecycle
    }

    fun collapseGroup(groupPosition: Int) {
        collapseGroup(groupPosition, false)
    }

    fun collapseGroup(groupPosition: Int, animate: Boolean) {
        // The flag changes before the notify calls, so getChildrenCount already returns 0 when the
        // library updates; the header is then rebound to get its fully rounded background.
        data[groupPosition].isExpand = false
        notifyChildrenRemoved(groupPosition)
        notifyItemChanged(getPositionForGroup(groupPosition))
    }

    fun expandGroup(groupPosition: Int) {
        // Groups with no items never expand, so a header never takes the top-only rounded shape
        // over an empty area.
        if (data[groupPosition].items.isNullOrEmpty()) {
            return
        }
        expandGroup(groupPosition, false)
    }

    fun expandGroup(groupPosition: Int, animate: Boolean) {
        // Once the flag is set, getChildrenCount reports the items, and the header rebinds with
        // top-only rounding.
        data[groupPosition].isExpand = true
        notifyChildrenInserted(groupPosition)
        notifyItemChanged(getPositionForGroup(groupPosition))
    }

    fun updateDataType(type: PeriodType) {
        // No notification is sent here; views update at the next rebind, for example when
        // setupData calls notifyDataSetChanged.
        periodType = type
    }

    fun setupData(data: List<GroupData>) {
        // The list is used as given and redrawn entirely; isExpand values already on its entries
        // are kept.
        this.data = data

        notifyDataSetChanged()
    }
}
