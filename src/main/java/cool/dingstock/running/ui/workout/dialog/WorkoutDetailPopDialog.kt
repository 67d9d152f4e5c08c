/*
 * Shows an attached popup with edit, delete and setting actions. Each action calls the matching
 * PopClickListener method and then dismisses the popup. The library inflates the layout returned
 * by getImplLayoutId before onCreate runs, so the binding can only be created there.
 */
package cool.dingstock.running.ui.workout.dialog

import android.content.Context

import com.lxj.xpopup.core.AttachPopupView

import cool.dingstock.running.databinding.WorkoutDialogPopBinding

import app.resources.LayoutRes

class WorkoutDetailPopDialog(context: Context, var popClickListener: PopClickListener) : AttachPopupView(context) {

    private lateinit var binding: WorkoutDialogPopBinding


    private fun setupView() {
        binding.viewEdit.setOnClickListener {
            popClickListener.onClickEdit()
            dismiss()
        }
        binding.viewDelete.setOnClickListener {
            popClickListener.onClickDelete()
            dismiss()
        }
        binding.viewSetting.setOnClickListener {
            popClickListener.onClickSetting()
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return LayoutRes.workout_dialog_pop
    }

    override fun onCreate() {
        super.onCreate()
        // popupImplView exists only after super.onCreate, and binding must be set before
        // setupView, because reading an unset lateinit property throws.
        binding = WorkoutDialogPopBinding.bind(popupImplView)
        setupView()
    }

    interface PopClickListener {
        fun onClickEdit();
        fun onClickDelete();
        fun onClickSetting()
    }
}
