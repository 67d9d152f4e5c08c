/*
 * Shows a bottom sheet where the user enters a name and ID card number to look up race scores, and
 * builds an agreement line with links. onCreate binds the inflated layout and then calls
 * setupView, which reads every view through that binding. The submit button passes this dialog and
 * both trimmed inputs to the caller's callback. The callback then decides what to do next,
 * including whether to dismiss.
 */
package cool.dingstock.running.ui.competition.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextPaint
import android.view.View
import app.resources.ColorRes
import app.resources.LayoutRes
import cool.dingstock.running.common.base.BaseBottomDialog
import cool.dingstock.running.data.repository.DrcRepository
import cool.dingstock.running.databinding.DialogLayoutScoreQueryBinding
import cool.dingstock.running.ui.login.CommonUrl
import cool.dingstock.running.utils.getCompatColor
import cool.dingstock.running.utils.span.SpanUtils

/**
 * 成绩查询弹窗
 */
@SuppressLint("ViewConstructor")
class ScoreQueryDialog(context: Context, val clickCallback: (ScoreQueryDialog, String, String) -> Unit) : BaseBottomDialog(context, LayoutRes.dialog_layout_score_query) {

    /**
     * lateinit, so any access before onCreate assigns it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogLayoutScoreQueryBinding

    override fun onCreate() {
        super.onCreate()
        // Must come before setupView, because setupView reaches each view through binding.
        binding = DialogLayoutScoreQueryBinding.bind(popupImplView)
        setupView()
    }

    fun setupView() {
        val nameEdt = binding.edtName
        val idCardEdt = binding.edtIdentification
        // Each clear icon is visible only while its field holds text, and tapping it empties that
        // field.
        nameEdt.addClearView(binding.ivClearName)
        idCardEdt.addClearView(binding.ivClearIdentification)

        binding.titleBar.tvTitle.text = "成绩查询"
        binding.titleBar.iconClose.setOnClickListener { dismiss() }
        // This listener never dismisses the dialog. The dialog instance goes to the callback so
        // the caller can close it. Input is trimmed, so " Li " is sent as "Li".
        binding.tvSave.setOnClickListener {
            val s = binding.edtName.text.toString().trim()
            val toString = binding.edtIdentification.text.toString().trim()
            clickCallback.invoke(this@ScoreQueryDialog, s, toString)
        }
        // Each tap flips isSelected, so two taps restore the starting state.
        binding.ivAgreement.setOnClickListener {
            binding.ivAgreement.isSelected = !binding.ivAgreement.isSelected
        }

        val compatColor = getCompatColor(context, ColorRes.color_theme_color)
        // SpanUtils styles the most recently appended segment, so each color and click span
        // applies only to the title just before it.
        SpanUtils.with(binding.tvAgreement)
            .append("提交信息即代表您同意")
            .append("《用户协议》")
            .setForegroundColor(compatColor)
            .setClickSpan(object : SpanUtils.NoRefCopySpan() {
                public override fun onClick(widget: View) {
                    // A new repository is created on every click to load the agreement page and
                    // open it.
                    DrcRepository().loadCommonAndGo(CommonUrl.UserAgreement)
                }

                override fun updateDrawState(ds: TextPaint) {
                    // This replaces the default link look: no highlight background, no underline,
                    // and the theme color stays applied.
                    ds.bgColor = 0
                    ds.isUnderlineText = false
                    ds.color = compatColor
                }
            })
            .append("《隐私政策》")
            .setForegroundColor(compatColor)
            .setClickSpan(object : SpanUtils.NoRefCopySpan() {
                public override fun onClick(widget: View) {
                    DrcRepository().loadCommonAndGo(CommonUrl.PrivacyAgreement)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.bgColor = 0
                    ds.isUnderlineText = false
                    ds.color = compatColor
                }
            })
            .append("授权姓名和身份证信息用于赛事成绩查询并于App内展示")
            .create()
    }
}
