/*
 * Shows one record metric at a time, either as a line chart fed from the list given to setupData
 * or, for the pace and heart-rate zone metrics, as a bar chart fed by a flow from
 * RecordDataProvider. metricChange picks the metric, swaps which chart is visible and redraws
 * through updateChartData. setupData, updatePeriod and updateRange only store state or forward it,
 * so a redraw waits for the next metricChange. A running zone collection is held in zoneJob and
 * stopped on detach or metric change.
 */
package cool.dingstock.running.ui.record.view.chart

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import app.resources.LayoutRes

import cool.dingstock.running.common.route.AppRoute
import cool.dingstock.running.common.route.toRoute
import cool.dingstock.running.data.model.run.GraphOptions
import cool.dingstock.running.databinding.RecordViewChartBinding
import cool.dingstock.running.ui.record.DateUtils
import cool.dingstock.running.ui.record.GraphMetricEntity
import cool.dingstock.running.ui.record.PeriodType
import cool.dingstock.running.ui.record.data.RecordDataProvider

import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest

class RecordChartView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val view = LayoutInflater.from(context).inflate(LayoutRes.record_view_chart, this, true)
    val binding: RecordViewChartBinding = RecordViewChartBinding.bind(view)

    /**
     * Null until the first metricChange; while null, updateChartData draws nothing.
     */
    private var metricEntity: GraphMetricEntity? = null
    private var recordDataProvider = RecordDataProvider()

    /**
     * Replaced wholesale by setupData; entries are matched to the metric by their id against the
     * metric's tag.
     */
    private var datas = mutableListOf<GraphOptions>()

    /**
     * Left cancelled but not null on detach, which is how onAttachedToWindow knows to restart the
     * collection.
     */
    private var zoneJob: Job? = null

    private fun updateChartData() {
        if (metricEntity == null) {
            return
        }
        // A zone collection started for an earlier call is stopped first, so it can't draw into
        // the views of the metric shown now.
        zoneJob?.cancel()
        zoneJob = null
        // On duplicate ids the first matching entry wins; the zone metrics never use this lookup.
        val options = datas.firstOrNull { it.id == metricEntity!!.tag }
        // Zone metrics are loaded asynchronously and shown in the zone chart
        if (metricEntity == GraphMetricEntity.PaceZone || metricEntity == GraphMetricEntity.HrZone) {
            // Collected on the main thread, which lets the collector touch views directly.
            zoneJob = MainScope().launch {
                recordDataProvider.getZoneData(metricEntity!!)
                    .catch {
                        binding.layoutEmptyRecord.visibility = View.VISIBLE
                        val type = if (metricEntity == GraphMetricEntity.PaceZone) {
                            "配速区间"
                        } else {
                            "心率区间"
                        }
                        val path = if (metricEntity == GraphMetricEntity.PaceZone) {
                            "setting/pace"
                        } else {
                            "setting/hr"
                        }
                        binding.layoutEmptyRecord.binding.emptyTv.text = "未设置$type"
                        binding.layoutEmptyRecord.binding.emptyTv.setOnClickListener {
                            AppRoute.startApp(path.toRoute())
                        }
                    }
                    .collectLatest {
                        if (!it.isNullOrEmpty()) {
                            binding.viewZoneChart.setupBarHeight(24)
                            binding.viewZoneChart.setData(it, metricEntity)
                            binding.layoutEmptyRecord.visibility = View.GONE
                        } else {
                            binding.layoutEmptyRecord.visibility = View.VISIBLE
                            binding.layoutEmptyRecord.binding.emptyTv.text = "暂无数据"
                        }
                    }
            }
            return
        }
        // Reached for every non-zone metric; a missing entry, or one with null or empty data,
        // shows the empty layout instead of the chart.
        if (options == null || options.data.isNullOrEmpty()) {
            binding.layoutEmptyRecord.visibility = View.VISIBLE
            binding.layoutEmptyRecord.binding.emptyTv.text = "暂无数据"
            return
        }
        binding.layoutEmptyRecord.visibility = View.GONE
        binding.chartView.changeChartData(options)
    }

    fun metricChange(entity: GraphMetricEntity) {
        metricEntity = entity
        binding.chartView.updateMetricEntity(entity)
        // The zone bar chart and the line chart are toggled oppositely, so exactly one of them is
        // visible after this call.
        binding.viewZoneChart.visibility = if (metricEntity == GraphMetricEntity.PaceZone || metricEntity == GraphMetricEntity.HrZone) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.chartView.visibility = if (metricEntity == GraphMetricEntity.PaceZone || metricEntity == GraphMetricEntity.HrZone) {
            View.GONE
        } else {
            View.VISIBLE
        }
        updateChartData()
    }

    fun setupData(options: List<GraphOptions>) {
        datas.clear()
        datas.addAll(options)
    }

    fun updatePeriod(type: PeriodType) {
        recordDataProvider.updatePeriodType(type)
        binding.chartView.updatePeriodType(type)
        binding.chartView.clearHighlight()
        // Month uses the same axis count as week.
        binding.chartView.updateXAxis(
            when (type) {
                PeriodType.week -> 7
                PeriodType.month -> 7
                PeriodType.year -> 12
                PeriodType.all -> {
                    4
                }
            }
        )
    }

    fun updateRange(range: DateUtils.DataRange?) {
        recordDataProvider.updateRange(range)
        binding.chartView.updateRange(range)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Only a collection cut short by onDetachedFromWindow leaves zoneJob cancelled; a job that
        // finished normally reports false and is not rerun.
        if (zoneJob?.isCancelled == true) {
            updateChartData()
        }
    }

    override fun onDetachedFromWindow() {
        // Each launch uses a fresh MainScope that nothing else cancels, so apart from the next
        // updateChartData, this is the only place a collection is stopped.
        zoneJob?.cancel()
        super.onDetachedFromWindow()
    }
}
