/*
 * Shows a line chart whose only visible y-axis is the right one, fixed at 20 to 180, and fills it
 * at construction with randomly generated sample points. init calls setupView, which styles the
 * chart, builds the values with createTestValues, wraps them in one filled data set from
 * createTestLineData, and assigns that as the chart data. No outside call is needed for the chart
 * to show content.
 */
package cool.dingstock.running.ui.workout.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet

import cool.dingstock.running.R
import cool.dingstock.running.databinding.RunDetailViewHrrBinding

import kotlin.random.Random

class HRRView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): LinearLayout(context, attrs, defStyleAttr) {
     val view = LayoutInflater.from(context).inflate(R.layout.run_detail_view_hrr, this, true);
     val binding = RunDetailViewHrrBinding.bind(view)
    init {
        setupView()
    }
    /**
     * Returns a single set whose line, circle and fill share one color. It is bound to the right
     * axis because the left axis is disabled in setupView.
     */
    private fun createTestLineData(values: List<Entry>): List<ILineDataSet> {
        val dataSet = LineDataSet(values, "Sample Data")
        dataSet.apply {
            setDrawIcons(false)
            lineWidth = 2f
            color = Color.parseColor("#FFA2A2")
            setCircleColor(Color.parseColor("#FFA2A2"))
            setDrawValues(false)
            setDrawCircleHole(false)
            mode = LineDataSet.Mode.HORIZONTAL_BEZIER
            setDrawFilled(true)
            setDrawValues(false)
            fillColor = Color.parseColor("#FFA2A2")
            axisDependency = YAxis.AxisDependency.RIGHT
        }
        return listOf(dataSet)
    }
    /**
     * Makes 61 points (i from 0 to 60) at x = i + 0.33. Each y is a random integer from 80 to 100
     * plus 3, giving 83 to 103. Each call produces new values.
     */
    fun createTestValues(): List<Entry> {
        val values = mutableListOf<Entry>()
        for (i in 0..60) {
            // 创建真实感的波动数据
            val base = Random.nextInt(80, 101) * 1.0f + 3
            values.add(Entry((i + 0.33f), base))
        }
        return values
    }
    fun setupView(){
        binding.chartPaceLine.apply {
            setScaleEnabled(false)
            isScaleYEnabled = false
            // setScaleEnabled(false) turns off both directions, so this later assignment
            // re-enables horizontal scaling only; reordering these lines changes that.
            isScaleXEnabled = true
            setDrawGridBackground(false)
            setBackgroundColor(Color.TRANSPARENT)
            description.isEnabled = false
            xAxis.apply {
                position = XAxis.XAxisPosition.BOTTOM
                setLabelCount(7)
                textColor= context.getColor(R.color.text_2)
                textSize = 10f
                gridColor = Color.TRANSPARENT
                gridLineWidth = 0f
                isEnabled = true
                axisLineColor = context.getColor(R.color.text_2)
            }
            //设置左侧坐标轴
            axisLeft.apply {
                isEnabled = false
            }
            //设置右侧坐标轴
            axisRight.apply {
                isEnabled = true
                gridLineWidth = 1f
                gridColor = context.getColor(R.color.color_C2C3D1)
                enableGridDashedLine(10f, 16f, 10f)
                textColor = context.getColor(R.color.text_2)
                textSize = 10f
                axisLineColor = Color.TRANSPARENT
                zeroLineColor = Color.TRANSPARENT
                // The fixed range keeps the sample values of 83 to 103 well inside the axis.
                axisMinimum = 20f
                axisMaximum = 180f
            }
            legend.apply {
                setEnabled(false)
            }
            val testDataList = createTestLineData(createTestValues())
            data = LineData(testDataList)
        }
    }

}
