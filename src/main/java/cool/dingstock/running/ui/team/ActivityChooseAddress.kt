/*
 * Presents a web page as a bottom sheet in which the user picks a place, then hands that place
 * back to the calling activity as its result. onCreate first shapes the window, then reads the
 * page address from the url extra, wires the web view and its JavaScript bridge, and only then
 * loads the page. When the page calls the location module, the choice travels through
 * ChooseLocationModel's callback into updateLocation, which sets RESULT_OK and closes.
 */
package cool.dingstock.running.ui.team

import android.app.Activity
import android.content.Intent
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import cool.dingstock.running.R
import app.resources.StyleRes
import cool.dingstock.running.common.base.BaseActivity
import cool.dingstock.running.data.model.req.LocationCallback
import cool.dingstock.running.databinding.ActivityLayoutChooseAddressBinding
import cool.dingstock.running.ui.about.adaptNavBar
import cool.dingstock.running.ui.activity.detail.dpToPx
import cool.dingstock.running.utils.ScreenUtils
import cool.dingstock.running.web.bridge.x5.X5JsBridge
import cool.dingstock.running.web.webview.DCChromeClient
import cool.dingstock.running.web.webview.DCWebViewClient
import java.lang.ref.WeakReference
import android.os.Bundle

class ActivityChooseAddress : BaseActivity<ActivityLayoutChooseAddressBinding>() {
    private var url: String = ""

    private var chromeClient: DCChromeClient? = null
    private var webViewClient: DCWebViewClient? = null
    override val binding: ActivityLayoutChooseAddressBinding by lazy {
        ActivityLayoutChooseAddressBinding.inflate(layoutInflater)
    }

    private fun loadUrl() {
        binding.dcWebview.loadUrl(url)
    }

    private fun setupBottomDialog() {
        val window: Window = window
        val lp = window.attributes
        window.setGravity(Gravity.BOTTOM) // 设置显示的位置是底部

        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        // The sheet is the screen height less 80 dp, leaving a strip above it; on a 2000 px screen
        // at 3x density that is 2000 - 240 = 1760 px.
        lp.height = ScreenUtils.getScreenHeight(this) - dpToPx(80)

        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
        window.setBackgroundDrawableResource(android.R.color.transparent)
        window.setWindowAnimations(StyleRes.BottomDialogAnimation)
        // Changes made to lp take effect only once the attributes are assigned back to the window.
        window.attributes = lp
    }

    private fun setupView() {
        binding.ivClose.setOnClickListener {
            finish()
        }
        // Tapping outside the content closes the sheet; the empty listener on bgContent consumes
        // taps on the content so they do not reach the root and close it.
        binding.root.setOnClickListener {
            finish()
        }
        binding.bgContent.setOnClickListener { }

        adaptNavBar(binding.dcWebview)

        setupWebView()
    }

    private fun setupWebView() {
        binding.dcWebview.settings.apply {
            setGeolocationEnabled(true)
            setDomStorageEnabled(true)
        }

        // The location module is registered only when the web view has a bridge; its callback
        // turns the page's choice into this activity's result.
        binding.dcWebview.jsBridge?.apply {
            ChooseLocationModel(WeakReference(this@ActivityChooseAddress), this).apply {
                onLocationCallback = {latitude, longitude, city,poi ->
                    updateLocation(latitude, longitude, city,poi)
                }
            }.let {
                registerModule(it)
            }
        }

        binding.dcWebview.addJavascriptInterface(binding.dcWebview.jsBridge, X5JsBridge.bridgeName)

        webViewClient = DCWebViewClient()
        binding.dcWebview.webViewClient = (webViewClient)
        chromeClient = DCChromeClient(this, null)
        binding.dcWebview?.webChromeClient = chromeClient
    }

    private fun updateLocation(latitude: Double?, longitude: Double?, city: String?, poi: String?) {
        Intent().apply {
            with(
                LocationCallback(latitude, longitude, city, poi)
            ) {
                // The caller reads the picked place from the location_return extra.
                putExtra("location_return", this)
            }
        }.let {
            setResult(Activity.RESULT_OK, it)
            finish()
        }
    }

    override fun finish() {
        super.finish()
        // Every exit path, including picking a place, plays the slide-down animation.
        overridePendingTransition(0, R.anim.slide_out_bottom)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupBottomDialog()
        this.url = intent.extras?.getString("url") ?: ""
        setupView()
        loadUrl()
    }
}
