/*
 * Collects a manually entered race result in a bottom sheet and hands it to the caller as a
 * ScoreAddEntity when the add button is tapped. Tapping a row first hides the keyboard and then
 * opens a picker popup. Each picker's callback writes its choice into this dialog's mutable fields
 * and updates the matching label. The submit handler reads those fields at tap time, turning the
 * date into local-midnight milliseconds and the time parts into total seconds, and passes the
 * dialog itself to the callback without dismissing it.
 */
package cool.dingstock.running.ui.competition.dialog

import android.content.Context
import android.view.View
import androidx.core.view.isVisible
import com.lxj.xpopup.core.BasePopupView
import cool.dingstock.running.R
import cool.dingstock.running.common.base.BaseBottomDialog
import cool.dingstock.running.common.extension.dpToPx
import cool.dingstock.running.databinding.DialogLayoutAddSorceBinding
import cool.dingstock.running.utils.getCompatColor
import cool.dingstock.running.utils.keyboard.KeyboardX
import com.lxj.xpopup.XPopup
import java.util.Calendar

class ScoreAddDialog(context: Context, val callback: (ScoreAddDialog, ScoreAddEntity) -> Unit) : BaseBottomDialog(context, R.layout.dialog_layout_add_sorce) {


    private lateinit var viewBinding: DialogLayoutAddSorceBinding

    /**
     * The date parts stay null until a date is picked, and getTimeMillis returns null while any of
     * them is null.
     */
    var currentYear: Int? = null
    var currentMonth: Int? = null
    var currentDay: Int? = null
    /**
     * The duration parts start at zero and are nullable because the pickers may hand back null;
     * calDuration skips null parts.
     */
    var currentDayCount: Int? = 0
    var currentHour: Int? = 0
    var currentMin: Int? = 0
    var currentSec: Int? = 0
    var currentType: CompetitionGrade? = null
    /**
     * Insertion-ordered, so the tvGrade text and the submitted value list follow the order in
     * which the picker returned the grades.
     */
    var gradeList: LinkedHashSet<CompetitionGrade> = linkedSetOf()

    /**
     * Sums whole seconds, counting days only while tvDay is visible. With 1 day, 2 h, 3 min and 4
     * s this gives 86400 + 7200 + 180 + 4 = 93784 when the day row is shown, and 7384 when it is
     * hidden.
     */
    private fun calDuration(): Long {
        var result = 0L
        currentDayCount?.takeIf { viewBinding.tvDay.isVisible }?.let {
            result += 24 * 3600 * it
        }
        currentHour?.let {
            result += 3600 * it
        }
        currentMin?.let {
            result += 60 * it
        }
        currentSec?.let {
            result += it
        }
        return result
    }

    /**
     * 选择日期
     */
    private fun chooseDate() {
        val dialogView = DialogChooseDate(context, currentYear, currentMonth, currentDay) { dialog: DialogChooseDate, year: Int, month: Int, day: Int ->
            currentYear = year
            currentMonth = month
            currentDay = day
            // The month is kept 1-based, which matches the minus one in getTimeMillis.
            viewBinding.tvDate.text = "$year-$month-$day"
            dialog.dismiss()
        }
        showAttachDialog(dialogView, viewBinding.layoutDate)
    }

    /**
     * 选择天数
     */
    private fun chooseDay() {
        // The count is stored even before a type is chosen, but the label changes only once
        // currentType is set.
        val dialogView = DialogChooseDay(context, currentDayCount) { dialog: DialogChooseDay, dayCount: Int? ->
            currentDayCount = dayCount
            if (currentType != null) {
                viewBinding.tvDay.text = "${dayCount}天"
            }
        }
        showAttachDialog(dialogView, viewBinding.tvDay)
    }

    /**
     *选择多个级别
     */
    private fun chooseGrade() {
        val dialogView = DialogChooseGrade(context, gradeList) { dialog: DialogChooseGrade, grades: LinkedHashSet<CompetitionGrade> ->
            gradeList = grades
            // An empty selection still replaces gradeList but leaves the previous label text in
            // place.
            if (grades.isNotEmpty()) {
                val value = StringBuilder()
                grades.forEach {
                    value.append(it.value)
                    value.append(" ")
                }
                viewBinding.tvGrade.text = value.toString()
            }
            dialog.dismiss()
        }
        showBottomDialog(dialogView)
    }


    /**
     * 选择时间
     */
    private fun chooseTime() {
        val dialogView = DialogChooseTime(context, currentHour, currentMin, currentSec) { _: DialogChooseTime, hour: Int?, min: Int?, sec: Int? ->
            currentHour = hour
            currentMin = min
            currentSec = sec
            if (currentType != null) {
                // Pads each part to two digits, so 1, 5, 9 shows as 01:05:09.
                viewBinding.tvTime.text = "${currentHour.toString().padStart(2, '0')}:${currentMin.toString().padStart(2, '0')}:${currentSec.toString().padStart(2, '0')}"
            }
        }
        showAttachDialog(dialogView, viewBinding.tvTime)
    }

    /**
     * 选择比赛类型
     */
    private fun chooseType() {
        val dialogView = DialogChooseType(context, currentType) { dialog: DialogChooseType, type: CompetitionGrade? ->
            dialog.dismiss()
            // A null type clears currentType but leaves the rows as they were.
            currentType = type
            type?.let {
                viewBinding.layoutChooseTime.isVisible = true
                viewBinding.tvHintTime.isVisible = false
                // Only these two labels show the day row, and hiding it also drops the days from
                // calDuration.
                viewBinding.tvDay.isVisible = it.label == "越野跑" || it.label == "其他"
                viewBinding.tvType.text = type.label
            }
        }
        showAttachDialog(dialogView, viewBinding.layoutType)
    }


    //本地时间时间戳毫秒
    private fun getTimeMillis(): Long? {
        // Calendar months are 0-based, so month 3 becomes index 2, and the instance uses the
        // default time zone.
        return if (currentYear == null || currentMonth == null || currentDay == null) null else {
            val calendar = Calendar.getInstance()
            calendar.set(currentYear!!, currentMonth!! - 1, currentDay!!, 0, 0, 0)
            // set(year, month, day, h, m, s) keeps the current milliseconds, so they are zeroed
            // here to get exact midnight.
            calendar.set(Calendar.MILLISECOND, 0)
            calendar.timeInMillis
        }
    }


    fun hideKeyboardAndThen(function: () -> Unit) {
        // Hides the keyboard for whichever child has focus, then moves focus to the container so
        // the edit field loses it before the popup opens.
        if (viewBinding.layoutContentList.focusedChild != null) {
            KeyboardX().forceHideKeyboard(viewBinding.layoutContentList.focusedChild)
        }
        viewBinding.layoutContentList.requestFocus()
        function.invoke()
    }


    override fun onCreate() {
        super.onCreate()
        // Must run before any listener fires, because every handler reads the lateinit binding.
        viewBinding = DialogLayoutAddSorceBinding.bind(popupImplView)
        viewBinding.appBar.iconClose.setOnClickListener {
            this.dismiss()
        }
        viewBinding.appBar.tvTitle.text = "手动添加"
        viewBinding.layoutType.setOnClickListener {
            hideKeyboardAndThen { chooseType() }
        }
        viewBinding.layoutDate.setOnClickListener {
            hideKeyboardAndThen { chooseDate() }
        }
        viewBinding.layoutGrade.setOnClickListener {
            hideKeyboardAndThen { chooseGrade() }
        }
        viewBinding.tvDay.setOnClickListener {
            hideKeyboardAndThen { chooseDay() }
        }
        viewBinding.layoutChooseTime.setOnClickListener {
            hideKeyboardAndThen { chooseTime() }
        }
        viewBinding.tvTime.setOnClickListener {
            hideKeyboardAndThen { chooseTime() }
        }
        // 提交
        viewBinding.tvAdd.setOnClickListener {
            // A missing type is sent as an empty string, and the date may be null.
            callback.invoke(
                this,
                ScoreAddEntity(
                    viewBinding.edtName.text.toString().trim(),
                    gradeList.map { it.value }, currentType?.value ?: "",
                    viewBinding.edtProgram.text.toString().trim(),
                    getTimeMillis(),
                    calDuration()
                )
            )
        }
    }


    /**
     * Anchors the popup to the tapped view and shifts it 20 dp horizontally.
     */
    fun showAttachDialog(baseBottomDialog: BasePopupView, view: View) {
        XPopup.Builder(context)
            .atView(view)
            .hasShadowBg(true)
            .navigationBarColor(getCompatColor(context, R.color.color_bg_app))
            .offsetX(
                dpToPx(
                    20, context
                )
            )
            .asCustom(baseBottomDialog)
            .show()
    }


    /**
     * Shows an unanchored popup, used for the grade picker, with a different navigation bar color.
     */
    fun showBottomDialog(baseBottomDialog: BaseBottomDialog) {
        XPopup.Builder(context)
            .hasShadowBg(true)
            .navigationBarColor(getCompatColor(context, R.color.color_pop_bg))
            .asCustom(baseBottomDialog)
            .show()
    }

}
