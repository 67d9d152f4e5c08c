package cool.dingstock.running.ui.agreement

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import cool.dingstock.running.databinding.DialogQuitBinding

/**
 * Asked after the privacy consent is declined: agree after all ([onAgree]) or leave ([onQuit]).
 * One that the system puts back after the screen is recreated has no actions, so its buttons only
 * close it; the recreated starter asks for consent again.
 */
class QuitConfirmDialog(
    private val onAgree: () -> Unit = {},
    private val onQuit: () -> Unit = {}
) : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogQuitBinding.inflate(inflater, container, false)
        binding.tvContent.text = "不同意隐私政策将无法使用DRC的服务。"
        binding.tvAgreement.text = "同意并继续"
        binding.tvDisagreement.text = "退出应用"
        binding.tvAgreement.setOnClickListener {
            dismiss()
            onAgree()
        }
        binding.tvDisagreement.setOnClickListener {
            dismiss()
            onQuit()
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
