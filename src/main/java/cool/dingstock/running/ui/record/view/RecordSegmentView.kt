/*
 * A segmented selector for all, year, month and week that remembers a chosen date range for each
 * period. Tapping an unselected segment runs changePeriodType, which calls setupDataRange and then
 * updateSegmentText. setupDataRange restores the cached range or falls back to the current week,
 * month or year, and notifies the listener. Tapping the already selected segment, other than
 * "all", opens a date picker whose result updates the cache, the label and the listener. dateRange
 * and cacheDataRange are shared by all these paths. periodType stays uninitialized until the first
 * tap or a call to updatePeriodType.
 */
package cool.dingstock.running.ui.record.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.children
import cool.dingstock.running.base.R
import cool.dingstock.running.data.model.formatTime
import cool.dingstock.running.databinding.ViewRecordSegmentBinding
import cool.dingstock.running.ui.record.DatePickDialog
import cool.dingstock.running.ui.record.DateUtils
import cool.dingstock.running.ui.record.DateUtils.DataRange
import cool.dingstock.running.ui.record.PeriodType
import cool.dingstock.running.utils.getCompatColor
import cool.dingstock.running.view.SegmentIconItemView
import com.lxj.xpopup.XPopup
import app.resources.ColorRes
import app.resources.LayoutRes
import java.util.Date
import java.util.HashMap

class RecordSegmentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    val view: View = LayoutInflater.from(context)
        .inflate(LayoutRes.view_record_segment, this, true)
    val viewBinding = ViewRecordSegmentBinding.bind(view)

    /**
     * Reading this before the first tap or updatePeriodType throws. The click handler guards
     * against that with isInitialized.
     */
    private lateinit var periodType: PeriodType
    private var listener: SegmentListener? = null

    //当前选中的日期范围
    private var dateRange: DataRange? = null

    //缓存每个PeriodType对应的DateRange
    private val cacheDataRange = HashMap<PeriodType, DataRange?>()


    init {
        //总
        setupSegmentItem(viewBinding.segmentAll, "总", PeriodType.all)
        //年
        setupSegmentItem(viewBinding.segmentYear, "年", PeriodType.year)
        //周
        setupSegmentItem(viewBinding.segmentWeek, "周", PeriodType.week)
        //月
        setupSegmentItem(viewBinding.segmentMonth, "月", PeriodType.month)
    }

    private fun changePeriodType(periodType: PeriodType) {
        //更新segment样式
        viewBinding.segmentContent.children.forEach {
            // The selected state follows tag equality, so this relies on setupSegmentItem storing
            // each segment's PeriodType as its tag.
            it.isSelected = it.tag == periodType
        }
        // This must be assigned before updateSegmentText, which switches on it.
        this.periodType = periodType
        //初始化日期范围
        setupDataRange(periodType)
        //更新标题
        updateSegmentText()
    }

    /**
     * periodType发生改变时，还原dateRange, 通知listener
     */
    private fun setupDataRange(periodType: PeriodType) {
        // 0L stands for "nothing cached". Both bounds must be non-zero to reuse the cache, and new
        // Date objects are built from the cached timestamps.
        val timestamp1 = cacheDataRange[periodType]?.start?.time ?: 0L
        val timestamp2 = cacheDataRange[periodType]?.end?.time ?: 0L
        if (timestamp1 != 0L && timestamp2 != 0L) {
            dateRange = DataRange(Date(timestamp1), Date(timestamp2))
        } else {
            dateRange = when (periodType) {
                PeriodType.week -> {
                    DateUtils.getWeekRange(Date(System.currentTimeMillis())).last()
                }

                PeriodType.month -> {
                    DateUtils.getMonthRangesOfYear(System.currentTimeMillis()).last()
                }

                PeriodType.year -> {
                    DateUtils.getYearRange(System.currentTimeMillis())
                }

                else -> null
            }
            if (dateRange != null) {
                cacheDataRange.put(periodType, dateRange!!)
            }
        }
        // The listener is notified on every call, including when the range comes from the cache.
        listener?.dataRangeChange(periodType, dateRange)
    }


    private fun setupSegmentItem(
        segmentItem: SegmentIconItemView,
        title: String,
        viewTag: PeriodType
    ) {

        segmentItem.setBackgroundDrawable(
            segmentItem.createSelectableBackgroundDrawable(
                segmentItem.context.getColor(R.color.transparent),
                segmentItem.context.getColor(ColorRes.color_ffffff_a8),
                segmentItem.context.getColor(R.color.transparent),
                segmentItem.context.getColor(ColorRes.color_divider),
                0.5f, 8, segmentItem.context
            )
        )
        segmentItem.tag = viewTag
        segmentItem.setupData(title)
        segmentItem.updateStyle(
            textSizeSelected = 14f, textSizeNormal = 14f,
            textColorSelectedRes = ColorRes.text_1,
            textColorNormalRes = ColorRes.text_2
        )
        segmentItem.setOnClickListener {
            // On the first tap, any segment just becomes selected; no picker opens.
            if (!::periodType.isInitialized) {
                //初始化选中的periodType
                periodType = viewTag
                changePeriodType(viewTag)
            } else {
                // Re-tapping "all" goes through changePeriodType again, which notifies the
                // listener with null once more.
                if (periodType == viewTag && viewTag != PeriodType.all) {
                    //如果viewTag对应的periodType已经选中，弹出时间轴
                    dialogDatePicker(periodType)
                } else {
                    //切换segmentItem
                    changePeriodType(viewTag)
                }
            }
        }
        // "all" never opens a picker, so it shows no icon.
        if (viewTag == PeriodType.all) {
            segmentItem.hideIcon()
        }
    }

    /**
     * 更新segment的展示文字
     */
    private fun updateSegmentText() {
        // The selected segment shows its range text and the others return to their plain titles. A
        // null dateRange gives an empty week label.
        when (periodType) {
            PeriodType.week -> {
                viewBinding.segmentWeek.setupData(dateRange?.shortTitle() ?: "")
                viewBinding.segmentMonth.setupData("月")
                viewBinding.segmentYear.setupData("年")
                viewBinding.segmentAll.setupData("总")
            }

            PeriodType.all -> {
                viewBinding.segmentWeek.setupData("周")
                viewBinding.segmentMonth.setupData("月")
                viewBinding.segmentYear.setupData("年")
                viewBinding.segmentAll.setupData("总")
            }

            PeriodType.year -> {
                viewBinding.segmentWeek.setupData("周")
                viewBinding.segmentMonth.setupData("月")
                viewBinding.segmentYear.setupData(formatTime(dateRange?.start?.time, "yyyy年"))
                viewBinding.segmentAll.setupData("总")
            }

            PeriodType.month -> {
                viewBinding.segmentWeek.setupData("周")
                viewBinding.segmentMonth.setupData(formatTime(dateRange?.start?.time, "M月"))
                viewBinding.segmentYear.setupData("年")
                viewBinding.segmentAll.setupData("总")
            }
        }
    }

    /**
     * setupDataRange runs here before the click handler. If another type was selected,
     * performClick then calls changePeriodType, and the listener is notified twice. If this type
     * was already selected and is not "all", performClick opens the date picker instead.
     */
    fun click(type: PeriodType) {
        setupDataRange(type)

        when (type) {
            PeriodType.week -> {
                viewBinding.segmentWeek.performClick()
            }

            PeriodType.all -> {
                viewBinding.segmentAll.performClick()
            }

            PeriodType.year -> {
                viewBinding.segmentYear.performClick()
            }

            PeriodType.month -> {
                viewBinding.segmentMonth.performClick()
            }
        }
    }

    /**
     * 时间轴
     */
    fun dialogDatePicker(periodType: PeriodType) {
        // The picker starts from the cached start time for this period, or 0L if nothing is
        // cached.
        val context = context
        XPopup.Builder(context)
            .navigationBarColor(context.getCompatColor(ColorRes.color_bg_app))
            .asCustom(
                DatePickDialog(
                    context, periodType,
                    cacheDataRange[periodType]?.start?.time ?: 0L
                ) { dataRange, dialog ->
                    if (dataRange != null) {
                        dialog.dismiss()
                        // The cache is updated first, so switching away and back restores this
                        // range.
                        cacheDataRange[periodType] = dataRange
                        this.dateRange = dataRange
                        updateSegmentText()
                        listener?.dataRangeChange(periodType, dataRange)
                    }
                    dialog.dismiss()
                }
            ).show()
    }

    interface SegmentListener {
        fun dataRangeChange(type: PeriodType, range: DataRange?)
    }

    /**
     * Only one listener is kept. A later call replaces the earlier one.
     */
    fun setupListener(listener: SegmentListener) {
        this.listener = listener
    }

    /**
     * This sets only the field. It changes no selection styling, range, label or listener. After
     * it, tapping that segment opens the picker instead of selecting it.
     */
    fun updatePeriodType(periodType: PeriodType) {
        this.periodType = periodType
    }
}
