/*
 * A training-target editor view that lets the user set either a distance, typed into a text field,
 * or a duration, picked on hour, minute and second wheels. Each target type keeps its last value
 * in a map, so switching types restores and reports that type's value through onTargetValueChange.
 * Type clicks also report through onTypeChangedListener, while setupTypeAndValue fills the view
 * from outside without calling that listener. While the view is attached, a keyboard-height
 * observer removes focus from the distance field once the keyboard closes.
 */
package cool.dingstock.running.ui.training.create.dialog.edit

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.core.view.isVisible

import cool.dingstock.running.databinding.TrainViewEditTargetBinding
import cool.dingstock.running.helper.RunDataFormatHelper
import cool.dingstock.running.ui.training.create.data.TrainTargetType
import cool.dingstock.running.ui.view.wheel.WheelView
import cool.dingstock.running.utils.keyboard.KeyboardX

import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class ViewEditTarget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding =
        TrainViewEditTargetBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * These hold the chosen wheel values themselves, not positions; they are equal because every
     * list runs 0 to 59.
     */
    private var currentHourIndex = 0
    private var currentMinIndex = 0
    private var currentSecIndex = 0
    private var currentTarget = TrainTargetType.Distance

    private val hourList = (0..59).toList()
    private val minAndSecList = (0..59).toList()

    /**
     * Both types are seeded with 0 in init, so changeType always finds a value to report, even
     * before the user has entered anything.
     */
    private var typeValueMap = mutableMapOf<TrainTargetType, Long>()

    var onTargetValueChange: ((Long) -> Unit)? = null
    var onTypeChangedListener: ((TrainTargetType) -> Unit)? = null

    private var keyboardJob: Job? = null

    init {
        typeValueMap[TrainTargetType.Time] = 0
        typeValueMap[TrainTargetType.Distance] = 0

        binding.edtDistance.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // An empty field returns early, so clearing the text reports nothing and the map keeps
            // the last distance.
            override fun afterTextChanged(s: Editable?) {
                val text = binding.edtDistance.text
                if (s == null || text == null || text.isEmpty()) {
                    return
                }
                // The typed number is scaled by 1000 and truncated, for example "5.5" gives 5500
                // and "abc" gives 0.
                val value =
                    (binding.edtDistance.text.toString().trim().toFloatOrNull() ?: 0f) * DISTANCE_UNIT_MULTIPLIER
                // The listener is called before the map is updated, so a listener that reads back
                // through changeType would still see the old distance.
                onTargetValueChange?.invoke(value.toLong())
                typeValueMap[TrainTargetType.Distance] = value.toLong()
            }
        })

        setupViews()
        setupWheelViews()
        // This runs inside the constructor, where both callbacks are still null, so it only sets
        // the initial Distance layout and reports nothing.
        changeType(currentTarget)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startKeyboardObserver()
    }

    override fun onDetachedFromWindow() {
        // Cancelling the job stops the height flow collection, so a detached view no longer
        // touches its binding.
        keyboardJob?.cancel()
        keyboardJob = null
        super.onDetachedFromWindow()
    }

    private fun startKeyboardObserver() {
        // Any earlier collector is cancelled first, so repeated attaches never leave two observers
        // running.
        keyboardJob?.cancel()
        // Drop the distance input focus once the keyboard has been closed
        keyboardJob = MainScope().launch {
            KeyboardX().run {
                heightFlow().collect {
                    if (it == 0 && binding.edtDistance.isFocused) {
                        binding.edtDistance.clearFocus()
                    }
                }
            }
        }
    }

    private fun setupViews() {
        binding.tvTypeDistance.setOnClickListener {
            changeType(TrainTargetType.Distance).also {
                onTypeChangedListener?.invoke(currentTarget)
            }
        }

        binding.tvTypeDate.setOnClickListener {
            changeType(TrainTargetType.Time).also {
                onTypeChangedListener?.invoke(currentTarget)
            }
        }

        binding.tvTimeValue.setOnClickListener {
            toggleWheelVisibility()
        }
    }

    private fun setupWheelViews() {
        setupWheelView(binding.wheelHour,
            currentHourIndex,
            hourList,
            { it.toString() }) {
            // The wheel passes a position; looking it up in the 0 to 59 list turns it into the
            // stored value.
            currentHourIndex = hourList[it]
            updateDurationUI()
        }

        setupWheelView(binding.wheelMinute,
            currentMinIndex,
            minAndSecList,
            { it.toString() }) {
            currentMinIndex = minAndSecList[it]
            updateDurationUI()
        }

        setupWheelView(binding.wheelSecond,
            currentSecIndex,
            minAndSecList,
            { it.toString() }) {
            currentSecIndex = minAndSecList[it]
            updateDurationUI()
        }
    }

    private fun setupWheelView(
        wheelView: WheelView,
        currentIndex: Int,
        dataList: List<Int>,
        dataFormat: (value: Int) -> String,
        callback: (Int) -> Unit
    ) {
        wheelView.adapter = createWheelAdapter(dataList, dataFormat)
        wheelView.addOnItemSelectedListener(createWheelListener(callback))
        wheelView.adapter?.notifyDataSetChanged()
        // The adapter and listener are set before the start position, so the wheel has data to
        // show at that index.
        wheelView.setCurrentItem(currentIndex)
    }

    /**
     *  创建创建选择的Adapter的.
     *
     *  @param dataList 要显示的数据
     *  @param dataFormat 格式化数据
     */
    private fun createWheelAdapter(
        dataList: List<Int>,
        dataFormat: (value: Int) -> String
    ) = object : WheelView.Adapter() {
        override fun getItem(position: Int): String? {
            // A position outside the list returns null instead of throwing.
            if (position in dataList.indices) {
                return dataFormat.invoke(dataList[position])
            }
            return null
        }

        override fun getItemCount() = dataList.size
    }

    /**
     *  选择回调, 当数据切换的时候会回掉.
     */
    private fun createWheelListener(block: (Int) -> Unit) = object : WheelView.OnItemSelectedListener {
        override fun onItemSelected(wheelView: WheelView, position: Int) {
            block.invoke(position)
        }
    }

    private fun toggleWheelVisibility() {
        // The type highlight and visibility are refreshed first, then only the time wheels are
        // toggled, and tvTimeValue is marked selected while they are open.
        updateTypeSelection()
        if (currentTarget == TrainTargetType.Time) {
            binding.layoutLoop.visibility = if (binding.layoutLoop.isVisible) GONE else VISIBLE
            binding.tvTimeValue.isSelected = binding.layoutLoop.isVisible
        } else {
            // In Distance mode a tap never opens the wheels and only hides the distance input row.
            binding.layoutDistanceValue.visibility = GONE
        }
    }

    private fun updateDurationUI() {
        val duration = calculateDuration()
        typeValueMap[TrainTargetType.Time] = duration
        onTargetValueChange?.invoke(duration)
        binding.tvTimeValue.text = RunDataFormatHelper.formatDuration1(duration)
    }

    private fun calculateDuration(): Long {
        // The three wheel values are combined into seconds, for example 1 hour, 2 minutes and 3
        // seconds give 3723.
        return (currentHourIndex * 3600 + currentMinIndex * 60 + currentSecIndex).toLong()
    }

    @SuppressLint("SetTextI18n")
    private fun updateValueDisplay() {
        when (currentTarget) {
            TrainTargetType.Time -> {
                binding.tvTimeValue.text = RunDataFormatHelper.formatDuration1(calculateDuration())
            }

            // Distance needs no refresh here because the text field already shows its own value.
            TrainTargetType.Distance -> return

        }
    }

    private fun updateTypeSelection() {
        binding.tvTypeDistance.isSelected = currentTarget == TrainTargetType.Distance
        binding.tvTypeDate.isSelected = currentTarget == TrainTargetType.Time
        binding.viewLoopDuration.visibility =
            if (currentTarget == TrainTargetType.Time) VISIBLE else GONE

        if (currentTarget == TrainTargetType.Time) {
            // Switching to Time hides the keyboard that the distance field may have opened.
            KeyboardX().hideKeyboard(binding.edtDistance)

            // The selection is set just above, so in this branch tvTypeDistance is unselected and
            // the time text is always shown.
            binding.tvTimeValue.visibility =
                if (binding.tvTypeDistance.isSelected) GONE else VISIBLE
            binding.layoutDistanceValue.visibility = GONE
        } else {
            binding.tvTimeValue.visibility = GONE
            binding.layoutDistanceValue.visibility = VISIBLE

            // In this branch tvTypeDistance is selected, so the wheel layout is always hidden.
            binding.layoutLoop.visibility =
                if (binding.tvTypeDistance.isSelected) GONE else VISIBLE
        }

    }

    fun changeType(type: TrainTargetType) {
        currentTarget = type
        updateTypeSelection()
        updateValueDisplay()
        // Reports the stored value of the new type, for example switching back to Time after
        // picking 90 seconds reports 90.
        onTargetValueChange?.invoke(typeValueMap[currentTarget] ?: 0L)
    }

    fun setupTypeAndValue(type: TrainTargetType, value: Long) {
        currentTarget = type
        // The map is written before the widgets change, so changeType later reports this value for
        // the type.
        typeValueMap[type] = value

        when (type) {

            TrainTargetType.Distance -> {
                // Distance is stored in thousandths of the typed unit, so 5500 shows as "5.5"; setText
                // fires the watcher, which stores the shown value back.
                binding.edtDistance.setText((value.toFloat() / DISTANCE_UNIT_MULTIPLIER).toString())
            }

            TrainTargetType.Time -> {
                // Seconds are split back into the wheels, for example 3723 becomes 1 hour, 2
                // minutes and 3 seconds.
                currentHourIndex = value.toInt() / 3600
                currentMinIndex = (value.toInt() % 3600) / 60
                currentSecIndex = value.toInt() % 60
                binding.wheelHour.setCurrentItem(currentHourIndex)
                binding.wheelMinute.setCurrentItem(currentMinIndex)
                binding.wheelSecond.setCurrentItem(currentSecIndex)
            }
        }

        updateTypeSelection()
        // Unlike changeType, this does not call onTargetValueChange directly; only the distance
        // watcher or wheel listeners may report the new value.
        updateValueDisplay()
    }

    companion object {

        /**
         *  单位为为 m, 这里会转换convert为米.
         */
        private const val DISTANCE_UNIT_MULTIPLIER = 1000L

        private const val MAX_DISTANCE = 43

        /**
         *  时分钟最大可选时间.
         */
        private const val MAX_HOUR_MIN_SEC = 59

        private const val SECONDS_PER_HOUR = 3600
        private const val SECONDS_PER_MINUTE = 60
    }
}
