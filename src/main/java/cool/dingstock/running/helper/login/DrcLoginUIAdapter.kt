/*
 * Reshapes the FlyVerify one-tap login page by hiding the SDK's own title and body and inflating a
 * custom layout into its container. onCreate has to come first: it stores the activity, fetches
 * the SDK views in init, inflates and binds view_login_one, then makes the window draw edge to
 * edge with a transparent status bar. onResume wires the custom views to the hidden SDK views: it
 * copies the masked phone number, forwards the custom login button to the SDK button after copying
 * the agreement tick, and builds the clickable agreement text. The clause links open through
 * AppRoute or DrcRepository, and the switch link goes to the user/login route and closes the auth
 * page.
 */
package cool.dingstock.running.helper.login

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.text.TextPaint
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.Keep
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

import cn.fly.verify.FlyVerify
import cn.fly.verify.ui.component.LoginAdapter

import cool.dingstock.running.common.route.AppRoute
import cool.dingstock.running.common.route.toRoute
import cool.dingstock.running.data.repository.DrcRepository
import cool.dingstock.running.databinding.ViewLoginOneBinding
import cool.dingstock.running.ui.login.CommonUrl
import cool.dingstock.running.utils.span.SpanUtils

import app.resources.ColorRes
import app.resources.LayoutRes
import app.resources.ViewIds

/**
 * 前端UI定制模版
 */
@Keep
class DrcLoginUIAdapter : LoginAdapter() {
    /**
     * Set in onCreate; later members dereference it with !!, so they need onCreate to have run.
     */
    private var act: Activity? = null
    private var vgBody: ViewGroup? = null
    /**
     * init casts the SDK container to LinearLayout, which throws ClassCastException if the SDK
     * supplies another ViewGroup.
     */
    private var vgContainer: LinearLayout? = null
    private var rlTitle: RelativeLayout? = null

    // 脱敏手机号控件
    private var tvSecurityPhone: TextView? = null

    // 本机号码一键登录控件
    private var tvOwnPhone: TextView? = null

    // 主界面的一键登录按钮
    private var btnLogin: Button? = null

    // 多选框控件
    private var cbAgreement: CheckBox? = null

    // 运营商名称
    private var operator: String? = null

    // 新增布局 通过传入的布局xml文件创建
    private var contentView: View? = null

    //隐私协议跳转
    private var tvAgreement: TextView? = null
    /**
     * buildSpanString sets this from the operator type, and the first span's click reads it.
     */
    private var url: String? = null

    /**
     * The first clause names the carrier's terms and opens url; the next two open the user
     * agreement and privacy policy pages through DrcRepository.
     */
    private fun buildSpanString(textView: TextView) {
        val or: String
        // OperatorUtils is queried again for each branch tested; every type without a branch
        // leaves url as it was, which is null on the first call.
        if (OperatorUtils.getCellularOperatorType(act) == 1) {
            url = "https://wap.cmpassport.com/resources/html/contract.html"
            or = "《中国移动认证服务条款》"
        } else if (OperatorUtils.getCellularOperatorType(act) == 2) {
            url = "https://ms.zzx9.cn/html/oauth/protocol2.html"
            or = "《中国联通认证服务条款》"
        } else if (OperatorUtils.getCellularOperatorType(act) == 3) {
            url = "https://e.189.cn/sdk/agreement/content.do?type=main&appKey=&hidetop=true&returnUrl="
            or = "《中国电信认证服务条款》"
        } else {
            // With no branch matched, the clause text is empty, and its click finds url null or
            // left from an earlier call.
            or = ""
        }

        // The theme color is also forced as the draw color of all three clickable spans in
        // updateDrawState.
        val color = act!!.resources.getColor(ColorRes.color_theme_color)

        SpanUtils.with(textView)
            .append("登录即同意")
            .append(or)
            .setForegroundColor(Color.parseColor("#F1FF00"))
            .setClickSpan(object : SpanUtils.NoRefCopySpan() {
                override fun onClick(widget: View) {
                    // A null or empty url makes gotoAgreementPage return without navigating.
                    gotoAgreementPage(url, "")
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.bgColor = Color.TRANSPARENT
                    ds.isUnderlineText = false
                    ds.color = color
                }
            })
            .append("《用户协议》")
            .setForegroundColor(color)
            .setClickSpan(object : SpanUtils.NoRefCopySpan() {
                override fun onClick(widget: View) {
                    // A new DrcRepository is created on each tap.
                    DrcRepository().loadCommonAndGo(CommonUrl.UserAgreement)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.bgColor = Color.TRANSPARENT
                    ds.isUnderlineText = false
                    ds.color = color
                }
            })
            .append("《隐私政策》")
            .setForegroundColor(color)
            .setClickSpan(object : SpanUtils.NoRefCopySpan() {
                override fun onClick(widget: View) {
                    DrcRepository().loadCommonAndGo(CommonUrl.PrivacyAgreement)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.bgColor = Color.TRANSPARENT
                    ds.isUnderlineText = false
                    ds.color = color
                }
            })
            .create()
    }

    //在init方法中获取被拉起的页面的原始控件
    private fun init() {
        //获取根容器
        vgBody = getBodyView()
        vgContainer = getContainerView() as LinearLayout
        //获取标题布局
        rlTitle = getTitlelayout()
        //获取本机号码一键登录控件
        btnLogin = getLoginBtn()
        //获取脱敏手机号控件
        tvSecurityPhone = getSecurityPhoneText()
        //获取登录框勾选控件
        cbAgreement = getAgreementCheckbox()
        //获取运营商名称
        operator = getOperatorName()
        //把标题布局和内容的根容器隐藏
        vgBody!!.visibility = View.GONE
        // These views are only hidden; onResume still sets and clicks the SDK button and checkbox.
        rlTitle!!.visibility = View.GONE

        // Inflated without a parent, so the LayoutParams given to addView below decide its size.
        contentView = View.inflate(act, LayoutRes.view_login_one, null)
        binding = ViewLoginOneBinding.bind(contentView!!)
        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        vgContainer!!.addView(contentView, params)
    }

    /**
     * Assigned in init; onResume reads binding.ivClose, so it throws if onCreate has not run.
     */
    private lateinit var binding: ViewLoginOneBinding

    //设置授权页为沉浸式主题
    private fun setImmTheme() {
        //获取Window, 然后在Window上进行标记, 把状态栏的颜色改成透明
        // 防止系统栏隐藏时内容区域大小发生变化，内容延伸到状态栏下
        val option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        // 全屏显示状态栏
        val decorView = activity.window.decorView
        // A later assignment replaces these flags, leaving LIGHT_STATUS_BAR with
        // LAYOUT_FULLSCREEN.
        decorView.systemUiVisibility = option
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // The transparent color only shows because FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is added and
        // the translucent flag is cleared above.
        activity.window.statusBarColor = Color.TRANSPARENT
        activity.window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)

        activity.window.setNavigationBarColor(ContextCompat.getColor(act!!, ColorRes.color_bg_app))
        // With this false the custom content is not inset and draws under the transparent status
        // bar.
        vgContainer!!.fitsSystemWindows = false

        //sdk版本 >= 28（android9）时允许内容延伸到刘海区域
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) { //android 9
            val lp = activity.window.attributes
            // SHORT_EDGES lets the window extend into the display cutout on the short edges.
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            activity.window.attributes = lp
        }
    }

    //逻辑操作
    override fun onCreate() {
        super.onCreate()
        act = activity
        // init must run before setImmTheme, which reads vgContainer.
        init()
        setImmTheme()
    }

    override fun onDestroy() {
        super.onDestroy()
        FlyVerify.autoFinishOAuthPage(true)
    }

    override fun onResume() {
        super.onResume()
        // Listeners are set again on every resume, replacing the previous ones.
        binding.ivClose.setOnClickListener {
            act?.finish()
        }
        //用新xml的tv_phone显示默认页的手机号码
        val tvPhone = contentView!!.findViewById<TextView>(ViewIds.tv_phone)
        // Copies the masked number from the SDK's hidden view into the custom layout.
        tvPhone.text = getSecurityPhoneText().text
        //号码控件点击不做处理
        tvPhone.setOnClickListener {
        }
        //用新xml的btn_login的点击触发默认页的登录按钮
        val btnPhone = contentView!!.findViewById<Button>(ViewIds.btn_login)
        btnPhone.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Mirrors the selected state of iv_agreement into the SDK's hidden checkbox
                // before the click.
                val ivAgreement = contentView?.findViewById<AppCompatImageView>(ViewIds.iv_agreement)
                // When iv_agreement is absent the checkbox is set to checked.
                cbAgreement!!.isChecked = ivAgreement?.isSelected ?: true
                // The SDK's own button then does the login with the agreement state just copied.
                btnLogin!!.performClick()
            }
        })
        //协议文本
        val agreementText = contentView!!.findViewById<TextView>(ViewIds.tv_agreement)
        buildSpanString(agreementText!!)

        // 新增协议勾选框
        contentView?.findViewById<AppCompatImageView>(ViewIds.iv_agreement)?.let { ivAgreement ->
            ivAgreement.setOnClickListener {
                // This selected state is what the login button later copies into the SDK checkbox.
                ivAgreement.isSelected = !ivAgreement.isSelected
            }
        }

        // 其他方式登录
        contentView?.findViewById<TextView>(ViewIds.tv_switch_mobile)?.let { tv ->
            tv.setOnClickListener {
                AppRoute.startApp("user/login".toRoute())
                // The SDK may return no auth activity, in which case nothing is finished.
                FlyVerify.getAuthPageActivity()?.finish()
            }
        }
    }

    companion object {
        private fun gotoAgreementPage(agreementUrl: String?, title: String?) {
            // TextUtils.isEmpty covers null as well as an empty string.
            if (TextUtils.isEmpty(agreementUrl)) {
                return
            }
            AppRoute.startApp(agreementUrl!!)
        }
    }


}
