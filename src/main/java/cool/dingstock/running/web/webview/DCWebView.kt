/*
 * A WebView, built on XWebView, that exposes native modules to page JavaScript and passes their UI
 * requests to a host controller. createModules builds the account, common, view, route and share
 * modules over the shared jsBridge. It keeps the view module so pause, resume, back, right-button
 * and VIP events can be forwarded to it. The delegate calls from the modules reach the host
 * through controllerDelegate, which registerUIController sets and also hands to dcWebViewClient.
 * setupWebView configures zoom, caching, JavaScript, storage and layout settings.
 */
package cool.dingstock.running.web.webview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.webkit.WebSettings
import android.widget.AbsListView

import androidx.core.content.ContextCompat

import cool.dingstock.running.base.R
import cool.dingstock.running.web.bridge.IBridgeModule
import cool.dingstock.running.web.bridge.OnNativeActionCallback
import cool.dingstock.running.web.bridge.x5.XWebView
import cool.dingstock.running.web.webview.delegate.RouteModuleDelegate
import cool.dingstock.running.web.webview.delegate.ViewModuleDelegate
import cool.dingstock.running.web.webview.module.AccountModule
import cool.dingstock.running.web.webview.module.CommonModel
import cool.dingstock.running.web.webview.module.RouteModule
import cool.dingstock.running.web.webview.module.ShareModule
import cool.dingstock.running.web.webview.module.ViewModule

import java.lang.ref.WeakReference

class DCWebView constructor(context: Context, attrs: AttributeSet? = null) : XWebView(context, attrs), ViewModuleDelegate,
        RouteModuleDelegate, AbsListView.OnScrollListener {

    /**
     * Created in init. registerUIController passes the controller to it as well.
     */
    private val dcWebViewClient: DCWebViewClient
    /**
     * Set by createModules. While it is null, the lifecycle and click-forwarding methods do
     * nothing.
     */
    var viewModule: ViewModule? = null
    private var mOnScrollChangedCallback: OnScrollChangedCallback? = null
    private var startY = 0
    private var preEnable: Boolean = false
    var controllerDelegate: DCWebViewControllerDelegate? = null
    var refreshStateListener: RefreshStateListener? = null

    init {
        dcWebViewClient = DCWebViewClient()
        controllerDelegate?.let {
            dcWebViewClient.registerWebUIController(controllerDelegate!!)
        }
    }

    /**
     * True only when a controller is registered and it returns an activity. The guarded delegate
     * methods return early otherwise.
     */
    private fun hasActivity(): Boolean {
        return controllerDelegate?.getDCActivity() != null
    }

    override fun onCheckIsTextEditor(): Boolean {
        return super.onCheckIsTextEditor()
    }

    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection? {
        val inputConnection = super.onCreateInputConnection(outAttrs)
        // The assignment replaces any imeOptions set by super. It keeps the keyboard out of
        // fullscreen extract mode and shows a Done action.
        outAttrs.imeOptions = EditorInfo.IME_FLAG_NO_FULLSCREEN or EditorInfo.IME_ACTION_DONE
        return inputConnection
    }

    /**
     * Each module gets its own WeakReference to the context, which does not keep the context from
     * being collected. ShareModule takes its two arguments in the reverse order from the others.
     */
    override fun createModules(): List<IBridgeModule> {
        viewModule = ViewModule(this, WeakReference(context), jsBridge)
        val arrayList = arrayListOf<IBridgeModule>()
        arrayList.add(AccountModule(WeakReference(context), jsBridge))
        arrayList.add(CommonModel(WeakReference(context), jsBridge))
        arrayList.add(viewModule!!)
        arrayList.add(RouteModule(WeakReference(context), jsBridge))
        arrayList.add(ShareModule(jsBridge, WeakReference(context)))
        return arrayList
    }

    override fun onScrollStateChanged(view: AbsListView?, scrollState: Int) {

    }

    override fun onScroll(view: AbsListView?, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {

    }

    interface OnScrollChangedCallback {
        fun onScroll(dx: Int, dy: Int)
    }

    interface RefreshStateListener {
        fun refreshState(enable: Boolean)
    }

    override fun finish() {
        // Without a registered controller and activity, the page cannot close the screen.
        if (!hasActivity()) return
        controllerDelegate?.getDCActivity()?.finish()
    }

    override fun hideLoadingDialog() {
        if (!hasActivity()) return
        controllerDelegate?.getDCActivity()?.hideLoadingDialog()
    }

    /**
     * Only viewModule receives the lifecycle events.
     */
    override fun onPause() {
        viewModule?.let {
            it.onPause()
        }
    }

    override fun onResume() {
        viewModule?.let {
            it.onResume()
        }
    }

    fun onBackClickAction(callback: OnNativeActionCallback?) {
        viewModule?.let {
            // Once viewModule exists, the callback must not be null, or the !! throws.
            viewModule?.onBackClick(callback!!)
        }
    }

    fun onRightClick(callback: OnNativeActionCallback?) {
        viewModule?.let {
            it.onRightClick(callback!!)
        }
    }

    fun onVipReceived(callback: OnNativeActionCallback?) {
        viewModule?.let {
            it.onVipReceived(callback!!)
        }
    }

    /**
     * Must be called before setRightTxt, setTitleBar or showCityPickerView, which dereference
     * controllerDelegate with !!.
     */
    fun registerUIController(listener: DCWebViewControllerDelegate) {
        controllerDelegate = listener
        dcWebViewClient.registerWebUIController(listener)
    }

    override fun route(url: String) {
        if (!hasActivity()) return
        // The host activity handles navigation to the URL requested by the page's route module.
        controllerDelegate?.getDCActivity()?.navigationTo(url)
    }

    fun setOnScrollChangedCallback(onScrollChangedCallback: OnScrollChangedCallback?) {
        this.mOnScrollChangedCallback = onScrollChangedCallback
    }

    fun setRefreshStateListener1(refreshStateListener: RefreshStateListener?) {
        // Does the same as assigning refreshStateListener directly.
        this.refreshStateListener = refreshStateListener
    }

    override fun setRightTxt(text: String) {
        // Throws if no controller has been registered yet.
        controllerDelegate!!.setRightTxt(text)
    }

    override fun setTitleBar(needHidden: Boolean?, backBtnColor: String?) {
        controllerDelegate!!.setTitleBarLeft(needHidden, backBtnColor)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun setupWebView() {
        val webSettings: WebSettings = settings

        // With overview mode off, a wide viewport and an initial scale of 100 percent, the page is
        // laid out at its viewport width but shown at full size rather than zoomed out to fit.
        webSettings.loadWithOverviewMode = false

        //当WebView进行页面新建时，是否允许缓存表单数据。
        webSettings.saveFormData = true

        //webview是否可以支持缩放
        webSettings.setSupportZoom(true)

        //是否使用内置的缩放机制。
        webSettings.builtInZoomControls = false

        //是否显示缩放按钮，仅在setBuiltInZoomControls(true)时有效
        webSettings.displayZoomControls = false

        //设置WebView缓存使用的模式
        webSettings.cacheMode = WebSettings.LOAD_DEFAULT
        // The viewport meta tag of the page decides the layout width.
        webSettings.useWideViewPort = true
        setInitialScale(100)
        //是否支持JS
        webSettings.javaScriptEnabled = true
        //是否阻止加载网络图片
        webSettings.blockNetworkImage = false
        //开启DOM storage API功能
        webSettings.domStorageEnabled = true
        //支持内容重新布局
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        // With multiple windows enabled, window.open calls go to the chrome client's
        // onCreateWindow instead of loading in this view.
        webSettings.setSupportMultipleWindows(true)
        //加载网页中资源文件的类型
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE

        // Pins text at 100 percent, so the system font scale does not enlarge page text.
        webSettings.textZoom = 100

        setBackgroundColor(ContextCompat.getColor(context, R.color.color_app_bg))

        // Both focus requests let the page's input fields take keyboard focus.
        requestFocus(View.FOCUS_DOWN)
        requestFocusFromTouch()
    }

    override fun showCityPickerView() {
        controllerDelegate!!.showCityPickerView()
    }

    override fun showLoadingDialog() {
        if (!hasActivity()) return
        controllerDelegate?.getDCActivity()?.showLoadingDialog()
    }

    override fun showToast(message: String) {
        // Toasts requested by the page are dropped when no host activity is available.
        if (!hasActivity()) return
        controllerDelegate?.getDCActivity()?.showToastShort(message)
    }

    override fun updateStatusFont(darkTheme: Boolean?) {
        //颜色模式
        controllerDelegate?.getDCActivity()?.let {
        }
    }
}
