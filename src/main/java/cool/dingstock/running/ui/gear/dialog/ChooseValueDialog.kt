/*
 * Shows a bottom sheet with a wheel of whole-number choices and hands the picked value to
 * `listener` when Save is tapped. `onCreate` binds the layout, then `setupView` fills `dataList`
 * for the chosen type, sets up the wheel and Save, and places the wheel on `currentValue`. Wheel
 * positions index `dataList`, and `targetValue` holds the value that Save sends.
 */
package cool.dingstock.running.ui.gear.dialog

import android.content.Context
import cool.dingstock.running.common.base.BaseBottomDialog
import cool.dingstock.running.config.InRunConfig
import cool.dingstock.running.databinding.GearFragmentSetDistanceBinding
import cool.dingstock.running.ui.about.adaptNavBar
import cool.dingstock.running.ui.view.wheel.WheelView
import app.resources.LayoutRes

/**
 * 数值选择弹窗（距离 / 心率）
 */
class ChooseValueDialog(
    var mContext: Context,
    val chooseType: ChooseType,
    val title: String = "",
    val currentValue: Int,//设置 默认值
    val listener: (Int) -> Unit,
) : BaseBottomDialog(mContext, LayoutRes.gear_fragment_set_distance) {
    private lateinit var binding: GearFragmentSetDistanceBinding

    /**
     * Backs the wheel adapter, so a wheel position is an index into this list; `setupView` only
     * appends to it.
     */
    private val dataList = mutableListOf<Int>()
    /**
     * Value sent on Save. It starts as `currentValue` and follows the wheel, and 0 means no value
     * is set.
     */
    private var targetValue = 0

    override fun onCreate() {
        super.onCreate()
        binding = GearFragmentSetDistanceBinding.bind(popupImplView)
        setupView()
    }

    fun setupView() {
        binding.frameLayout.adaptNavBar()
        targetValue = currentValue
        binding.headerTitle.iconClose.setOnClickListener { dismiss() }
        when (chooseType) {
            ChooseType.Distance -> {
                //设置距离
                ((350..1000 step 50).forEach { dataList.add(it) })
                binding.tvUnit.text = "公里"
                binding.headerTitle.tvTitle.text = "距离"
                binding.loopYear.addOnItemSelectedListener { _, position ->
                    targetValue = dataList[position]
                }

            }

            ChooseType.Heart -> {
                ((InRunConfig.heartStandard.min..InRunConfig.heartStandard.max).forEach { dataList.add(it) })
                binding.tvUnit.text = "bpm"
                binding.headerTitle.tvTitle.text = title.takeIf { it.isNotEmpty() } ?: "最高心率"
                binding.loopYear.addOnItemSelectedListener { _, position ->
                    targetValue = dataList[position]
                }
            }
        }

        binding.loopYear.adapter = object : WheelView.Adapter() {
            override fun getItem(position: Int): String = dataList[position].toString()

            override fun getItemCount(): Int = dataList.size
        }

        binding.tvSave.setOnClickListener {
            // With 0 the dialog closes without calling `listener`.
            if (targetValue == 0) {
                dismiss()
                return@setOnClickListener
            }
            listener(targetValue)
            dismiss()
        }
        // With no default, the first entry counts as chosen and the wheel stays where it is.
        // Otherwise the wheel moves to the value's index, e.g. 500 among the distances is index 3.
        if (targetValue == 0) {
            targetValue = dataList.first()
        } else {
            binding.loopYear.setCurrentItem(dataList.indexOf(targetValue))
        }
    }


    //设置类型
    enum class ChooseType {
        Distance,//距离
        Heart,//心率
    }

}
