/*
 * Lets the user edit one training action (type, target and strength) and returns it to the caller.
 * onCreate reads the allowed types and any existing data from the intent extras and copies that
 * data into trainingItemEntity. It then binds three editor views whose listeners write every
 * change straight back into the entity. Saving is refused while the target value is 0; otherwise
 * the entity goes back as the data_return extra with RESULT_OK and the activity finishes.
 */
package cool.dingstock.running.ui.training.edit

import android.content.Intent
import android.os.Bundle

import cool.dingstock.running.common.ToastUtil
import cool.dingstock.running.common.base.BaseActivity
import cool.dingstock.running.common.extension.dpToPx
import cool.dingstock.running.databinding.ActivityTrainingEditBinding
import cool.dingstock.running.ui.about.adaptNavBar
import cool.dingstock.running.ui.training.create.data.CreateTrainingItemEntity
import cool.dingstock.running.ui.training.create.data.TrainType
import cool.dingstock.running.utils.Log

class EditActionActivity : BaseActivity<ActivityTrainingEditBinding>() {

    override val binding: ActivityTrainingEditBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityTrainingEditBinding.inflate(layoutInflater)
    }

    private var availableTrainTypes: ArrayList<TrainType> = arrayListOf()
    /**
     * Lazy, so the default type is read from availableTrainTypes on first use. That use must come
     * after onCreate fills the list, or the entity keeps its own default type.
     */
    private val trainingItemEntity by lazy {
        CreateTrainingItemEntity().also {
            it.trainType = availableTrainTypes.firstOrNull() ?: it.trainType
        }
    }

    private var initData: CreateTrainingItemEntity? = null

    /**
     * Replaces the entity's type, strength and target with those of data. It must run before
     * setupViews so that the editors show the copied values.
     */
    private fun copyInitDataToEntity(data: CreateTrainingItemEntity) {
        trainingItemEntity.trainType = data.trainType
        trainingItemEntity.strength = data.strength
        trainingItemEntity.target = data.target
    }



    private fun handleSave() {
        // A target value of 0L blocks saving: a toast is shown and the activity stays open.
        if (trainingItemEntity.target.targetValue == 0L) {
            ToastUtil.shortMsg("未设置目标值")
            return
        }
        Intent().apply {
            putExtra("data_return", trainingItemEntity)
            // The result is set before finish so that the caller receives the entity under
            // data_return.
            setResult(RESULT_OK, this)
             finish()
        }
    }

    private fun initViews() {
        // Passes 20 dp converted to pixels for this screen's density.
        binding.scorllParent.adaptNavBar(20.dpToPx(this))
        setupClickListeners()
    }

    private fun setupClickListeners() {
        binding.appBar.binding.tvRight.setOnClickListener {
            handleSave()
        }
    }

    private fun setupTrainActionView() {
        binding.trainActionView.apply {
            setupAvailableTrainTypes(availableTrainTypes)
            // The editor starts on the entity's current type, which is the copied type when edit
            // data was passed.
            setupCurrentType(trainingItemEntity.trainType)
            onTypeChangedListener = {
                trainingItemEntity.trainType = it
            }
        }
    }

    private fun setupTrainStrengthView() {
        binding.trainStrength.apply {
            setupTypeAndValue(
                trainingItemEntity.strength.strengthType,
                trainingItemEntity.strength.strengthValue,
                trainingItemEntity.strength.strengthValueL,
                trainingItemEntity.strength.strengthValueH
            )
            onTypeChangedListener = {
                trainingItemEntity.strength.strengthType = it
            }
            // The wheel reports the single value and the low and high bounds together, and all
            // three are stored each time.
            onWheelSelectedListener = { value, min, max ->
                Log.d("EditActionActivity", "setupTrainStrengthView: $value $min $max")
                trainingItemEntity.strength.strengthValue = value
                trainingItemEntity.strength.strengthValueL = min
                trainingItemEntity.strength.strengthValueH = max
            }
        }
    }

    private fun setupTrainTargetView() {
        binding.trainTarget.apply {
            setupTypeAndValue(
                trainingItemEntity.target.targetType,
                trainingItemEntity.target.targetValue
            )
            onTargetValueChange = {
                trainingItemEntity.target.targetValue = it
            }
            onTypeChangedListener = {
                trainingItemEntity.target.targetType = it
            }
        }
    }

    private fun setupViews() {
        setupTrainActionView()
        setupTrainTargetView()
        setupTrainStrengthView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 获取传入的可用训练类型列表
        availableTrainTypes = intent.extras?.getParcelableArrayList("availableTypes") ?: arrayListOf()
        initData = intent.extras?.getParcelable("hasEditData")
        initViews()
        initData?.let {
            copyInitDataToEntity(it)
        }

        setupViews()
    }
}
