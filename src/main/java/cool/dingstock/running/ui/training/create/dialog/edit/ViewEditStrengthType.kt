/*
 * A form control for choosing a training strength type and then a zone or numeric range for that
 * type, reporting each choice through two public callbacks. Picking a type on the type wheel
 * refills the shared range lists, applies defaults and then refreshes visibility, wheel widths and
 * the title. The min and max wheels keep references to `leftList` and `rightList`, so those lists
 * are only changed in place and then followed by `notifyDataSetChanged`. For the two range types,
 * `viewEditHeart` and `viewEditPace` take the input, and the wheel handlers stop reporting. A
 * keyboard-height collector hides the open wheels whenever the keyboard shows.
 */
package cool.dingstock.running.ui.training.create.dialog.edit

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import cool.dingstock.running.R
import cool.dingstock.running.common.extension.dpToPx
import cool.dingstock.running.data.repository.ZoneHelper
import cool.dingstock.running.databinding.TrainViewEditStrengthTypeBinding
import cool.dingstock.running.helper.RunDataFormatHelper
import cool.dingstock.running.mananger.UserManager
import cool.dingstock.running.ui.setting.pace.PaceZone
import cool.dingstock.running.ui.training.create.data.TrainStrengthType
import cool.dingstock.running.ui.training.create.data.WheelItemData
import cool.dingstock.running.ui.view.wheel.WheelView
import cool.dingstock.running.utils.Log
import cool.dingstock.running.utils.keyboard.KeyboardX
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class ViewEditStrengthType @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with `attachToRoot = true` adds the layout under this LinearLayout, and `bind`
     * then wraps the inflated view.
     */
    internal val binding: TrainViewEditStrengthTypeBinding =
        TrainViewEditStrengthTypeBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.train_view_edit_strength_type, this, true)
        )

    // 当前选中的类型
    private var currentType = TrainStrengthType.IDLE

    // 当前选中的项
    private var minItem: WheelItemData? = null
    /**
     * Set only for range types. For zone types the zone's own `min`/`max` are read from `minItem`
     * instead.
     */
    private var maxItem: WheelItemData? = null

    // 数据源
    private val leftList = mutableListOf<WheelItemData>()
    /**
     * The min and max wheel adapters read these list instances directly. Replacing them with new
     * lists would leave the wheels showing stale data.
     */
    private val rightList = mutableListOf<WheelItemData>()
    /**
     * Each item's `value` is the enum ordinal, not its position in this list. Positions shift when
     * HeartZone or PaceZone is left out.
     */
    private val strengthTypeList = mutableListOf<WheelItemData>()

    // 固定的完整数据列表（用于范围类型的动态过滤）
    private val fullLeftList = mutableListOf<WheelItemData>()
    /**
     * Unfiltered copies of the range values. The constraint methods rebuild `leftList`/`rightList`
     * from these after each selection.
     */
    private val fullRightList = mutableListOf<WheelItemData>()

    // 回调接口
    var onTypeChangedListener: ((TrainStrengthType) -> Unit)? = null
    /**
     * Called with (title, min, max). The heart and pace input views pass "" as the title, and
     * `clearRangeData` passes three nulls to signal the selection was reset.
     */
    var onWheelSelectedListener: ((String?, Int?, Int?) -> Unit)? = null

    /**
     * Holds the keyboard collector so it can be cancelled on detach and restarted on a later
     * attach.
     */
    private var keyboardJob: Job? = null

    /**
     * Order matters: the type list must exist before `setupViews` binds it to a wheel, and both
     * wheels must have adapters before `updateUI` runs.
     */
    init {
        initData()
        setupViews()
        setupClickListeners()
        startKeyboardCollect()
        binding.viewEditHeart.addValueChangeListener(object : HeartInputView.ValueChangeListener {
            override fun onValueChange(min: Int, max: Int) {
                onWheelSelectedListener?.invoke("", min, max)
            }
        })
        binding.viewEditPace.addValueChangeListener(object : PaceInputView.ValueChangeListener {
            override fun onValueChange(min: Int, max: Int) {
                onWheelSelectedListener?.invoke("", min, max)
            }
        })
    }

    /**
     * Starts a coroutine on `MainScope()` so the visibility changes run on the main thread. A
     * height of 0 only means the keyboard closed, so it is ignored.
     */
    private fun startKeyboardCollect() {
        // 键盘弹出时收起滚轮选择器
        keyboardJob = MainScope().launch {
            val keyboard = KeyboardX()
            keyboard.heightFlow().collect {
                if (it > 0) {
                    Log.d(TAG, "keyboard height: $it")
                    binding.layoutStrengthTypeLoop.visibility = GONE
                    binding.layoutStrengthRangeLoop.visibility = GONE
                }
            }
        }
    }

    /**
     * `init` already starts the collector, so the first attach finds it active and starts nothing
     * new. Only a re-attach after `onDetachedFromWindow` starts a new one.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (keyboardJob?.isActive != true) {
            startKeyboardCollect()
        }
    }

    override fun onDetachedFromWindow() {
        keyboardJob?.cancel()
        keyboardJob = null
        super.onDetachedFromWindow()
    }

    /**
     * 清空范围数据
     */
    private fun clearRangeData() {
        // Both the working lists and the full copies are emptied, so no values from the previous
        // type survive into the next one.
        leftList.clear()
        rightList.clear()
        fullLeftList.clear()
        fullRightList.clear()
        minItem = null
        maxItem = null
        // Tells the owner the earlier choice is gone before any new default is reported.
        onWheelSelectedListener?.invoke(null, null, null)
    }

    /**
     * 创建滚轮项选择监听器
     */
    private fun createItemSelectedListener(
        dataList: List<WheelItemData>,
        callback: (WheelItemData) -> Unit
    ): WheelView.OnItemSelectedListener {
        return object : WheelView.OnItemSelectedListener {
            override fun onItemSelected(wheelView: WheelView, index: Int) {
                // The bound check guards against stale indices, because the constraint methods can
                // shrink `dataList` while the wheel still points past its new end.
                if (index < dataList.size) {
                    callback.invoke(dataList[index])
                }
            }
        }
    }

    /**
     * 创建滚轮适配器
     */
    private fun createWheelAdapter(dataList: List<WheelItemData>): WheelView.Adapter {
        return object : WheelView.Adapter() {
            override fun getItem(position: Int): String {
                // The label is built lazily by the item's `format` lambda each time the wheel asks
                // for it.
                return dataList[position].format.invoke()
            }

            override fun getItemCount(): Int {
                return dataList.size
            }
        }
    }

    /**
     * 处理最大值选择变化
     */
    private fun handleMaxSelection(selectedItem: WheelItemData) {
        maxItem = selectedItem
        updateRangeDisplay()
        if (isRangeType()) {
            updateMinRangeConstraint() // 更新左侧最小值约束
        }
        onWheelSelectedListener?.invoke(minItem?.title, minItem?.value, maxItem?.value)
    }

    /**
     * 处理最小值选择变化
     */
    private fun handleMinSelection(selectedItem: WheelItemData) {
        minItem = selectedItem
        updateRangeDisplay()
        if (isRangeType()) {
            updateMaxRangeConstraint() // 更新右侧最大值约束
        }
        when (currentType) {
            TrainStrengthType.HeartZone ->
                onWheelSelectedListener?.invoke(minItem?.title, minItem?.min, minItem?.max)

            TrainStrengthType.PaceZone ->
                onWheelSelectedListener?.invoke(minItem?.title, minItem?.min, minItem?.max)

            TrainStrengthType.HeartRange, TrainStrengthType.PaceRange -> {
            }

            else -> onWheelSelectedListener?.invoke(minItem?.title, minItem?.value, maxItem?.value)
        }
    }

    /**
     * 处理类型选择变化
     */
    private fun handleTypeSelection(selectedItem: WheelItemData) {
        // Works only because `value` holds the ordinal. For example, with HeartZone skipped,
        // PaceZone keeps its own ordinal even though its wheel position is lower.
        currentType = TrainStrengthType.entries[selectedItem.value]
        binding.tvStrengthTypeValue.text = currentType.title
        onTypeChangedListener?.invoke(currentType)

        updateRangeData(currentType)
        // Must run after `updateRangeData`, because defaults are looked up in the freshly filled
        // lists.
        setDefaultValues()
        updateUI()
    }

    /**
     * 隐藏所有选择器
     */
    private fun hideAllSelectors() {
        binding.layoutStrengthTypeLoop.visibility = GONE
        binding.layoutStrengthRangeLoop.visibility = GONE
        binding.tvStrengthTypeValue.isSelected = false
        binding.tvStrengthRangeValue.isSelected = false
    }

    /**
     * 隐藏类型选择器
     */
    private fun hideTypeSelector() {
        binding.layoutStrengthTypeLoop.visibility = GONE
        binding.tvStrengthTypeValue.isSelected = false
    }

    /**
     * 初始化数据
     */
    private fun initData() {
        val hasPace = UserManager.getUser()?.paceZone != null
        val hasHr = UserManager.getUser()?.hrZone != null
        TrainStrengthType.entries.forEach {
            if (it == TrainStrengthType.HeartZone && !hasHr) return@forEach
            if (it == TrainStrengthType.PaceZone && !hasPace) return@forEach
            strengthTypeList.add(
                WheelItemData(it.title, it.ordinal, format = {
                    it.title
                })
            )
        }
    }

    /**
     * 检查是否为范围类型
     */
    private fun isRangeType(): Boolean =
        currentType == TrainStrengthType.HeartRange || currentType == TrainStrengthType.PaceRange

    /**
     * 处理心率区间数据填充
     */
    private fun populateHeartZoneData() {
        // The list index becomes `value`, and the zone's bounds are copied into `min`/`max`. The
        // label depends on which bounds exist: both give "name a-bpm", none give just the name, a
        // missing max gives "name>minbpm", and a missing min gives "name<maxbpm".
        ZoneHelper.userHeartZoneList.forEachIndexed { index, data ->
            leftList.add(WheelItemData(data.name, index, data.min, data.max, format = {
                if (data.min != null && data.max != null) {
                    "${data.name} ${data.min}-${data.max}bpm"
                } else if (data.min == null && data.max == null) {
                    data.name
                } else if (data.max == null) {
                    "${data.name}>${data.min}bpm"
                } else {
                    "${data.name}<${data.max}bpm"
                }
            }))
        }
    }

    /**
     * 填充数字范围数据
     */
    private fun populateNumericRange(
        list: MutableList<WheelItemData>,
        start: Int,
        end: Int
    ) {
        // Inclusive on both ends, so 60..220 gives 161 items with value equal to title.
        for (i in start..end) {
            list.add(WheelItemData("$i", i, format = { "$i" }))
        }
    }

    /**
     * 填充配速范围数据
     */
    private fun populatePaceRange(
        list: MutableList<WheelItemData>,
        start: Int,
        end: Int
    ) {
        // `value` is seconds per kilometre, and only the label is formatted as a pace.
        for (i in start..end) {
            list.add(WheelItemData("$i", i, format = {
                RunDataFormatHelper.formatPace(i.toLong())
            }))
        }
    }

    /**
     * 处理配速区间数据填充
     */
    private fun populatePaceZoneData() {
        // Only `title`, `value` and `format` are set here, so these items carry no bounds of their
        // own.
        leftList.addAll(PaceZone.entries.map { zone ->
            WheelItemData(zone.type, zone.ordinal, format = { "${zone.type} 配速" })
        })
    }

    /**
     * 根据类型填充范围数据
     */
    private fun populateRangeData(type: TrainStrengthType) {
        when (type) {
            TrainStrengthType.HeartZone -> populateHeartZoneData()
            TrainStrengthType.PaceZone -> populatePaceZoneData()
            TrainStrengthType.HeartRange -> {
                // Both sides start identical, and the constraint methods then narrow the working
                // lists against each other.
                populateNumericRange(fullLeftList, 60, 220)
                populateNumericRange(fullRightList, 60, 220)
                leftList.addAll(fullLeftList)
                rightList.addAll(fullRightList)
            }

            TrainStrengthType.PaceRange -> {
                populatePaceRange(fullLeftList, 180, 1200)
                populatePaceRange(fullRightList, 180, 1200)
                leftList.addAll(fullLeftList)
                rightList.addAll(fullRightList)
            }

            // IDLE leaves every list empty, so both range wheels show nothing.
            TrainStrengthType.IDLE -> return
        }
    }

    /**
     * 设置范围默认值
     */
    private fun setDefaultRangeValues(defaultMin: Int, defaultMax: Int) {
        // 设置最小值默认选项
        val minIndex = leftList.indexOfFirst { it.value == defaultMin }
        // Example: HeartRange default 120 in 60..220 is found at index 60. PaceRange default 360
        // in 180..1200 is found at index 180.
        if (minIndex >= 0) {
            minItem = leftList[minIndex]
            binding.wheelMin.setCurrentItem(minIndex)
        } else {
            // 默认选择三分之一处
            if (leftList.isNotEmpty()) {
                // Fallback used only when the default value is missing, e.g. a 9-item list picks
                // index 3.
                minItem = leftList[leftList.size / 3]
                binding.wheelMin.setCurrentItem(leftList.size / 3)
            }
        }

        // 设置最大值默认选项
        val maxIndex = rightList.indexOfFirst { it.value == defaultMax }
        if (maxIndex >= 0) {
            maxItem = rightList[maxIndex]
            binding.wheelMax.setCurrentItem(maxIndex)
        } else {
            // 默认选择三分之二处
            if (rightList.isNotEmpty()) {
                // Same fallback for the max side, e.g. 9 items gives index 6.
                maxItem = rightList[rightList.size * 2 / 3]
                binding.wheelMax.setCurrentItem(rightList.size * 2 / 3)
            }
        }

        updateRangeDisplay()
        // Range types report through their input views, so only non-range types report here.
        if (currentType == TrainStrengthType.HeartRange || currentType == TrainStrengthType.PaceRange) {
            return
        }
        onWheelSelectedListener?.invoke(minItem?.title, minItem?.value, maxItem?.value)
    }

    /**
     * 设置默认值
     */
    private fun setDefaultValues() {
        when (currentType) {
            TrainStrengthType.HeartZone, TrainStrengthType.PaceZone ->
                setDefaultZoneValue(0)

            TrainStrengthType.HeartRange ->
                setDefaultRangeValues(120, 180)

            TrainStrengthType.PaceRange ->
                setDefaultRangeValues(360, 420)  // 6:00/km - 7:00/km (秒/公里)

            else -> {}
        }
    }

    /**
     * 设置区间类型默认值
     */
    private fun setDefaultZoneValue(defaultIndex: Int) {
        if (leftList.isNotEmpty()) {
            // An index past the end falls back to the first zone instead of throwing.
            val index = if (defaultIndex >= leftList.size) 0 else defaultIndex
            minItem = leftList[index]
            binding.wheelMin.setCurrentItem(index)
            updateRangeDisplay()
            if (currentType == TrainStrengthType.HeartZone) {
                onWheelSelectedListener?.invoke(minItem?.title, minItem?.min, minItem?.max)
            } else {
                // For PaceZone this reads `maxItem`, which `clearRangeData` has just set to null
                // on the type-change path.
                onWheelSelectedListener?.invoke(minItem?.title, minItem?.min, maxItem?.max)
            }
        }
    }

    /**
     * 设置点击监听器
     */
    private fun setupClickListeners() {
        binding.tvStrengthTypeValue.setOnClickListener { toggleTypeSelector() }
        binding.tvStrengthRangeValue.setOnClickListener { toggleRangeSelector() }
    }

    /**
     * 设置范围滚轮视图
     */
    private fun setupRangeWheels() {
        // Both wheels start at index 0 and are bound before any data exists. Later fills rely on
        // `notifyDataSetChanged`.
        setupWheelView(binding.wheelMin, 0, leftList, { handleMinSelection(it) })
        setupWheelView(binding.wheelMax, 0, rightList, { handleMaxSelection(it) })
    }

    /**
     * 设置类型滚轮视图
     */
    private fun setupTypeWheel() {
        setupWheelView(binding.wheelType, 0, strengthTypeList, { handleTypeSelection(it) })
    }

    /**
     * 初始化视图
     */
    private fun setupViews() {
        setupTypeWheel()
        setupRangeWheels()
        updateUI()
        // 初始化显示
        binding.tvStrengthTypeValue.text = currentType.title
    }

    /**
     * 设置滚轮视图
     */
    private fun setupWheelView(
        wheelView: WheelView,
        currentIndex: Int,
        dataList: List<WheelItemData>,
        callback: (WheelItemData) -> Unit
    ) {
        wheelView.adapter = createWheelAdapter(dataList)
        wheelView.addOnItemSelectedListener(createItemSelectedListener(dataList, callback))
        wheelView.setCurrentItem(currentIndex)
    }

    /**
     * 切换范围选择器显示
     */
    private fun toggleRangeSelector() {
        // With no type chosen, there are no range values to pick from.
        if (currentType == TrainStrengthType.IDLE) {
            hideAllSelectors() // 如果是IDLE类型，隐藏所有选择器
            return
        }
        hideTypeSelector()
        val isVisible = binding.layoutStrengthRangeLoop.visibility == VISIBLE
        binding.layoutStrengthRangeLoop.visibility = if (isVisible) GONE else VISIBLE
        binding.tvStrengthRangeValue.isSelected = !isVisible
    }

    /**
     * 切换类型选择器显示
     */
    private fun toggleTypeSelector() {
        val isVisible = binding.layoutStrengthTypeLoop.visibility == VISIBLE
        binding.layoutStrengthTypeLoop.visibility = if (isVisible) GONE else VISIBLE
        binding.tvStrengthTypeValue.isSelected = !isVisible

        // Only one wheel panel is open at a time: opening the type wheel closes the range panel.
        if (!isVisible) {
            // 确保范围选择器是隐藏的
            binding.layoutStrengthRangeLoop.visibility = GONE
            binding.tvStrengthRangeValue.isSelected = false
        }
    }

    /**
     * 更新布局可见性
     */
    private fun updateLayoutVisibility() {
        val isIdle = currentType == TrainStrengthType.IDLE
        val isZone = currentType == TrainStrengthType.HeartZone || currentType == TrainStrengthType.PaceZone
        binding.layoutRangeContent.visibility = if (isIdle) GONE else VISIBLE
        binding.wheelMin.visibility = if (isIdle) GONE else VISIBLE
        // Zone types pick a single zone, so only the min wheel and no divider are shown.
        binding.wheelMax.visibility = if (isIdle || isZone) GONE else VISIBLE
        binding.viewLoopDurationDivider.visibility = if (isIdle || isZone) GONE else VISIBLE
        // `isInputModel` types take their values from text inputs, so the wheel panel and the
        // range label are both hidden for them.
        binding.layoutStrengthRangeLoop.visibility = if (isIdle || currentType.isInputModel) GONE else VISIBLE
        binding.viewEditPace.visibility =
            if (currentType == TrainStrengthType.PaceRange) VISIBLE else GONE
        binding.viewEditHeart.visibility =
            if (currentType == TrainStrengthType.HeartRange) VISIBLE else GONE
        binding.tvStrengthRangeValue.visibility = if (currentType.isInputModel) GONE else VISIBLE
        updateUnitVisibility()
    }

    /**
     * 更新最大值范围约束（右侧只能选择大于左侧的值）
     */
    private fun updateMaxRangeConstraint() {
        // Nothing to constrain until a min exists. Example: min 120 leaves `rightList` as 121..220
        // (100 items).
        val currentMin = minItem?.value ?: return
        rightList.clear()
        rightList.addAll(fullRightList.filter { it.value > currentMin })

        // 如果当前最大值小于等于最小值，自动调整
        val currentMax = maxItem?.value
        // With min 120 and max 110, max jumps to 121 at index 0. If the list is empty, the old max
        // is kept as is.
        if (currentMax != null && currentMax <= currentMin && rightList.isNotEmpty()) {
            maxItem = rightList[0]
            binding.wheelMax.setCurrentItem(0)
        } else {
            // Filtering removes items from the head of the list, which shifts positions, so the
            // kept max must be looked up again to stay selected.
            val maxIndex = rightList.indexOfFirst { it.value == currentMax }
            if (maxIndex >= 0) {
                binding.wheelMax.setCurrentItem(maxIndex)
            }
        }
        binding.wheelMax.adapter?.notifyDataSetChanged()
    }

    /**
     * 更新最小值范围约束（左侧只能选择小于右侧的值）
     */
    private fun updateMinRangeConstraint() {
        // Example: max 180 leaves `leftList` as 60..179.
        val currentMax = maxItem?.value ?: return
        leftList.clear()
        // This filter only drops items from the tail of an ascending list, so a min that stays
        // keeps its old index and needs no re-lookup.
        leftList.addAll(fullLeftList.filter { it.value < currentMax })

        // 如果当前最小值大于等于最大值，自动调整
        val currentMin = minItem?.value
        // With max 100 and min 150, min moves to the largest remaining value, 99.
        if (currentMin != null && currentMin >= currentMax) {
            val lastIndex = leftList.size - 1
            if (lastIndex >= 0) {
                minItem = leftList[lastIndex]
                binding.wheelMin.setCurrentItem(lastIndex)
            }
        }
        binding.wheelMin.adapter?.notifyDataSetChanged()
    }

    /**
     * 更新范围数据
     */
    private fun updateRangeData(type: TrainStrengthType) {
        // Clear, fill, notify: the adapters must be notified after the lists change, or the wheels
        // draw the old item count.
        clearRangeData()
        populateRangeData(type)
        updateWheelAdapters()
    }

    /**
     * 更新范围显示
     */
    private fun updateRangeDisplay() {
        val displayText = when (currentType) {
            TrainStrengthType.HeartZone -> {
                // Null when no zone is selected, which leaves the label empty.
                minItem?.getHeartZoneInfo()
            }
            TrainStrengthType.PaceZone -> {
                "${minItem?.title} 配速"
            }

            TrainStrengthType.HeartRange -> {
                "${minItem?.value ?: ""} - ${maxItem?.value ?: ""}bpm"
            }

            else -> {
                // This branch covers PaceRange and IDLE. The max (the slower pace) is shown first,
                // with the nullable values passed straight to the formatter.
                RunDataFormatHelper.formatPace(maxItem?.value?.toLong()) + " -" +
                        RunDataFormatHelper.formatPace(minItem?.value?.toLong())
            }
        }
        binding.tvStrengthRangeValue.text = displayText
    }

    private fun updateTitle() {
        val title = when (currentType) {
            TrainStrengthType.HeartZone, TrainStrengthType.PaceZone -> {
                "区间"
            }

            TrainStrengthType.HeartRange, TrainStrengthType.PaceRange -> {
                "范围"
            }

            TrainStrengthType.IDLE -> ""
        }
        binding.tvTypeTitle.text = title
    }

    /**
     * 更新UI状态
     */
    private fun updateUI() {
        // Visibility runs first, so width changes apply to wheels already in their final shown or
        // hidden state.
        updateLayoutVisibility()
        updateWheelSizes()
        updateTitle()
    }

    /**
     * 更新单位显示
     */
    private fun updateUnitVisibility() {
        val isHeartRange = currentType == TrainStrengthType.HeartRange
        binding.tvUnitLeft.visibility = if (isHeartRange) VISIBLE else GONE
        binding.tvUnitRight.visibility = if (isHeartRange) VISIBLE else GONE
    }

    /**
     * 更新滚轮适配器
     */
    private fun updateWheelAdapters() {
        binding.wheelMin.adapter?.notifyDataSetChanged()
        binding.wheelMax.adapter?.notifyDataSetChanged()
    }

    /**
     * 更新滚轮尺寸
     */
    private fun updateWheelSizes() {
        // Widths are in dp. Zone labels include names and bounds, so one wide wheel is used. Pace
        // labels are wider than bare bpm numbers, so pace wheels are wider than heart-rate wheels.
        when (currentType) {
            TrainStrengthType.HeartZone, TrainStrengthType.PaceZone -> {
                updateWheelWidth(binding.wheelMin, 200)
            }

            TrainStrengthType.HeartRange -> {
                updateWheelWidth(binding.wheelMin, 50)
                updateWheelWidth(binding.wheelMax, 50)
            }

            TrainStrengthType.PaceRange -> {
                updateWheelWidth(binding.wheelMin, 100)
                updateWheelWidth(binding.wheelMax, 100)
            }

            else -> Unit
        }
    }

    /**
     * 更新滚轮宽度
     */
    private fun updateWheelWidth(wheelView: WheelView, widthDp: Int) {
        // Assigning the changed params back to the view makes it lay out again at the new width.
        val layoutParams = wheelView.layoutParams
        layoutParams.width = widthDp.dpToPx(context)
        wheelView.layoutParams = layoutParams
    }

    /**
     * Only moves the type wheel and label. It neither refills range data nor fires
     * `onTypeChangedListener`. The match is by title, and a type hidden from the list leaves the
     * wheel where it was.
     */
    fun changeType(type: TrainStrengthType) {
        currentType = type
        val index = strengthTypeList.indexOfLast { it.title == currentType.title }
        if (index != -1) {
            binding.wheelType.setCurrentItem(index)
        }
        binding.tvStrengthTypeValue.text = currentType.title
    }

    /**
     * Restores a saved selection. `updateRangeData` runs first and reports a cleared selection,
     * then the saved value is applied: zone types match `value` against item titles, and range
     * types hand all three values to their input view.
     */
    fun setupTypeAndValue(
        type: TrainStrengthType,
        value: String?,
        min: Int?,
        max: Int?,
    ) {
        currentType = type
        updateRangeData(type)
        changeType(type)
        when (type) {
            TrainStrengthType.HeartZone, TrainStrengthType.PaceZone -> value?.let { v ->
                val index = leftList.indexOfFirst { it.title == v }
                if (index >= 0) {
                    minItem = leftList[index]
                    binding.wheelMin.setCurrentItem(index)
                }
            }

            TrainStrengthType.HeartRange -> binding.viewEditHeart
                .setupDefaultValue(value, min, max)

            TrainStrengthType.PaceRange -> binding.viewEditPace
                .setupDefaultValue(value, min, max)

            else -> {}
        }
        // Defaults apply only when nothing was saved or the type is IDLE, so a saved zone title
        // that matches no item leaves `minItem` null.
        if (min == null && max == null && value == null || type == TrainStrengthType.IDLE) {
            setDefaultValues()
        }

        // Runs last, so the label and layout reflect whatever selection was restored or defaulted.
        updateRangeDisplay()
        updateUI()
    }

    companion object {
        private const val TAG = "ViewEditStrengthType"
    }
}
