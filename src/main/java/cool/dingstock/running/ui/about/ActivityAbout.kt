/*
 * Adds a helper that lifts a view above the navigation bar, and an About screen built on the same
 * inset handling. The screen shows the app version and offers three buttons, each fetching a URL
 * through AboutViewModel. The QR-code button opens DialogContactUs with the fetched image URL, and
 * the other two hand their URL to AppRoute.startApp. Each fetch shows loading when it starts and
 * an error message if it fails. An underlined delete-account link asks for confirmation, then logs
 * out and closes the screen.
 */
package cool.dingstock.running.ui.about

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import cool.dingstock.running.ui.workout.view.heart.dpToPx
import cool.dingstock.running.utils.DisplayUtils
import cool.dingstock.running.utils.Log
import com.lxj.xpopup.XPopup
import android.annotation.SuppressLint
import android.graphics.Paint
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import cool.dingstock.running.common.base.BaseActivity
import cool.dingstock.running.common.base.dialog.DLCommonDialog
import cool.dingstock.running.common.base.dialog.dismissLoading
import cool.dingstock.running.common.base.dialog.showErr
import cool.dingstock.running.common.base.dialog.showLoading
import cool.dingstock.running.common.route.AppRoute
import cool.dingstock.running.databinding.ActivityAboutBinding
import cool.dingstock.running.mananger.UserManager
import cool.dingstock.running.ui.login.CommonUrl
import cool.dingstock.running.utils.AppUtil
import cool.dingstock.running.utils.getCompatColor
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart

/**
 * The JvmName is needed because this function and the extension below would both compile to the
 * same static signature, adaptNavBar(View, int), in one file class.
 */
@JvmName("adaptNavBarOf")
fun adaptNavBar(view: View, extraMargin: Int = 0) = view.adaptNavBar(extraMargin)

/**
 * Registers an insets listener that sets the bottom margin to the navigation bar height plus
 * extraMargin. Registering replaces any listener already set on this view. Example: with a 48px
 * bar and extraMargin 16, the margin becomes 64px.
 */
fun View.adaptNavBar(extraMargin:Int = 0) {
    ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
        val nav = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
        Log.d("ViewCompat insert","left${nav.left} ,top${nav.top}  right${nav.right}  bottom${nav.bottom} ")
        var navBarHeight = nav.bottom
        // Fallback chain when the inset reports zero: first ask DisplayUtils, then use 30dp. So a
        // zero from both sources with extraMargin 0 yields a 30dp margin.
        if (navBarHeight == 0){
            navBarHeight = DisplayUtils.getNavigationBarCurrentHeight(v.context)
            if (navBarHeight == 0){
                navBarHeight = 30.dpToPx()
            }
        }
        val params = layoutParams
        val distance = navBarHeight + extraMargin
        // Only these five layout param types get the margin; any other type is left unchanged,
        // though it is still reassigned below.
        when(params){
            is ConstraintLayout.LayoutParams        -> { params.bottomMargin = distance}
            is FrameLayout.LayoutParams             -> { params.bottomMargin = distance}
            is RelativeLayout.LayoutParams          -> { params.bottomMargin = distance}
            is LinearLayout.LayoutParams            -> { params.bottomMargin = distance}
            is CoordinatorLayout.LayoutParams       -> { params.bottomMargin = distance}
        }
        // Reassigning layoutParams makes the view lay out again, so the new margin takes effect.
        layoutParams = params
        // Returns the insets unchanged rather than consuming them.
        insets
    }
}

class ActivityAbout : BaseActivity<ActivityAboutBinding>() {

    override val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityAboutBinding.inflate(layoutInflater)
    }

    private val viewModel: AboutViewModel by viewModels()

    /**
     * Binds the static text and click handlers. Each network button starts its own coroutine per
     * click, so repeated taps run repeated fetches.
     */
    @SuppressLint("SetTextI18n")
    private fun setupView() {
        // Keep the extra text above the system bars
        ViewCompat.setOnApplyWindowInsetsListener(binding.tvExtra) { _, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            Log.d(
                "WEB Activity",
                "left${insets.left} ,top" +
                        "${insets.top}  right" +
                        "${insets.right}  bottom" +
                        "${insets.bottom} ",
            )
            // The cast requires tvExtra's parent to be a ConstraintLayout. The margin is the
            // system-bar bottom plus 40dp; for example, a 48px bar at density 2 gives 48 + 80 =
            // 128px.
            val layoutParams =
                (binding.tvExtra.layoutParams as ConstraintLayout.LayoutParams)
            layoutParams.bottomMargin= insets.bottom+40.dpToPx()
            binding.tvExtra.setLayoutParams(layoutParams)
            windowInsets
        }
        // Rendered as name(code), for example "1.2.0(15)".
        binding.tvVersion.text =
            AppUtil.getAppVersionName(this) + "(" + AppUtil.getAppVersionCode(this) + ")"
        binding.viewEmail.setOnClickListener {
            // lifecycleScope cancels the collection when the activity is destroyed.
            lifecycleScope.launch {
                viewModel.loadUrl(CommonUrl.QrCode)
                    .onStart {
                        showLoading()
                    }
                    .catch {
                        showErr(it.localizedMessage)
                    }.collect {
                        // Loading is dismissed for each emitted URL, before the popup is built.
                        dismissLoading()
                        // Shows the contact dialog with a blurred, shadowed backdrop and a
                        // navigation bar coloured from resources. The fetched string is used as
                        // the image URL.
                        XPopup.Builder(this@ActivityAbout)
                            .hasBlurBg(true)
                            .hasShadowBg(true)
                            .navigationBarColor(getCompatColor(this@ActivityAbout, app.resources.ColorRes.color_pop_bg))
                            .asCustom(DialogContactUs(this@ActivityAbout, it))
                            .show()
                    }
            }
        }

        // Same fetch pattern as above, but the URL is passed to AppRoute.startApp instead of being
        // shown in a dialog.
        binding.viewXhs.setOnClickListener {
            lifecycleScope.launch {
                viewModel.loadUrl(CommonUrl.XHS)
                    .onStart {
                        showLoading()
                    }
                    .catch {
                        showErr(it.localizedMessage)
                    }.collect {
                        dismissLoading()
                        AppRoute.startApp(it)
                    }
            }
        }

        binding.viewWechat.setOnClickListener {
            lifecycleScope.launch {
                viewModel.loadUrl(CommonUrl.WeChat)
                    .onStart {
                        showLoading()
                    }
                    .catch {
                        showErr(it.localizedMessage)
                    }.collect {
                        dismissLoading()
                        AppRoute.startApp(it)
                    }
            }
        }

        // Assigning flags replaces every existing paint flag with underline alone, which is why
        // anti-aliasing is switched back on right after.
        binding.tvDeleteAccount.paint.apply {
            flags = Paint.UNDERLINE_TEXT_FLAG
            isAntiAlias = true
        }

        // The cancel handler does nothing. Confirm calls UserManager.logout and then finishes this
        // activity.
        binding.tvDeleteAccount.setOnClickListener {
            DLCommonDialog.Builder(this)
                .titleTxt("注销账号")
                .content("你确定要注销此账号吗？")
                .confirmTxt("注销")
                .setConfirmTxtColor("#E6FF382B")
                .cancelTxt("取消")
                .setCancelTxtColor("#F1FF00")
                .onCancelClick {

                }
                .onConfirmClick {
                    UserManager.logout()
                    this.finish()
                }
                .build().show()
        }
    }

    /**
     * Views are wired once, after the base onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupView()
    }

}
