/*
 * Shows a bottom sheet with two add choices and a cancel row, and reports the chosen kind as a
 * number through a caller-set callback. Each choice calls the callback before it dismisses the
 * sheet. Dismissal then clears the callback, so the callback must be assigned again after each
 * dismissal.
 */
package cool.dingstock.running.ui.training.create.dialog

import android.content.Context
import cool.dingstock.running.common.base.BaseBottomDialog
import cool.dingstock.running.common.extension.dpToPx
import cool.dingstock.running.databinding.TrainningDialogAddBinding
import cool.dingstock.running.ui.about.adaptNavBar
import app.resources.LayoutRes

class DialogTrainingAdd(mContext: Context) :
    BaseBottomDialog(mContext, LayoutRes.trainning_dialog_add) {

    private lateinit var viewBinding: TrainningDialogAddBinding

    /**
     * Receives 1 when the single-action row is tapped and 2 when the group row is tapped; stays
     * null until the caller sets it.
     */
    var onAddCallback: ((Int) -> Unit)? = null

    override fun onCreate() {
        super.onCreate()
        viewBinding = TrainningDialogAddBinding.bind(getPopupImplView())
        viewBinding.run {
            layoutCancel.adaptNavBar(20.dpToPx(context))
            tvCancel.setOnClickListener { dismiss() }
            layoutAddSingle.setOnClickListener {
                onAddCallback?.invoke(1)
                dismiss()
            }
            layoutAddGroup.setOnClickListener {
                onAddCallback?.invoke(2)
                dismiss()
            }
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        // Clearing the callback here means the dialog no longer holds the caller's lambda once it
        // has closed.
        onAddCallback = null
    }
}
