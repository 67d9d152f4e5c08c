/*
 * A bottom dialog for signing up that collects a name and an identification value. When confirm is
 * tapped, it passes the dialog and both trimmed texts to clickCallback. The confirm handler
 * neither checks the input nor dismisses the dialog, so the callback receives the dialog and can
 * close it. Only the close icon dismisses the dialog from within this code. The agreement text
 * holds two clickable spans, each of which loads a common document through DrcRepository.
 */
package cool.dingstock.running.ui.competition.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.TextPaint
import android.view.View
import app.resources.ColorRes
import app.resources.LayoutRes
import cool.dingstock.running.common.base.BaseBottomDialog
import cool.dingstock.running.data.repository.DrcRepository
import cool.dingstock.running.databinding.DialogLayoutJoinActivityBinding
import cool.dingstock.running.ui.about.adaptNavBar
import cool.dingstock.running.ui.login.CommonUrl
import cool.dingstock.running.utils.getCompatColor
import cool.dingstock.running.utils.span.SpanUtils

@SuppressLint("ViewConstructor")
class DialogJoinActivity(
    context: Context,
    val clickCallback: (DialogJoinActivity, String, String) -> Unit
) : BaseBottomDialog(context, LayoutRes.dialog_layout_join_activity) {

    /**
     * This is assigned in onCreate, so calling setupView any earlier would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogLayoutJoinActivityBinding

    override fun onCreate() {
        super.onCreate()
        binding = DialogLayoutJoinActivityBinding.bind(popupImplView)
        setupView()
    }

    fun setupView() {
        binding.popContent.adaptNavBar()
        // Each input field is paired with its own clear icon.
        binding.edtName.addClearView(binding.ivClearName)
        binding.edtIdentification.addClearView(binding.ivClearIdentification)
        binding.titleBar.tvTitle.text = "报名参加"
        binding.titleBar.iconClose.setOnClickListener { this.dismiss() }
        binding.tvConfirm.setOnClickListener {
            // The text is trimmed, so input made only of spaces reaches the callback as an empty
            // string.
            val name = binding.edtName.text.toString().trim()
            clickCallback.invoke(
                this,
                name,
                binding.edtIdentification.text.toString().trim()
            )
        }
        binding.ivAgreement.setOnClickListener { binding.ivAgreement.isSelected = !binding.ivAgreement.isSelected }
        // The colour is resolved once and reused by both spans, both for the foreground and inside
        // updateDrawState.
        val privacyColor = context.getCompatColor(ColorRes.color_theme_color)
        binding.tvAgreement.let {
            // SpanUtils builds the text in append order, and each setForegroundColor and
            // setClickSpan call styles the segment appended just before it; create() applies the
            // result to the TextView.
            SpanUtils.with(it)
                .append("提交信息即代表您同意")
                .append("《用户协议》")
                .setForegroundColor(privacyColor)
                .setClickSpan(object : SpanUtils.NoRefCopySpan() {
                    override fun onClick(widget: View) {
                        // A new repository instance is created on each tap.
                        DrcRepository().loadCommonAndGo(CommonUrl.UserAgreement)
                    }

                    // This replaces the default link look: no underline, no highlight background,
                    // and the theme colour kept.
                    override fun updateDrawState(ds: TextPaint) {
                        ds.bgColor = Color.TRANSPARENT
                        ds.isUnderlineText = false
                        ds.color = privacyColor
                    }
                })
                .append("《隐私政策》")
                .setForegroundColor(privacyColor)
                .setClickSpan(object : SpanUtils.NoRefCopySpan() {
                    override fun onClick(widget: View) {
                        DrcRepository().loadCommonAndGo(CommonUrl.PrivacyAgreement)
                    }

                    // This matches the styling of the first link, so both links look the same.
                    override fun updateDrawState(ds: TextPaint) {
                        ds.bgColor = Color.TRANSPARENT
                        ds.isUnderlineText = false
                        ds.color = privacyColor
                    }
                })
                .create()
        }
    }
}
