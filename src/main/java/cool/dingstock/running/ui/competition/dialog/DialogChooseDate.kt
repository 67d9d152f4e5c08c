/*
 * Attached popup with a year-month-day wheel picker, limited to 1 January 2020 through today. It
 * opens on the given date, or on today if any part is missing. The listener keeps year, month and
 * day in step with the wheel. On dismiss, those values go to the callback, whether or not the user
 * changed anything.
 */
package cool.dingstock.running.ui.competition.dialog

import android.content.Context
import com.drakeet.multitype.MultiTypeAdapter
import com.lxj.xpopup.core.AttachPopupView
import cool.dingstock.running.databinding.DialogLayoutChooseDateBinding
import com.github.gzuliyujiang.wheelpicker.contract.OnDateSelectedListener
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import java.util.Date
import app.resources.LayoutRes

class DialogChooseDate(
    context: Context,
    val selectedYear: Int?,
    val selectedMonth: Int?,
    val selectedDay: Int?,
    val callback: (DialogChooseDate, Int, Int, Int) -> Unit
) : AttachPopupView(context) {

    /**
     * Working selection: set in init, overwritten by the wheel listener and read on dismiss.
     */
    private var year: Int = 0
    private var month: Int = 0
    private var day: Int = 0

    private val listAdapter = MultiTypeAdapter()

    private lateinit var viewBinding: DialogLayoutChooseDateBinding

    init {
        // All three parts must be given. A single null part discards the other two and falls back
        // to today.
        if (selectedYear == null || selectedMonth == null || selectedDay == null) {
            val now = DateEntity.target(Date(System.currentTimeMillis()))
            year = now.year
            month = now.month
            day = now.day
        } else {
            year = selectedYear
            month = selectedMonth
            day = selectedDay
        }

    }

    override fun getImplLayoutId(): Int {
        return LayoutRes.dialog_layout_choose_date
    }

    override fun onCreate() {
        super.onCreate()
        viewBinding = DialogLayoutChooseDateBinding.bind(popupImplView)
        //设置年月日字样
        viewBinding.datePicker.setDateLabel("年", "月", "日")
        val calen = DateEntity.target(2020, 1, 1)
        // The upper bound is read once, when the popup is created.
        viewBinding.datePicker.setRange(calen, DateEntity.target(Date(System.currentTimeMillis())))
        viewBinding.datePicker.setOnDateSelectedListener(object : OnDateSelectedListener {
            override fun onDateSelected(year: Int, month: Int, day: Int) {
                this@DialogChooseDate.year = year
                this@DialogChooseDate.month = month
                this@DialogChooseDate.day = day
            }
        })
        // Shows the date chosen in init. If the wheel never moves, these same values reach the
        // callback.
        viewBinding.datePicker.setDefaultValue(DateEntity.target(year, month, day))
    }

    /**
     * Fires on every dismissal, so the caller gets a date even when the user closed the popup
     * without choosing.
     */
    override fun onDismiss() {
        callback(this, year, month, day)
        super.onDismiss()
    }
}
