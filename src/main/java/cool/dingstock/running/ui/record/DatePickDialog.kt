/*
 * Bottom dialog with a year wheel and, unless a whole year is picked, a month or week wheel for
 * that year. init turns defaultDate into wheel positions. onCreate binds the layout, then
 * setupView wires the listeners, sets the positions and fills both wheels through setupData,
 * onYearChange and updateDateOfYear. Save passes dateRange, which may be null, and the dialog to
 * callback.
 */
package cool.dingstock.running.ui.record

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import cool.dingstock.running.common.base.BaseBottomDialog
import cool.dingstock.running.data.model.formatTime
import cool.dingstock.running.databinding.DialogDatePickBinding
import cool.dingstock.running.ui.view.wheel.WheelView
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import app.resources.LayoutRes

@SuppressLint("ViewConstructor")
class DatePickDialog(
    val mContext: Context,
    val pickType: PeriodType,
    val defaultDate: Long,
    var callback: (DateUtils.DataRange?, DatePickDialog) -> Unit
) :
    BaseBottomDialog(mContext, LayoutRes.dialog_date_pick) {

    /**
     * Set in onCreate; reading it earlier throws.
     */
    private lateinit var binding: DialogDatePickBinding

    /**
     * Stays null in year mode until the year wheel listener fires.
     */
    private var dateRange: DateUtils.DataRange? = null

    private val yearAdapter = YearAdapter()
    private val dateAdapter = DateAdapter()
    private var timeList: List<DateUtils.DataRange> = ArrayList()
    /**
     * One entry per year from 2021 through the current year.
     */
    private val yearList = (2021..Calendar.getInstance().get(Calendar.YEAR)).map { it.toString() }
    private var yearSelectedPos = 0
    /**
     * Set only in init, so each year change reuses the initial index.
     */
    private var monthSelectedPos = 0
    private var weekSelectedPos = 0

    init {
        // Gives -1 if defaultDate's year is outside yearList.
        yearSelectedPos = yearList.indexOf(formatTime(defaultDate, "yyyy"))
        if (pickType == PeriodType.month) {
            // Zero-based: a month of "03" gives 2.
            monthSelectedPos = formatTime(defaultDate, "MM").toInt() - 1
        } else if (pickType == PeriodType.week) {
            weekSelectedPos = DateUtils.getWeekIndexOfYear(defaultDate)
        }
    }

    /**
     * Keeps now's month and day but swaps in the chosen year, e.g. position 1 gives 2022, then
     * rebuilds the second wheel for that year.
     */
    private fun onYearChange(index: Int) {
        if (pickType == PeriodType.year) {
            return
        }
        val year = yearList.get(index)
        val calendar = Calendar.getInstance()
        calendar.time = Date(System.currentTimeMillis())
        calendar.set(Calendar.YEAR, year.toInt())
        updateDateOfYear(calendar.time.time)
    }

    private fun setupData() {
        yearAdapter.dataList = yearList
        yearAdapter.notifyDataSetChanged()

        onYearChange(yearSelectedPos)
    }

    private fun setupView() {
        binding.loopYear.adapter = yearAdapter
        binding.loopView.adapter = dateAdapter

        binding.loopView.addOnItemSelectedListener { _, position ->
            dateRange = timeList[position]
        }

        binding.loopYear.addOnItemSelectedListener { _, position ->
            yearSelectedPos = position
            // The second wheel is hidden only in year mode, so visibility picks between rebuilding
            // it and taking the whole year.
            if (binding.loopView.visibility == View.VISIBLE) {
                onYearChange(position)
            } else {
                //全年
                try {
                    dateRange = DateUtils.getYearRange(yearList[position])
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

        }

        binding.loopView.addOnItemSelectedListener { _, position ->
        }

        binding.loopView.visibility = if (pickType == PeriodType.year) View.GONE else View.VISIBLE
        binding.tvSave.setOnClickListener {
            callback.invoke(dateRange, this@DatePickDialog)
        }

        // Positions are set before setupData, which derives dateRange from them.
        binding.loopYear.setCurrentItem(yearSelectedPos)
        binding.loopView.setCurrentItem(
            if (pickType == PeriodType.week) weekSelectedPos else monthSelectedPos
        )

        setupData()
    }

    private fun updateDateOfYear(time: Long) {
        //按照当前年份, 今年显示已选月份, 往年显示12个
        if (pickType == PeriodType.week) {
            timeList = DateUtils.getWeekRange(Date(time))
            try {
                // An out-of-range index is swallowed, keeping the previous dateRange.
                dateRange = timeList[weekSelectedPos]
            } catch (e: Exception) {
            }

            val list = timeList.map {
                // Labels come from DataRange.toString, so recent weeks get relative names.
                it.toString()
            }
            dateAdapter.dataList = list as MutableList<String>
            dateAdapter.notifyDataSetChanged()
        } else {
            timeList = DateUtils.getMonthRangesOfYear(time)
            // Clamps to a shortened current-year list: a saved index of 11 with five months listed
            // picks 4.
            dateRange = timeList[monthSelectedPos.coerceAtMost(timeList.size - 1)]
            // Month numbers without padding; DateAdapter adds the suffix.
            dateAdapter.dataList = timeList.map { formatTime(it.start.time, "M") } as MutableList<String>
            dateAdapter.notifyDataSetChanged()
        }


    }

    override fun onCreate() {
        super.onCreate()
        binding = DialogDatePickBinding.bind(getPopupImplView())
        setupView()
    }

    inner class DateAdapter : WheelView.Adapter() {
        var dataList: MutableList<String> = ArrayList()

        override fun getItemCount() = dataList.size

        /**
         * Week labels are used as-is.
         */
        override fun getItem(position: Int) = if (pickType != PeriodType.week) {
            "${dataList[position]} 月"
        } else {
            dataList.get(position)
        }
    }

    inner class YearAdapter : WheelView.Adapter() {
        var dataList: List<String> = ArrayList()

        override fun getItemCount() = dataList.size

        override fun getItem(position: Int): String {
            return "${dataList[position]} 年"
        }

    }

}
