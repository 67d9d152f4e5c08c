/*
 * Shows a run's summary header: avatar and name, total distance, device name, a grid of
 * title/value items and a two-way Post/Map toggle. The init block fills placeholder distance and
 * user data and marks Map selected; updateData then writes the real distance, items and device
 * name. Toggle state lives in showPost, which the click handlers flip, mirror onto both segment
 * views and report to the single OnSegmentCheck set by addSegmentChangeListener.
 */
package cool.dingstock.running.ui.workout.view

import cool.dingstock.running.data.model.formatDistance
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import cool.dingstock.running.R
import com.google.android.flexbox.FlexboxLayout
import cool.dingstock.running.common.extension.loadAvatar
import cool.dingstock.running.common.extension.dpToPx
import cool.dingstock.running.data.model.DeviceInfo
import cool.dingstock.running.data.model.WorkoutDetailEntity
import cool.dingstock.running.data.model.WorkoutDetailSummaryKV
import cool.dingstock.running.databinding.RunDetailViewSumDataBinding
import cool.dingstock.running.mananger.UserManager
import cool.dingstock.running.ui.inrun.view.RunningDataItemView
import cool.dingstock.running.utils.span.SpanUtils

internal class RunSumDataView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this LinearLayout.
     */
    val view = LayoutInflater.from(context).inflate(R.layout.run_detail_view_sum_data, this, true)
    val binding = RunDetailViewSumDataBinding.bind(view)
    private var showPost: Boolean = false
    private var onSegmentCheck: OnSegmentCheck? = null

    /**
     * Runs after view and binding are initialized; with showPost false the Map segment starts
     * selected.
     */
    init {
        initData()
        setupView()
        updateSegmentState()
    }

    private fun addDetailList(data: List<WorkoutDetailSummaryKV>?) {
        if (!data.isNullOrEmpty()) {
            data.forEach {
                // Items are keyed by title through the view tag, so a repeated call with the same
                // titles updates existing views instead of adding more; views for titles missing
                // from a later list are not removed.
                var itemView = findViewWithTag<RunningDataItemView>(it.title)
                if (itemView == null) {
                    itemView = RunningDataItemView(context).apply {
                        tag = it.title
                        setupViewColorAndSize(context.getColor(R.color.color_ffffff),
                            context.getColor(R.color.color_ffffff_a35), 28f, 12f)
                        gravity = Gravity.START
                    }
                    binding.sumdataView.addView(itemView, FlexboxLayout.LayoutParams(
                        FlexboxLayout.LayoutParams.MATCH_PARENT,
                        FlexboxLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        flexGrow = 0.5f
                    })
                }
                itemView.setupData(it.title, it.value)
            }
        }
    }

    private fun setupView() {
        binding.layoutWorkoutSegmentPost.setOnClickListener {
            // Clicking the already selected segment does nothing, so the listener only hears
            // actual changes.
            if (!showPost) {
                showPost = true
                updateSegmentState()
                // The listener runs after the segment views are updated; with no listener set only
                // the state changes.
                this.onSegmentCheck?.checkPost()
            }
        }
        binding.layoutWorkoutSegmentMap.setOnClickListener {
            if (showPost) {
                showPost = false
                updateSegmentState()
                this.onSegmentCheck?.checkMap()
            }
        }
    }

    private fun updateSegmentState() {
        binding.layoutWorkoutSegmentPost.isSelected = showPost
        binding.layoutWorkoutSegmentMap.isSelected = !showPost
    }

    fun addSegmentChangeListener(listener: OnSegmentCheck) {
        // Replaces any earlier listener; only one is kept.
        onSegmentCheck = listener
    }

    fun hideTips() {
        binding.layoutExpandTips.visibility = View.INVISIBLE
    }

    fun initData() {
        // Placeholder until updateData writes the real distance.
        binding.tvTotalDistance.text = "0.00"
        // With no user, the avatar gets an empty string and the nickname is set to null.
        binding.userAvatar.loadAvatar(UserManager.getUser()?.avatar ?: "")
        binding.tvUserNickname.text = UserManager.getUser()?.username
    }

    fun postShowing(): Boolean {
        return showPost
    }

    fun showTips() {
        binding.layoutExpandTips.visibility = View.VISIBLE
    }

    interface OnSegmentCheck {
        fun checkPost()
        fun checkMap()
    }

    fun updateData(workoutDetailData: WorkoutDetailEntity) {
        // Builds one spanned text: the formatted distance at 48 dp converted to pixels in the
        // theme color, followed by a km suffix at 18 dp.
        SpanUtils.with(binding.tvTotalDistance)
            .append(workoutDetailData.summary.totalDistance.formatDistance())
            .setFontSize(dpToPx(48, context))
            .setForegroundColor(context.getColor(R.color.color_theme_color))
            .append("km").setFontSize(dpToPx(18, context))
            .create()

        addDetailList(workoutDetailData.summaryDisplay)

        binding.tvUserDevice.text = workoutDetailData.workoutNiceDeviceName()
    }

    /**
     * Does nothing with deviceInfo; the device name is set by updateData.
     */
    fun updateUserInfo(deviceInfo: DeviceInfo) {
    }
}
