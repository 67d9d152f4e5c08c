/*
 * Phone-number and SMS-code login screen. The user enters a mobile number, requests a code through
 * SmsCheckHelper, types the code and submits, which calls LoginViewModel.login. Any value emitted
 * by the login LiveData stores the trimmed number in AppConfig and closes the screen. Submitting
 * also requires the agreement toggle to be selected; otherwise a consent dialog appears whose
 * confirm button logs in directly. Both the inline agreement text and the dialog carry clickable
 * spans that ask the view model to open the user or privacy agreement.
 */
package cool.dingstock.running.ui.login

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope

import app.resources.ColorRes

import cool.dingstock.running.common.ToastUtil
import cool.dingstock.running.common.base.BaseActivity
import cool.dingstock.running.common.base.dialog.DLCommonDialog
import cool.dingstock.running.common.extension.fullScreen
import cool.dingstock.running.data.repository.SmsCheckHelper
import cool.dingstock.running.databinding.ActivityLoginBinding
import cool.dingstock.running.manager.config.AppConfig
import cool.dingstock.running.utils.getCompatColor
import cool.dingstock.running.utils.span.SpanUtils

import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LoginActivity : BaseActivity<ActivityLoginBinding>() {

    /**
     * Inflated on first access; the synchronized lazy guarantees a single inflation even if two
     * threads reach it at once.
     */
    override val binding: ActivityLoginBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityLoginBinding.inflate(layoutInflater)
    }

    /**
     * Activity-scoped view model from viewModels(), so it survives configuration changes and keeps
     * feeding the login LiveData.
     */
    private val viewModel: LoginViewModel by viewModels()

    private fun observerDataChange() {
        // Any emission counts as a successful login: the emitted value is ignored, the number
        // currently in the field is trimmed and saved, and the activity finishes.
        viewModel.getLoginLiveData().observe(this) {
            AppConfig.updateMobile(binding.edtMobile.text.toString().trim())
            finish()
        }
    }

    private fun setupView() {
        binding.edtMobile.requestFocus()
        // An empty number is rejected with a toast before any helper is created; each valid click
        // builds a new helper bound to the activity's lifecycle scope.
        binding.tvCaptcha.setOnClickListener {
            if (binding.edtMobile.text.toString().isEmpty()) {
                ToastUtil.shortMsg("请输入手机号码")
                return@setOnClickListener
            }
            val cs = lifecycleScope
            // The first callback shows the helper's message as a toast; the second, run once the
            // code is sent, moves focus to the code field and starts the countdown on the request
            // button.
            SmsCheckHelper(this@LoginActivity, cs).checkAndSendCaptcha(binding.edtMobile.text.toString(),
            { msg ->
                ToastUtil.shortMsg(msg)
            },
            {
                binding.edtCaptcha.requestFocus()
                binding.tvCaptcha.startCountDown()
            })
        }

        // Both watchers recompute the same condition from their own side, so the submit button is
        // enabled only when the number is exactly 11 characters and the code is non-empty; for
        // example a 10-digit number with code 1234 leaves it disabled.
        binding.edtMobile.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                binding.btnSendCaptcha.isEnabled =
                    s.toString().length == 11 && binding.edtCaptcha.text.toString().isNotEmpty()
            }
        })

        binding.edtCaptcha.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                binding.btnSendCaptcha.isEnabled =
                    s.toString().isNotEmpty() && binding.edtMobile.text.toString().length == 11
            }
        })

        // Validation order is empty number, empty code, then consent; when consent is missing the
        // dialog is shown instead of logging in.
        binding.btnSendCaptcha.setOnClickListener {
            if (binding.edtMobile.text.toString().isEmpty()) {
                ToastUtil.shortMsg("请输入手机号码")
                return@setOnClickListener
            }
            if (binding.edtCaptcha.text.toString().isEmpty()) {
                ToastUtil.shortMsg("请输入验证码")
                return@setOnClickListener
            }
            if (!binding.ivAgreement.isSelected) {
                showAgreementDialog()
                return@setOnClickListener
            }
            if (!binding.ivAgreement.isSelected) {
                ToastUtil.shortMsg("请同意相关协议")
                return@setOnClickListener
            }
            // The code is trimmed but the number is passed exactly as typed.
            viewModel.login(
                binding.edtMobile.text.toString(), binding.edtCaptcha.text.toString().trim()
            )
        }
        binding.ivClose.setOnClickListener {
            finish()
        }
        // The selected state of this view is the consent flag checked before login.
        binding.ivAgreement.setOnClickListener {
            it.toggle()
        }
        binding.tvAgreement.run {
            val txt = "登录即代表您同意《用户协议》、《隐私协议》"
            val strSpan = SpannableString(txt)
            // Each bracketed title is 6 characters long, hence the +6 ends below: the prefix is 8
            // characters, so the user agreement spans 8 to 14, and after the separator at 14 the
            // privacy agreement spans 15 to 21, the end of the 21-character string.
            val startIndex = txt.indexOf("《用户协议》")
            val pStartIndex = txt.indexOf("《隐私协议》")
            val spanUserAgreement = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    viewModel.commonUrl(CommonUrl.UserAgreement)
                }

                override fun updateDrawState(ds: TextPaint) {
                    // Draws the link in the theme colour with no underline.
                    ds.color =
                        binding.tvAgreement.resources.getColor(ColorRes.color_theme_color)
                    ds.isUnderlineText = false
                }
            }
            val spanPrivacy = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    viewModel.commonUrl(CommonUrl.PrivacyAgreement)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color =
                        binding.tvAgreement.resources.getColor(ColorRes.color_theme_color)
                    ds.isUnderlineText = false
                }
            }
            strSpan.setSpan(spanUserAgreement, startIndex, startIndex + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            strSpan.setSpan(spanPrivacy, pStartIndex, pStartIndex + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            text = strSpan
            // LinkMovementMethod is what routes taps to the ClickableSpan onClick calls, and the
            // transparent highlight colour hides the tap highlight.
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = Color.TRANSPARENT
        }
        lifecycleScope.launch {
            delay(400)
        }
    }
    /**
     * Consent dialog with the same two links built through SpanUtils; agreeing logs in with the
     * current field values without selecting the agreement toggle, and disagreeing runs an empty
     * handler.
     */
    private fun showAgreementDialog() {
        DLCommonDialog.Builder(this)
            .specialContent(
                SpanUtils().append("登录即代表您同意")
                    .append("《用户协议》")
                    .setForegroundColor(getCompatColor(ColorRes.color_theme_color))
                    .setClickSpan(object : SpanUtils.NoRefCopySpan() {
                        override fun onClick(widget: View) {
                            super.onClick(widget)
                            viewModel.commonUrl(CommonUrl.UserAgreement)
                        }

                        public override fun updateDrawState(ds: TextPaint) {
                            // Clearing the background colour and the underline keeps the link
                            // looking like plain coloured text.
                            ds.bgColor = 0
                            ds.setColor(this@LoginActivity.getCompatColor(ColorRes.color_theme_color))
                            ds.setUnderlineText(false)
                        }
                    })
                    .append("《隐私政策》")
                    .setForegroundColor(getCompatColor(ColorRes.color_theme_color))
                    .setClickSpan(object : SpanUtils.NoRefCopySpan() {
                        override fun onClick(widget: View) {
                            super.onClick(widget)
                            viewModel.commonUrl(CommonUrl.PrivacyAgreement)
                        }

                        public override fun updateDrawState(ds: TextPaint) {
                            ds.bgColor = 0
                            ds.setColor(this@LoginActivity.getCompatColor(ColorRes.color_theme_color))
                            ds.setUnderlineText(false)
                        }
                    })
                    .create()
            )
            .confirmTxt("同意")
            .cancelTxt("不同意")
            .onCancelClick {
            }
            .onConfirmClick {
                viewModel.login(
                    binding.edtMobile.text.toString(), binding.edtCaptcha.text.toString().trim()
                )
            }
            .build()
            .show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window setup runs before the views are wired and before the login observer is attached.
        fullScreen()
        val insetsController = WindowCompat.getInsetsController(window, window.decorView)
        insetsController.hide(WindowInsetsCompat.Type.navigationBars())
        setupView()
        observerDataChange()
    }

    override fun onPostResume() {
        super.onPostResume()
    }
}

/**
 * Flips the selected state; used as the tap handler for the agreement toggle.
 */
fun View.toggle() {
    isSelected = !isSelected
}
