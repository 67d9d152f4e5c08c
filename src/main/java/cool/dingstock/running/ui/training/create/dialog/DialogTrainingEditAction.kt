/*
 * Shows a bottom sheet that edits one training action in a private working entity and hands that
 * entity to the callback on save. onCreate binds the views, copies any initial data into the
 * working entity, and only then wires the action, target and strength views, so each view starts
 * from the copied values. Each view's listener writes straight into the working entity. Save
 * rejects a zero target value, and otherwise passes the entity out and dismisses.
 */
package cool.dingstock.running.ui.training.create.dialog

import android.content.Context
import cool.dingstock.running.common.ToastUtil
import cool.dingstock.running.common.base.BaseBottomDialog
import cool.dingstock.running.common.extension.dpToPx
import cool.dingstock.running.data.repository.AppConfigManager
import cool.dingstock.running.databinding.TrainningDialogEditActionBinding
import cool.dingstock.running.ui.about.adaptNavBar
import cool.dingstock.running.ui.training.create.data.CreateTrainingItemEntity
import cool.dingstock.running.ui.training.create.data.TrainType
import cool.dingstock.running.utils.Log
import app.resources.LayoutRes

/**
编辑训练动作的弹窗

@param initData 动作数据，如果为null则表示新增动作
@param availableTrainTypes 可用的训练类型列表
 */
class DialogTrainingEditAction(
    mContext: Context,
    private val initData: CreateTrainingItemEntity?,
    private val availableTrainTypes: List<TrainType>,
    private val callBack: (CreateTrainingItemEntity) -> Unit,) : BaseBottomDialog(mContext, LayoutRes.trainning_dialog_edit_action) {
    private lateinit var viewBinding: TrainningDialogEditActionBinding
    /**
     * availableTrainTypes must be non-empty, because first() throws on an empty list when the
     * dialog is constructed.
     */
    private var trainingItemEntity: CreateTrainingItemEntity = CreateTrainingItemEntity().apply {
        trainType = availableTrainTypes.first()
    }

    // 将initData 数据transfer 到trainingItemEntity
    private fun copyInitDataToEntity(data: CreateTrainingItemEntity) {
        // Writes each field into the working entity rather than replacing it with initData, so the
        // views edit the working copy.
        trainingItemEntity.run {
            trainType = data.trainType
            strength.strengthType = data.strength.strengthType
            strength.strengthValue = data.strength.strengthValue
            strength.strengthValueL = data.strength.strengthValueL
            strength.strengthValueH = data.strength.strengthValueH
            target.targetType = data.target.targetType
            target.targetValue = data.target.targetValue
        }
    }

    // 初始化视图
    private fun initViews() {
        // The binding is stored in the field as well, because setupClickListeners and the later
        // setup methods read the field and not this local.
        val viewBinding = TrainningDialogEditActionBinding.bind(getPopupImplView()).also {
            this.viewBinding = it
        }
        viewBinding.run {
            scorllParent.adaptNavBar(20.dpToPx(context))
            setupClickListeners()
        }

    }

    // 设置点击监听器
    private fun setupClickListeners() {
        viewBinding.run {
            tvCancel.setOnClickListener { dismiss() }
            tvSave.setOnClickListener { handleSave() }
        }
    }

    // 处理保存逻辑
    private fun handleSave() {
        // 检查必填的target数值
        if (trainingItemEntity.target.targetValue == 0L) {
            // A target of 0 counts as unset, so nothing is passed on and the dialog stays open.
            ToastUtil.shortMsg("未设置目标值")
            return
        }
        // The callback gets the working entity itself, which is the same object the views wrote
        // into.
        callBack.invoke(trainingItemEntity)
        dismiss()
        Log.d("create",trainingItemEntity.toString())
    }

    // 设置动作视图
    private fun setupTrainActionView() {
        viewBinding.trainActionView.run {
            setupAvailableTrainTypes(availableTrainTypes)
            setupCurrentType(trainingItemEntity.trainType)
            onTypeChangedListener = { trainingItemEntity.trainType = it }
        }
    }

    private fun setupTrainStrengthView() {
        // The wheel listener sets the mid, low and high values together, so a new selection
        // replaces all three at once.
        viewBinding.trainStrength.run {
            // 初始值设置
            setupTypeAndValue(
                trainingItemEntity.strength.strengthType,
                trainingItemEntity.strength.strengthValue,
                trainingItemEntity.strength.strengthValueL,
                trainingItemEntity.strength.strengthValueH
            )

            // 类型变化监听（直接传枚举）
            onTypeChangedListener = { v ->
                trainingItemEntity.strength.strengthType = v
            }

            // 滚轮选择监听（直接赋值）
            onWheelSelectedListener = { mid, leftValue, rightValue ->
                trainingItemEntity.strength.strengthValue = mid
                trainingItemEntity.strength.strengthValueL = leftValue
                trainingItemEntity.strength.strengthValueH = rightValue

            }
        }
    }

    // 目标视图逻辑
    private fun setupTrainTargetView() {
        viewBinding.trainTarget.run {
            setupTypeAndValue(
                trainingItemEntity.target.targetType,
                trainingItemEntity.target.targetValue,
            )
            onTargetValueChange = { v ->
                trainingItemEntity.target.targetValue = v
            }
            onTypeChangedListener = { v ->
                trainingItemEntity.target.targetType = v
            }
        }
    }

    // 设置所有视图
    private fun setupViews() {
        setupTrainActionView()
        setupTrainTargetView()
        setupTrainStrengthView()
    }

    override fun onCreate() {
        super.onCreate()
        AppConfigManager.setup()
        initViews()
        // 如果有初始数据，复制到动作数据中
        initData?.let { copyInitDataToEntity(it) }

        // This call must follow the copy above; called earlier, it would seed the views with
        // default values instead of the loaded ones.
        setupViews()
    }


}
