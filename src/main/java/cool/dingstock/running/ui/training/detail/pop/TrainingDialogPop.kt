/*
 * Shows a popup anchored to a view with edit and delete options, and forwards the choice to the
 * PopClickListener given at construction. The binding is set in onCreate before setupView wires up
 * the clicks. Each option calls its listener method and then dismisses the popup.
 */
package cool.dingstock.running.ui.training.detail.pop

import android.content.Context

import com.lxj.xpopup.core.AttachPopupView

import cool.dingstock.running.databinding.TrainingDetailPopBinding

import app.resources.LayoutRes

class TrainingDialogPop(context: Context, var popClickListener: PopClickListener) :
    AttachPopupView(context) {
    override fun getImplLayoutId(): Int {
        return LayoutRes.training_detail_pop
    }
    private lateinit var binding: TrainingDetailPopBinding
    override fun onCreate() {
        super.onCreate()
        binding = TrainingDetailPopBinding.bind(popupImplView)
        setupView()
    }

    private fun setupView() {
        binding.viewEdit.setOnClickListener {
            popClickListener.onClickEdit()
            dismiss()
        }
        binding.viewDelete.setOnClickListener {
            popClickListener.onClickDelete()
            dismiss()
        }
    }

    interface PopClickListener {
        fun oncClickShare()
        fun onClickEdit()
        fun onClickDelete()
    }

}
