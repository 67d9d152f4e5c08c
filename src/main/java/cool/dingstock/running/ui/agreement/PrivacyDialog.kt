/*
 * A consent dialog whose two buttons report back through callbacks that the host sets on the
 * instance. onCreateView fills in the text and wires the buttons. Agreeing dismisses the dialog
 * and then runs the agree callback. Disagreeing runs its callback and leaves the dialog open, so
 * the host decides what happens next.
 */
package cool.dingstock.running.ui.agreement

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import cool.dingstock.running.databinding.DialogPrivacyBinding

/**
 * The privacy consent shown on first launch. It can't be dismissed by tapping outside or Back:
 * the user either agrees or disagrees.
 */
class PrivacyDialog : DialogFragment() {

    /**
     * The callbacks are held only on this instance, not in arguments. A fragment the system
     * recreates starts with both set to null, and its buttons call nothing until they are set
     * again.
     */
    private var onAgreement: (() -> Unit)? = null
    private var onDisagreement: (() -> Unit)? = null

    fun setOnAgreement(block: () -> Unit) {
        onAgreement = block
    }

    fun setOnDisagreement(block: () -> Unit) {
        onDisagreement = block
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogPrivacyBinding.inflate(inflater, container, false)
        binding.tvContent.text = CONTENT
        binding.tvAgreement.text = "同意"
        binding.tvDisagreement.text = "不同意"
        binding.tvAgreement.setOnClickListener {
            dismiss()
            onAgreement?.invoke()
        }
        binding.tvDisagreement.setOnClickListener { onDisagreement?.invoke() }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Replaces the window's default background with a transparent one, so only the layout's
        // own background shows around the content.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    companion object {
        private const val CONTENT = "欢迎使用DRC！\n" +
                "我们依据《用户协议》和《隐私政策》处理你的个人信息：为记录跑步轨迹与距离，需要使用你的位置信息；" +
                "为推送训练与活动消息，需要使用设备标识。点击“同意”即表示你已阅读并同意上述协议。"
    }
}
