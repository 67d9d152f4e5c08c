/*
 * A bottom-sheet dialog for editing a workout's title, active duration, distance and bound shoes,
 * which submits the edits through the repository. onCreate binds the layout and calls setupView to
 * wire every widget. The duration and distance pickers write corrections into fixDuration and
 * fixDistance. The shoe chooser is filled by fetchGears and stores its pick in hasChooseShoes.
 * updateWorkoutDetail merges these overrides with the original data, sends the update, posts an
 * EventUpdateWorkoutDetail and closes the dialog.
 */
package cool.dingstock.running.ui.workout.dialog

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.lxj.xpopup.XPopup
import cool.dingstock.running.R
import cool.dingstock.running.common.ToastUtil
import cool.dingstock.running.common.base.BaseBottomDialog
import cool.dingstock.running.common.base.dialog.dismissLoading
import cool.dingstock.running.common.base.dialog.showErr
import cool.dingstock.running.common.base.dialog.showLoading
import cool.dingstock.running.data.event.EventUpdateWorkoutDetail
import cool.dingstock.running.data.model.WorkoutDetailEntity
import cool.dingstock.running.data.model.gear.GearEntity
import cool.dingstock.running.data.model.req.ModifyWorkoutEntity
import cool.dingstock.running.data.repository.DrcRepository
import cool.dingstock.running.databinding.WorkoutLayoutDialogEditBinding
import cool.dingstock.running.ui.gear.choose.ChooseShoesDialog
import cool.dingstock.running.utils.keyboard.KeyboardX
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onStart
import org.greenrobot.eventbus.EventBus

/**
 * activity supplies the coroutine scope and the host for loading and error UI, while data holds
 * the unedited workout that serves as the fallback for every field.
 */
class WorkoutEditDialog(
    var mContext: Context, val activity: AppCompatActivity, val data: WorkoutDetailEntity,
) :
    BaseBottomDialog(mContext, R.layout.workout_layout_dialog_edit) {

    private lateinit var binding: WorkoutLayoutDialogEditBinding
    private val repository = DrcRepository()

    /**
     * Null means the value was not touched, and updateWorkoutDetail then uses
     * data.summary.activeDuration or data.summary.distance instead.
     */
    private var fixDuration: Long? = null
    private var fixDistance: Float? = null

    /**
     * Null means no selection, and updateWorkoutDetail then falls back to data.gear's id, so
     * clearing the choice keeps the shoes already bound to the workout.
     */
    private var hasChooseShoes: GearEntity? = null

    /**
     * Each call launches a new load in the activity's scope, and every list the flow emits opens
     * its own chooser dialog.
     */
    private fun fetchGears() {
        activity.lifecycleScope.launch {
            repository.getUserGears(0, false).onStart {
                showLoading(activity)
            }.catch {
                showErr(activity, it.message ?: "")
            }.collectLatest {
                dismissLoading(activity)
                // Preselect the gear already bound to this workout
                data.gear?.let { shoesId ->
                    hasChooseShoes = it.firstOrNull { equipment ->
                        equipment.id == shoesId.id
                    }
                }
                showEquipment(it)
            }
        }
    }

    /**
     * The keyboard is only hidden when the title field holds focus, so other fields are left
     * alone.
     */
    private fun hideInput() {
        if (binding.tvNickname.isFocused) {
            binding.tvNickname.clearFocus()
            val helper = KeyboardX()
            helper.hideKeyboard(binding.tvNickname)
        }
    }

    private fun setupView() {
        binding.ivClear.setOnClickListener {
            binding.tvNickname.setText("")
        }
        binding.tvNickname.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // The text is trimmed first, so a title of only spaces hides the clear button.
            override fun afterTextChanged(s: Editable?) {
                binding.ivClear.visibility =
                    if (s?.trim()?.isNotEmpty() == true) View.VISIBLE else View.GONE
            }
        })
        binding.tvNickname.setText(data.getWorkoutTitle())
        // Any exception from moving the cursor to the end is swallowed, so the rest of setupView
        // still runs.
        try {
            binding.tvNickname.setSelection(data.getWorkoutTitle().length)
        } catch (e: Exception) {

        }
        binding.viewDuration.setupTitle("用时", "时间修正不超过 5 min", data.summary.activeDuration)
        // When either picker's visibility changes, the other picker's wheel and the keyboard are
        // hidden, so only one input stays open at a time.
        binding.viewDuration.afterVisibleChange = {
            binding.viewDistance.hideWheelView()
            hideInput()
        }
        binding.viewDuration.durationChange = {
            this.fixDuration = it
        }
        binding.viewDistance.setupTitle("距离", "距离修正不超过 1 km", data.summary.distance)
        binding.viewDistance.afterVisibleChange = {
            binding.viewDuration.hideWheelView()
            hideInput()
        }
        binding.viewDistance.distanceChange = {
            this.fixDistance = it
        }
        // Exactly one of the add-gear row and the gear card is visible, chosen by whether the
        // workout already has gear.
        binding.layoutWorkoutAddGear.visibility = if (data.gear == null) View.VISIBLE else View.GONE
        binding.viewGear.visibility = if (data.gear == null) View.GONE else View.VISIBLE
        data.gear?.let {
            binding.viewGear.setupGearInfo(it)
        }
        binding.viewGear.onClickChangeGear = {
            fetchGears()
        }
        binding.layoutWorkoutAddGear.setOnClickListener {
            fetchGears()
        }
        binding.tvConfirm.setOnClickListener {
            updateWorkoutDetail()
        }
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
    }

    private fun showEquipment(data: List<GearEntity>) {
        val chooseShoesDialog =
            ChooseShoesDialog(
                context,
            )
        chooseShoesDialog.setupCallback {
            hasChooseShoes = it
            // For a null pick the gear card is left unchanged, and the add row shows again only if
            // the workout had no gear to begin with.
            if (it == null) {
                binding.layoutWorkoutAddGear.visibility = if (this.data.gear == null) View.VISIBLE else View.GONE
            } else {
                binding.viewGear.updateGear(it)
                binding.viewGear.visibility = View.VISIBLE
                binding.layoutWorkoutAddGear.visibility = View.GONE
            }
        }
        chooseShoesDialog.setupTipsNeedShow(false)
        chooseShoesDialog.setupData(hasChooseShoes, data)
        XPopup.Builder(context)
            .navigationBarColor(context.getColor(R.color.color_bg_app))
            .asCustom(chooseShoesDialog)
            .show()
    }

    private fun updateWorkoutDetail() {
        val nickName = binding.tvNickname.text.toString().trim()
        // For example, if nothing was picked and data.gear is null, gearId stays null.
        val gearId = if (hasChooseShoes != null) hasChooseShoes?.id else data.gear?.id
        val distance = fixDistance ?: data.summary.distance
        val duration = fixDuration ?: data.summary.activeDuration
        // A missing workout type or id is sent as an empty string rather than null.
        val body = ModifyWorkoutEntity(nickName, data.type ?: "", gearId, distance, duration)
        activity.lifecycleScope.launch {
            repository.updateWorkoutDetail(data.id ?: "", body).onStart {
                showLoading(activity)
            }.catch {
                showErr(activity, it.message ?: "")
            }.collectLatest {
                dismissLoading(activity)
                ToastUtil.shortMsg("修改成功")
                EventBus.getDefault().post(
                    EventUpdateWorkoutDetail(data.id ?: "")
                )
                dismiss()
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // The binding must exist before setupView runs, because every listener there reads it.
        binding = WorkoutLayoutDialogEditBinding.bind(popupImplView)
        setupView()
    }
}
