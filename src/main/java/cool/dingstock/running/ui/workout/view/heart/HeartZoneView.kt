/*
 * Shows a workout's heart-zone distribution as a DrcZoneChartView, or a setting prompt when the
 * workout has no zones. setupData stores the detail, and both the dialog and hideSetting check it
 * later, so their result depends on the last detail passed in. Tapping the prompt opens a
 * HeartZoneDialog that is empty when there are no zones, and otherwise filled with one item per
 * zone.
 */
package cool.dingstock.running.ui.workout.view.heart

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import cool.dingstock.running.data.model.WorkoutDetailEntity
import cool.dingstock.running.data.model.run.detail.DetailHeartZone
import cool.dingstock.running.databinding.RunDetailViewHeartZoneBinding
import cool.dingstock.running.ui.workout.EnumHeartZone
import cool.dingstock.running.ui.workout.dialog.HeartZoneDialog
import cool.dingstock.running.ui.workout.dialog.HeartZoneItemData
import com.lxj.xpopup.XPopup
import app.resources.ColorRes
import app.resources.LayoutRes

/**
 * 心率区间
 */
class HeartZoneView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    val view: View = LayoutInflater.from(context).inflate(LayoutRes.run_detail_view_heart_zone, this, true)
    val binding = RunDetailViewHeartZoneBinding.bind(view)

    /**
     * Null until setupData runs; until then, the dialog and hideSetting behave as if there were no
     * zones.
     */
    private var detailData: WorkoutDetailEntity? = null

    init {
        setupView()
    }

    fun setupData(detail: WorkoutDetailEntity) {
        detailData = detail
        setupHeartZone(detail.heartZone)
    }

    /**
     * With zones, the bar chart replaces the setting prompt. With none, only the bar chart is
     * hidden, and the prompt keeps whatever visibility it already has.
     */
    private fun setupHeartZone(data: List<DetailHeartZone>?) {
        if (!data.isNullOrEmpty()) {
            binding.zoneBar.visibility = View.VISIBLE
            binding.tvHeartzoneSetting.visibility = View.GONE
            // No metric is passed, so the chart colours these zones by position instead of
            // retyping them as pace zones.
            binding.zoneBar.setData(data)
        } else {
            binding.zoneBar.visibility = View.GONE
        }
    }

    private fun setupView() {
        binding.tvHeartzoneSetting.setOnClickListener {
            showHeartZoneDialog()
        }
    }

    /**
     * Without zones, the dialog opens with an empty list. Otherwise each zone becomes an item with
     * an EnumHeartZone chosen by index with wraparound, its max as text, its name and its
     * proportion.
     */
    private fun showHeartZoneDialog() {
        if (detailData?.heartZone.isNullOrEmpty()) {
            XPopup.Builder(context)
                .navigationBarColor(context.getColor(ColorRes.color_bg_app))
                .asCustom(
                    HeartZoneDialog(
                        context,
                        list = mutableListOf()
                    )
                )
                .show()
            return
        }
        XPopup.Builder(context)
            .navigationBarColor(context.getColor(ColorRes.color_bg_app))
            .asCustom(
                HeartZoneDialog(
                    context,
                    detailData!!.heartZone!!.mapIndexed { index, detailHeartZone ->
                        HeartZoneItemData(
                            EnumHeartZone.entries[index % EnumHeartZone.entries.size],
                            detailHeartZone.getMax().toString(),
                            detailHeartZone.getName(),
                            detailHeartZone.proportion,
                            null,
                            null,
                            0
                        )
                    })
            )
            .show()
    }

    /**
     * Without zones the whole view is removed; with zones only the setting prompt is hidden.
     */
    fun hideSetting(){
        if (detailData?.heartZone.isNullOrEmpty()){
            visibility = GONE
        }else binding.tvHeartzoneSetting.visibility = GONE
    }

}
