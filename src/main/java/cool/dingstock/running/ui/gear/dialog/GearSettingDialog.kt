/*
 * Bottom menu for one running shoe that offers delete and retire actions. Both actions call back
 * to the caller with this dialog. Delete first asks for confirmation in a `DLCommonDialog`. Retire
 * calls its callback and then closes the sheet.
 */
package cool.dingstock.running.ui.gear.dialog

import android.content.Context
import android.view.View
import cool.dingstock.running.common.base.BaseBottomDialog
import cool.dingstock.running.common.base.dialog.DLCommonDialog
import cool.dingstock.running.databinding.GearLayoutDialogBinding
import cool.dingstock.running.ui.about.adaptNavBar
import app.resources.LayoutRes

/**
 * 跑鞋设置弹窗
 */
class GearSettingDialog(
    mContext: Context,
    var isRetired: Boolean = false,
    val onClickDelete: (GearSettingDialog) -> Unit,
    val onClickRetired: (GearSettingDialog) -> Unit,
) : BaseBottomDialog(mContext, LayoutRes.gear_layout_dialog) {

    private lateinit var binding: GearLayoutDialogBinding

    override fun onCreate() {
        super.onCreate()
        binding = GearLayoutDialogBinding.bind(popupImplView)
        setupView()
    }


    fun setupView() {
        binding.layoutCancel.adaptNavBar()
        // Read only once, at setup, so an already retired shoe never shows the retire action.
        if (isRetired) {
            binding.tvRetired.visibility = View.GONE
        }
        binding.tvDelete.setOnClickListener {
            // Confirming does not close this sheet. `onClickDelete` gets the sheet and must close
            // it if needed.
            DLCommonDialog.Builder(context)
                .titleTxt("提示")
                .content("是否删除该跑鞋？")
                .confirmTxt("删除").setConfirmTxtColor("#E6FF382B")
                .cancelTxt("取消").setCancelTxtColor("#F1FF00")
                .onCancelClick {}
                .onConfirmClick { onClickDelete(this) }
                .build().show()
        }

        binding.tvRetired.setOnClickListener {
            // The callback runs before `dismiss`, so the sheet is still showing while it runs.
            onClickRetired(this)
            dismiss()
        }

        binding.layoutCancel.setOnClickListener { dismiss() }
    }
}
