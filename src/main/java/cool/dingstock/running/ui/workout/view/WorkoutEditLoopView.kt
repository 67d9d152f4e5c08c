/*
 * Provides an editing row for a workout segment that shows either a distance or a duration target
 * and lets the user adjust it on wheel pickers. One of the two setupTitle overloads picks the
 * mode, stores the base value and fills the range lists that the wheel adapters read live. Tapping
 * the value label expands or collapses the wheel panel. In duration mode the hour, minute and
 * second wheels cascade: choosing an hour rebuilds the minute list, which rebuilds the second
 * list, so every reachable time stays within 300 seconds of the base duration. Selections update
 * the label and report through durationChange in seconds or distanceChange in meters, while the
 * getCurrent methods read the same indices on demand.
 */
package cool.dingstock.running.ui.workout.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import cool.dingstock.running.R
import cool.dingstock.running.databinding.WorkoutViewLayoutEditBinding
import cool.dingstock.running.helper.RunDataFormatHelper
import cool.dingstock.running.ui.setting.pace.PaceZone
import cool.dingstock.running.ui.view.wheel.WheelView

/**
 * 训练编辑模块交替页面
 */
class WorkoutEditLoopView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    private val view = inflate(context, R.layout.workout_view_layout_edit, this)
    private val binding = WorkoutViewLayoutEditBinding.bind(view)

    /**
     * Kilometers, derived from the meter value passed to the distance setupTitle;
     * getCurrentDistance falls back to it when the distance index is out of range.
     */
    private var baseDistance = 0f // 基础距离（公里）
    /**
     * Seconds; center of the window of plus or minus 300 seconds that bounds the hour, minute and
     * second lists.
     */
    private var baseDuration = 0L // 基础时长（秒）
    private var baseHour = 0 // 基础小时
    private var baseMinute = 0 // 基础分钟
    private var baseSecond = 0 // 基础秒

    // 范围数据
    private val hourRangeData = arrayListOf<Int>() // 小时范围
    /**
     * Holds only the minutes of the selected hour that fall inside the window, so it can be a
     * slice such as 56..59 rather than the full 0..59.
     */
    private val minuteRangeData = arrayListOf<Int>() // 分钟范围 0-59
    /**
     * Likewise holds only the allowed seconds of the selected hour and minute.
     */
    private val secondRangeData = arrayListOf<Int>() // 秒范围 0-59
    /**
     * Kilometer values shown on the distance wheel; selections are reported multiplied by 1000 as
     * meters.
     */
    private val distanceRangeData = arrayListOf<Float>() // 距离范围（公里）

    // 当前选中的索引
    private var currentHourIndex = 0
    /**
     * Positions into the matching range lists; onDurationCallback indexes with these unchecked, so
     * they must stay inside the lists they point to.
     */
    private var currentMinuteIndex = 0
    private var currentSecondIndex = 0
    private var currentDistanceIndex = 0

    /**
     * Receives the total in seconds after any hour, minute or second selection.
     */
    var durationChange: ((Long) -> Unit)? = null
    /**
     * Receives meters, not kilometers.
     */
    var distanceChange: ((Float) -> Unit)? = null
    var afterVisibleChange: ((Boolean) -> Unit)? = null

    init {
        initView()
    }

    /**
     * 生成距离范围数据：基础距离-1km 到 基础距离+1km
     */
    private fun generateDistanceRangeData(baseDistanceKm: Float) {
        distanceRangeData.clear()
        // Example: base 5.0 gives values from 4.0 up to 6.0; base 0.5 is clamped to start at 0 and
        // ends at 1.5.
        val minDistance = maxOf(0f, baseDistanceKm - 1f)
        val maxDistance = baseDistanceKm + 1f

        // 以0.1公里为步长生成距离范围
        var distance = minDistance
        // Values are accumulated in Float, so entries can carry small rounding error;
        // setCurrentDistanceSelection compares within 0.05 rather than exactly.
        while (distance <= maxDistance) {
            distanceRangeData.add(distance)
            distance += 0.1f
        }
    }

    /**
     * 生成小时范围数据：基础时长-300秒 到 基础时长+300秒
     */
    private fun generateHourRangeData() {
        hourRangeData.clear()
        val minDuration = maxOf(0L, baseDuration - 300L) // 确保不小于0
        val maxDuration = baseDuration + 300L

        // 计算小时范围
        val startHour = (minDuration / 3600L).toInt()
        val endHour = (maxDuration / 3600L).toInt()

        for (hour in startHour..endHour) {
            hourRangeData.add(hour)
        }
    }

    private fun initView() {
        // 设置点击事件
        binding.tvBmp.setOnClickListener {
            // 回调切换后的显示状态
            afterVisibleChange?.invoke(!binding.layoutPaceLoop.isVisible)

            if (binding.layoutPaceLoop.isVisible) {
                binding.layoutPaceLoop.visibility = View.GONE
                binding.tvBmp.isSelected = false
            } else {
                binding.layoutPaceLoop.visibility = View.VISIBLE
                binding.tvBmp.isSelected = true
            }
        }

        binding.wheelDistance.adapter = object : WheelView.Adapter() {
            override fun getItem(position: Int): String {
                // Positions past the list end yield a placeholder label instead of throwing.
                return if (position < distanceRangeData.size) {
                    "%.1f".format(distanceRangeData[position])
                } else {
                    "0.0"
                }
            }

            override fun getItemCount(): Int {
                return distanceRangeData.size
            }
        }

        binding.wheelHour.adapter = object : WheelView.Adapter() {
            override fun getItem(position: Int): String {
                return if (position < hourRangeData.size) {
                    hourRangeData[position].toString().padStart(2, '0')
                } else {
                    "00"
                }
            }

            override fun getItemCount(): Int {
                return hourRangeData.size
            }
        }

        binding.wheelMinute.adapter = object : WheelView.Adapter() {
            override fun getItem(position: Int): String {
                return if (position < minuteRangeData.size) {
                    minuteRangeData[position].toString().padStart(2, '0')
                } else {
                    "00"
                }
            }

            override fun getItemCount(): Int {
                return minuteRangeData.size
            }
        }

        binding.wheelSecond.adapter = object : WheelView.Adapter() {
            override fun getItem(position: Int): String {
                return if (position < secondRangeData.size) {
                    secondRangeData[position].toString().padStart(2, '0')
                } else {
                    "00"
                }
            }

            override fun getItemCount(): Int {
                return secondRangeData.size
            }
        }

        binding.wheelDistance.addOnItemSelectedListener(object : WheelView.OnItemSelectedListener {
            @SuppressLint("SetTextI18n")
            override fun onItemSelected(wheelView: WheelView, index: Int) {
                if (index < distanceRangeData.size) {
                    currentDistanceIndex = index
                    val selectedDistance = distanceRangeData[index]
                    binding.tvBmp.text = "%.1fkm".format(selectedDistance)
                    // Example: 5.2 on the wheel is reported as 5200.
                    distanceChange?.invoke(selectedDistance * 1000f)
                }
            }

        })

        binding.wheelHour.addOnItemSelectedListener(object : WheelView.OnItemSelectedListener {
            override fun onItemSelected(wheelView: WheelView, index: Int) {
                if (index < hourRangeData.size) {
                    currentHourIndex = index
                    val selectedHour = hourRangeData[index]

                    // 根据选择的小时更新分钟范围
                    updateMinuteRangeForHour(selectedHour)

                    // 触发更新
                    onDurationCallback()
                }
            }
        })

        binding.wheelMinute.addOnItemSelectedListener(object : WheelView.OnItemSelectedListener {
            override fun onItemSelected(wheelView: WheelView, index: Int) {
                if (index < minuteRangeData.size) {
                    currentMinuteIndex = index
                    val selectedMinute = minuteRangeData[index]
                    // This listener only knows the minute, so the hour comes from the stored
                    // index, defaulting to 0 if out of range.
                    val selectedHour =
                        if (currentHourIndex < hourRangeData.size) hourRangeData[currentHourIndex] else 0

                    // 根据选择的小时和分钟更新秒范围
                    updateSecondRangeForHourMinute(selectedHour, selectedMinute)

                    // 触发更新
                    onDurationCallback()
                }
            }

        })

        binding.wheelSecond.addOnItemSelectedListener(object : WheelView.OnItemSelectedListener {
            override fun onItemSelected(wheelView: WheelView, index: Int) {
                if (index < secondRangeData.size) {
                    currentSecondIndex = index
                    // Seconds do not affect any other list, so only the label and the callback
                    // need updating.
                    updateTimeDisplay()
                    onDurationCallback()
                }
            }
        })
    }


    private fun onDurationCallback() {
        // Requires all three lists to be non-empty and the indices in range, which setupTitle for
        // duration establishes.
        val selectedHour = hourRangeData[currentHourIndex]
        val selectedMinute = minuteRangeData[currentMinuteIndex]
        val selectedSecond = secondRangeData[currentSecondIndex]

        // 时长选择：更新结果
        durationChange?.invoke(((selectedHour * 3600) + (selectedMinute * 60) + selectedSecond).toLong())


    }


    /**
     * 根据小时和分钟更新秒范围
     */
    private fun updateSecondRangeForHourMinute(selectedHour: Int, selectedMinute: Int) {
        secondRangeData.clear()

        val minDuration = maxOf(0L, baseDuration - 300L) // 确保不小于0
        val maxDuration = baseDuration + 300L

        // 计算选中的小时和分钟对应的时间
        val selectedTimeStart = (selectedHour * 3600 + selectedMinute * 60).toLong()
        // Candidate span of the selected minute, before clipping to the window.
        val selectedTimeEnd = selectedTimeStart + 59L // 该小时和分钟的结束时间（59秒）

        // 限制在有效范围内
        val validStartTime = maxOf(minDuration, selectedTimeStart)
        val validEndTime = minOf(maxDuration, selectedTimeEnd)

        // 计算秒范围
        val startSecond = (validStartTime % 60).toInt()
        val endSecond = (validEndTime % 60).toInt()

        for (second in startSecond..endSecond) {
            secondRangeData.add(second)
        }

        // 通知适配器数据变化
        binding.wheelSecond.adapter?.notifyDataSetChanged()

        // 尝试保持当前选中的秒，如果不在范围内则选择第一个
        val currentSecond =
            if (selectedHour == baseHour && selectedMinute == baseMinute) baseSecond else (secondRangeData.firstOrNull() ?: 0)
        val secondIndex = secondRangeData.indexOf(currentSecond)
        // If the list is empty, currentSecondIndex keeps its old value.
        if (secondIndex >= 0) {
            currentSecondIndex = secondIndex
            binding.wheelSecond.setCurrentItem(currentSecondIndex)
        } else if (secondRangeData.isNotEmpty()) {
            currentSecondIndex = 0
            binding.wheelSecond.setCurrentItem(currentSecondIndex)
        }

        // 更新时间显示
        updateTimeDisplay()
    }


    /**
     * 根据选择的小时更新分钟范围
     */
    private fun updateMinuteRangeForHour(selectedHour: Int) {
        minuteRangeData.clear()

        val minDuration = maxOf(0L, baseDuration - 300L) // 确保不小于0
        val maxDuration = baseDuration + 300L

        // 计算起止小时
        val startHour = (minDuration / 3600L).toInt()
        val endHour = (maxDuration / 3600L).toInt()

        // 计算分钟范围
        if (selectedHour == startHour && selectedHour == endHour) {
            // 起止在同一小时内
            val startMinute = ((minDuration % 3600L) / 60L).toInt()
            val endMinute = ((maxDuration % 3600L) / 60L).toInt()
            for (minute in startMinute..endMinute) {
                minuteRangeData.add(minute)
            }
        } else if (selectedHour == startHour) {
            // 起始小时：从起始分钟到59分钟
            val startMinute = ((minDuration % 3600L) / 60L).toInt()
            for (minute in startMinute until 60) {
                minuteRangeData.add(minute)
            }
        } else if (selectedHour == endHour) {
            // 结束小时：从0分钟到结束分钟
            val endMinute = ((maxDuration % 3600L) / 60L).toInt()
            for (minute in 0..endMinute) {
                minuteRangeData.add(minute)
            }
        } else {
            // 中间小时显示完整的0-59分钟
            for (minute in 0..59) {
                minuteRangeData.add(minute)
            }
        }

        // 通知适配器数据变化
        binding.wheelMinute.adapter?.notifyDataSetChanged()

        // 尝试保持当前选中的分钟，如果不在范围内则选择第一个
        val currentMinute = if (selectedHour == baseHour) baseMinute else (minuteRangeData.firstOrNull() ?: 0)
        val minuteIndex = minuteRangeData.indexOf(currentMinute)
        if (minuteIndex >= 0) {
            currentMinuteIndex = minuteIndex
            binding.wheelMinute.setCurrentItem(currentMinuteIndex)
        } else if (minuteRangeData.isNotEmpty()) {
            currentMinuteIndex = 0
            binding.wheelMinute.setCurrentItem(currentMinuteIndex)
        }

        // 根据当前选中的小时和分钟更新秒范围
        updateSecondRangeForHourMinute(
            selectedHour, if (currentMinuteIndex < minuteRangeData.size)
                minuteRangeData[currentMinuteIndex] else 0
        )
    }

    @SuppressLint("SetTextI18n")
    fun setupData(zone: PaceZone, showLoop: Boolean = true) {

    }

    private fun setCurrentDistanceSelection(targetDistance: Float) {
        // 查找最接近的距离索引
        val index = distanceRangeData.indexOfFirst { distance ->
            Math.abs(distance - targetDistance) < 0.05f
        }
        // When nothing matches, the previous index and wheel position are kept.
        if (index >= 0) {
            currentDistanceIndex = index
            binding.wheelDistance.setCurrentItem(currentDistanceIndex)
        }
    }

    /**
     * 更新时间显示（时:分:秒）
     */
    @SuppressLint("SetTextI18n")
    private fun updateTimeDisplay() {
        // Out-of-range indices show as 00 instead of throwing.
        val selectedHour = if (currentHourIndex < hourRangeData.size) hourRangeData[currentHourIndex] else 0
        val selectedMinute = if (currentMinuteIndex < minuteRangeData.size) minuteRangeData[currentMinuteIndex] else 0
        val selectedSecond = if (currentSecondIndex < secondRangeData.size) secondRangeData[currentSecondIndex] else 0

        binding.tvBmp.text = "${selectedHour.toString().padStart(2, '0')}:${
            selectedMinute.toString().padStart(2, '0')
        }:${selectedSecond.toString().padStart(2, '0')}"
    }


    /**
     * 获取当前选中的距离结果
     */
    fun getCurrentDistance(): Float {
        // Returns meters, the same unit that distanceChange delivers.
        return if (currentDistanceIndex < distanceRangeData.size) {
            distanceRangeData[currentDistanceIndex] * 1000f
        } else {
            baseDistance * 1000f
        }
    }

    /**
     * 获取当前选中的时长结果（秒）
     */
    fun getCurrentDuration(): Long {
        // Same sum as onDurationCallback, but bounds-checked, so it returns 0 parts before any
        // data is set.
        val selectedHour = if (currentHourIndex < hourRangeData.size) hourRangeData[currentHourIndex] else 0
        val selectedMinute = if (currentMinuteIndex < minuteRangeData.size) minuteRangeData[currentMinuteIndex] else 0
        val selectedSecond = if (currentSecondIndex < secondRangeData.size) secondRangeData[currentSecondIndex] else 0

        return (selectedHour * 3600 + selectedMinute * 60 + selectedSecond).toLong()
    }

    /**
     * Collapses the panel without invoking afterVisibleChange.
     */
    fun hideWheelView() {
        binding.layoutPaceLoop.visibility = View.GONE
        binding.tvBmp.isSelected = false
    }

    /**
     * 设置标题数据（显示时长）
     */
    fun setupTitle(title: String, desc: String, duration: Long?) {
        binding.tvTitle.text = title
        binding.tvDesc.text = desc
        // A null duration is treated as 0, giving a window of 0..300 s with hour 0, minutes 0..5.
        this.baseDuration = duration ?: 0L
        binding.tvBmp.text = RunDataFormatHelper.formatDuration1(baseDuration)
        binding.viewLoopDistance.visibility = GONE
        binding.viewLoopDuration.visibility = VISIBLE

        // 初始化时长选择数据
        baseHour = (baseDuration / 3600L).toInt()
        baseMinute = ((baseDuration % 3600L) / 60L).toInt()
        baseSecond = (baseDuration % 60L).toInt()

        // 生成范围数据
        generateHourRangeData()

        // 更新小时选择器
        binding.wheelHour.adapter?.notifyDataSetChanged()

        // 设置小时选择器当前位置
        val hourIndex = hourRangeData.indexOf(baseHour)
        if (hourIndex >= 0) {
            currentHourIndex = hourIndex
            binding.wheelHour.setCurrentItem(currentHourIndex)
        }

        // 更新分钟选择范围和位置
        updateMinuteRangeForHour(baseHour)
    }

    /**
     * 设置标题数据显示距离
     */
    fun setupTitle(title: String, desc: String, distance: Float?) {
        binding.tvTitle.text = title
        binding.tvDesc.text = desc
        // The input is in meters and is stored in kilometers, so 5000 becomes 5.0 and the wheel
        // range becomes 4.0..6.0.
        this.baseDistance = (distance ?: 0f) / 1000f
        binding.tvBmp.text = "${RunDataFormatHelper.formatDistance(distance ?: 0f)}km"
        binding.viewLoopDistance.visibility = VISIBLE
        binding.viewLoopDuration.visibility = GONE

        // 初始化距离数据
        generateDistanceRangeData(baseDistance)
        // 更新距离选择器
        binding.wheelDistance.adapter?.notifyDataSetChanged()
        // 设置当前选中值
        setCurrentDistanceSelection(baseDistance)
    }

}
