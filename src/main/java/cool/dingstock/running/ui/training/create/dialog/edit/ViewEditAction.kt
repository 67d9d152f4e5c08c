/*
 * Custom LinearLayout that lets the user pick a TrainType from a WheelView inside layoutPaceLoop;
 * tapping tvValue opens and closes it. The wheel's adapter reads dataList on every call, so
 * setupAvailableTrainTypes changes the offered types by refilling that list and notifying the
 * adapter. A wheel selection updates currentType, currentIndex, the tvValue text and the wheel
 * position, then invokes onTypeChangedListener. The public setupCurrentType overloads make the
 * same updates but do not themselves invoke the listener.
 */
package cool.dingstock.running.ui.training.create.dialog.edit

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import cool.dingstock.running.databinding.TrainViewEditActionTypeBinding
import cool.dingstock.running.ui.training.create.data.TrainType
import cool.dingstock.running.ui.view.wheel.WheelView

class ViewEditAction @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = TrainViewEditActionTypeBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * Invoked only from the wheel's selection callback, after the view state has been updated.
     */
    var onTypeChangedListener: ((TrainType) -> Unit)? = null

    /**
     * Starts as every TrainType entry. The adapter and the selection listener both index into this
     * list, so positions from the wheel refer to its current contents.
     */
    private var dataList: MutableList<TrainType> = TrainType.entries.toMutableList()


    /**
     * WarmUp and 0 are initial values only; init writes neither to tvValue nor to the wheel.
     */
    private var currentType: TrainType = TrainType.WarmUp
    private var currentIndex: Int = 0

    init {
        // 设置基础视图
        setupViews()
        // 设置WheelView
        setupWheelView()
    }

    /**
     * 创建WheelView的适配器
     */
    private fun createWheelAdapter(): WheelView.Adapter {
        // Returns null for positions outside dataList, so a position that no longer exists after
        // the list shrinks does not throw.
        return object : WheelView.Adapter() {
            override fun getItemCount(): Int {
                return dataList.size
            }

            override fun getItem(position: Int): String? {
                return if (position >= 0 && position < dataList.size) {
                    dataList[position].title
                } else null
            }
        }
    }

    /**
     * 创建选中项监听器
     */
    private fun createItemSelectedListener(): WheelView.OnItemSelectedListener {
        return object : WheelView.OnItemSelectedListener {
            override fun onItemSelected(wheelView: WheelView?, position: Int) {
                // Positions outside the current list are ignored, so they cause no update and no
                // callback.
                if (position >= 0 && position < dataList.size) {
                    currentType = dataList[position]
                    setupCurrentType(currentType, position)
                    onTypeChangedListener?.invoke(currentType)
                }
            }
        }
    }

    /**
     * 设置基础视图
     */
    private fun setupViews() {
        binding.tvValue.setOnClickListener {
            toggleWheelVisibility()
        }
    }

    /**
     * 设置WheelView
     */
    private fun setupWheelView() {
        binding.wheelView.apply {
            // 设置适配器和监听器
            adapter = createWheelAdapter()
            addOnItemSelectedListener(createItemSelectedListener())

            // 初始化显示
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * 切换WheelView的显示状态
     */
    private fun toggleWheelVisibility() {
        // Visibility alternates between VISIBLE and GONE. GONE, unlike INVISIBLE, means the closed
        // wheel takes no layout space.
        val isVisible = binding.layoutPaceLoop.visibility == View.VISIBLE
        val targetVisibility = if (isVisible) View.GONE else View.VISIBLE
        binding.layoutPaceLoop.visibility = targetVisibility

        // 根据显示状态更新 selected
        binding.tvValue.isSelected = targetVisibility == View.VISIBLE
    }

    /**
     * 设置可用的训练类型列表
     */
    fun setupAvailableTrainTypes(types: List<TrainType>) {
        // The adapter reads dataList on each call, so notifying after the refill makes the wheel
        // show the new entries. currentType and currentIndex are not changed here.
        dataList.clear()
        dataList.addAll(types)
        binding.wheelView.adapter?.notifyDataSetChanged()
    }

    /**
     * 设置当前训练类型
     */
    fun setupCurrentType(type: TrainType) {
        // indexOf finds the first matching entry. A type missing from dataList leaves everything
        // unchanged, for example after setupAvailableTrainTypes has removed it.
        val index = dataList.indexOf(type)
        if (index != -1) {
            setupCurrentType(type, index)
        }
    }

    /**
     * 设置当前训练类型（使用指定索引）
     */
    fun setupCurrentType(type: TrainType, index: Int) {
        // An index outside dataList is ignored. The caller must pass the index whose entry is
        // type, because the text shows type while the wheel moves to index.
        if (index in dataList.indices) {
            currentType = type
            currentIndex = index
            binding.tvValue.text = type.title
            binding.wheelView.apply {
                currentItem = index
            }
        }
    }
}
