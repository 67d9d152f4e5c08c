/*
 * Binds a single workout record into a swipeable row. Tapping the row routes to the workout detail
 * screen. When the row stands alone, a background gradient is tinted from the dark vibrant colour
 * of the workout icon. In group mode that gradient is hidden and the background is transparent.
 * Duplicated or manually entered records show a tip label in place of the device row, and tapping
 * the label opens an explanatory dialog. Swiping to delete reports through onClickDelete.
 */
package cool.dingstock.running.ui.record.cell

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.therouter.TheRouter
import cool.dingstock.running.base.R
import cool.dingstock.running.common.base.dialog.DLCommonDialog
import cool.dingstock.running.common.extension.dpToPx
import cool.dingstock.running.common.route.toRoute
import cool.dingstock.running.config.getRunGearTypeByTag
import cool.dingstock.running.config.getRunWatchTypeByTag
import cool.dingstock.running.data.model.formatDistance
import cool.dingstock.running.data.model.run.WorkoutItemData
import cool.dingstock.running.databinding.RecordItemRunRecordBinding
import cool.dingstock.running.lib.extension.glide.loadUrl
import cool.dingstock.running.ui.workout.RunningUIConfig
import cool.dingstock.running.utils.span.SpanUtils
import app.resources.FontResources
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import androidx.palette.graphics.Palette

class RecordWeekCell(
    var showInGroup: Boolean = false
) : QuickViewBindingItemBinder<WorkoutItemData, RecordItemRunRecordBinding>() {

    /**
     * The first argument is always 0 from this cell; the second is the adapter position at click
     * time.
     */
    var onClickDelete: ((Int, Int, WorkoutItemData) -> Unit)? = null

    /**
     * Maps the workout type tag to a run colour from RunningUIConfig.
     */
    private fun getTintColor(tag: String): ColorStateList {
        return ColorStateList.valueOf(RunningUIConfig.getRunColor(tag))
    }

    private fun showErrorTips(data: WorkoutItemData) {
        // Duplicated takes priority: a duplicated manual record gets the duplicate message, which
        // says it is excluded from stats, leaderboards and challenges. The manual message says the
        // record counts in personal stats only.
        val tips = if (data.duplicated != null) {
            "重复数据不计入统计、排行榜及挑战"
        } else {
            "手动录入数据计入个人统计\n不计入排行榜及挑战"
        }
        // Both click callbacks are empty, so the dialog triggers no further action here.
        DLCommonDialog.Builder(context)
            .content(tips)
            .confirmTxt("确认")
            .onConfirmClick { }
            .onCancelClick { }
            .build()
            .show()
    }

    override fun convert(
        holder: BinderVBHolder<RecordItemRunRecordBinding>,
        item: WorkoutItemData
    ) {
        holder.viewBinding.contentView.setOnClickListener {
            val context = holder.itemView.context
            // Opens the detail route with the workout id.
            TheRouter.build("workout/detail".toRoute())
                .withString("id", item.id)
                .navigation(context)
        }
        val context = holder.itemView.context
        holder.viewBinding.bgGradient.run {
            // The tint defaults to the "freedom" type colour when the type is null.
            imageTintList = getTintColor(item.type ?: "freedom")
            // Visibility is reset because a previous Palette result on this recycled view may have
            // hidden the gradient.
            isVisible = true
            // The item is stored as the tag so the asynchronous Palette callback can tell whether
            // the view still shows this workout.
            tag = item
            if (!showInGroup) {
                Glide.with(context)
                    .asBitmap()
                    .load(item.icon)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            // Palette extracts colours off the main thread and calls back later.
                            Palette.from(resource)
                                .generate { p ->
                                    if (holder.viewBinding.bgGradient.tag !== item) return@generate
                                    val dark = p?.darkVibrantSwatch
                                    val color = dark?.rgb
                                    if (color != null) {
                                        holder.viewBinding.bgGradient.isVisible = true
                                        holder.viewBinding.bgGradient.imageTintList =
                                            ColorStateList.valueOf(color)
                                    } else {
                                        // Icons without a dark vibrant swatch get no gradient at
                                        // all.
                                        holder.viewBinding.bgGradient.isVisible = false
                                    }
                                }
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {
                        }
                    })
            }
        }

        // Group rows never show the gradient, whatever the tint set above.
        if (showInGroup) {
            holder.viewBinding.bgGradient.isVisible = false
        }

        holder.viewBinding.run {
            tvTitle.text = item.title
            tvDate.text = item.getNiceDate(item.start)
            ivType.loadUrl(item.icon)
            // The number is 26dp bold italic and "km" is 16dp regular; each typeface and size
            // applies to the segment appended just before it.
            SpanUtils.with(holder.viewBinding.tvDistance)
                .append(item.summary.distance.formatDistance())
                .setTypeface(this@RecordWeekCell.context.resources.getFont(FontResources.montserrat_bold_italic))
                .setFontSize(dpToPx(26, context))
                .append("km")
                .setFontSize(dpToPx(16, context))
                .setTypeface(this@RecordWeekCell.context.resources.getFont(FontResources.montserrat_regular))
                .create()
            viewDelete.setOnClickListener {
                onClickDelete?.invoke(0, holder.adapterPosition, item)
                // The swipe layout is closed after the delete callback has run.
                layoutSwipe.smoothClose()
            }
            val gear = ivGear
            // The gear row is hidden when no gear brand is set.
            if (item.gearBrand.isNullOrEmpty()) {
                layoutGear.isGone = true
            } else {
                layoutGear.isVisible = true
                gear.setImageResource(
                    getRunGearTypeByTag(item.gearBrand).iconRes
                )
            }
            // The device icon is set even when the tips branch below hides the device row.
            ivDevice.setImageResource(
                getRunWatchTypeByTag(item.deviceInfo).iconRes
            )
            // The tip label is shown for duplicates or for sourceType "handy". Its text follows
            // the same duplicate-first priority as the dialog.
            if (item.duplicated != null || item.sourceType == "handy") {
                layoutTips.isVisible = true
                layoutDevices.isGone = true
                holder.viewBinding.tvReason.text =
                    if (item.duplicated != null) "重复数据" else "手动录入"
                holder.viewBinding.layoutTips.setOnClickListener {
                    showErrorTips(item)
                }
            } else {
                layoutTips.isGone = true
                layoutDevices.isVisible = true
            }
        }
    }

    override fun onCreateViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): RecordItemRunRecordBinding {
        return RecordItemRunRecordBinding.inflate(layoutInflater, parent, false).apply {
            // showInGroup is read only when the view is inflated, so changing it later does not
            // alter the backgrounds of views already created.
            if (showInGroup) {
                contentView.setBackgroundResource(R.color.transparent)
            }
        }
    }
}
