/*
 * Shows one web page in a WebView, configured from intent extras: a URL, a background color, a
 * script to inject and a fullscreen flag. onCreate reads the extras, checks for a usable network,
 * then attaches the clients and the UI delegate to the layout's WebView and loads the page. After
 * each page finishes, the delegate records the URL in a capped navigation stack. Back handling
 * uses that stack together with the WebView's own history. onDestroy detaches the WebView and
 * hands it to WebViewPool.
 */
package cool.dingstock.running.ui.passport

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout

import cool.dingstock.running.common.base.BaseActivity
import cool.dingstock.running.base.common.BaseDcActivity
import cool.dingstock.running.databinding.ActivityWebBinding
import cool.dingstock.running.ui.web.WebViewPool
import cool.dingstock.running.utils.Log
import cool.dingstock.running.web.webview.DCChromeClient
import cool.dingstock.running.web.webview.DCWebView
import cool.dingstock.running.web.webview.DCWebViewClient
import cool.dingstock.running.web.webview.DCWebViewControllerDelegate

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import java.net.URLDecoder
import java.util.Stack

class PassportActivity : BaseActivity<ActivityWebBinding>() {

    companion object {
        const val TAG = "WEB Activity"
    }

    // URL 相关
    private var loadUrl: String? = null

    /**
     * Inflated on first access. Every later read returns the same view tree, so setup, insets and
     * onDestroy all work on one set of views.
     */
    override val binding : ActivityWebBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityWebBinding.inflate(layoutInflater)
    }

    // WebView 相关
    private var pooledWebView: DCWebView? = null
    /**
     * Kept so onActivityResult can pass file chooser results to it and onDestroy can clear its
     * callback.
     */
    private var chromeClient: DCChromeClient? = null
    private var webViewClient: DCWebViewClient? = null

    // 页面属性
    private var bgColor: String? = ""
    /**
     * A non-empty script is handed to the WebViewClient, and the WebView starts transparent (alpha
     * 0).
     */
    private var injectJS: String? = ""
    /**
     * True only when the "fullscreen" extra is exactly "true". A missing extra gives null, and
     * null.equals("true") is false in Kotlin.
     */
    private var contentFullScreen: Boolean? = false

    // 导航相关
    private val navigationStack = Stack<String>()
    /**
     * Snapshot of canGoBack() taken after each page finish. Back handling requires both this flag
     * and a live canGoBack() check.
     */
    private var canGoBackInHistory = false

    // UI 委托
    private val uiDelegate: DCWebViewControllerDelegate by lazy {
        // Most callbacks here are empty. Only changeBgColor and onWebViewLoadingFinish act, and
        // they post their work to the UI thread.
        object : DCWebViewControllerDelegate {
            override fun getDCActivity(): BaseDcActivity = this@PassportActivity

            override fun showLoadingView() {
                runOnUiThread {
                }
            }

            override fun hideLoadingView() {
                runOnUiThread {
                }
            }

            override fun setTitleBarTitle(title: String?) {
                runOnUiThread {
                }
            }

            override fun setTitleBarLeft(needHidden: Boolean?, backBtnColor: String?) {

            }

            override fun setRightTxt(title: String?) {
                runOnUiThread {
                }
            }

            override fun changeBgColor(color: String) {
                try {
                    runOnUiThread {
                        // The string goes straight to Color.parseColor, so it must already carry
                        // its '#', e.g. "#FF0000". The bundle path adds the '#' itself.
                        changeBgColor(Color.parseColor(color))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun showCityPickerView() {

            }

            override fun onWebViewLoadingFinish() {
                runOnUiThread {
                    // 更新导航栈
                    updateNavigationStack()
                }
            }
        }
    }

    /**
     * Paints both the container and the WebView so their backgrounds match. Failures are only
     * logged.
     */
    internal fun changeBgColor(bgColor: Int) {
        try {
            binding.webContent.setBackgroundColor(bgColor)
            pooledWebView?.setBackgroundColor(bgColor)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initBundleData()

        // 检查网络连接
        if (!checkNetworkConnection()) {
            // Without a network, setupView never runs and pooledWebView stays null. The null-safe
            // calls in onResume, onPause and onDestroy allow for that.
            showNetworkError()
            return
        }

        setupView()
        setupWindowInsets()
    }

    private fun checkNetworkConnection(): Boolean {
        val connectivityManager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork ?: return false
        val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false
        // Only Wi-Fi, cellular and Ethernet count. No active network, missing capabilities or any
        // other transport returns false.
        return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
    }

    private fun showNetworkError() {
        Toast.makeText(this, "网络连接不可用，请检查网络设置", Toast.LENGTH_LONG).show()
        finish()
    }

    private fun initBundleData() {
        try {
            intent?.extras?.let { bundle ->
                loadUrl = bundle.getString("url")
                bgColor = bundle.getString("bg")
                injectJS = bundle.getString("js")
                contentFullScreen = bundle.getString("fullscreen").equals("true")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupView() {
        try {
            // 初始化WebView
            setupPooledWebView()

            // 设置WebView客户端
            setupWebViewClients()

            // 加载页面
            loadWebPage()

        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(this, "WebView初始化失败", Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    private fun setupPooledWebView() {
        // Uses the WebView from the inflated layout. In fullscreen mode it starts transparent.
        pooledWebView = binding.web

        // 初始状态隐藏
        if (contentFullScreen == true) {
            pooledWebView?.setAlpha(0f)
        }
    }

    private fun setupWebViewClients() {
        // 设置 WebViewClient
        webViewClient = DCWebViewClient().apply {
            // The script and the delegate are set before the client is attached and before
            // loadWebPage runs, so the first load already sees them.
            setupJs(injectJS)
            registerWebUIController(uiDelegate)
        }
        pooledWebView?.webViewClient = webViewClient

        // 设置 ChromeClient
        chromeClient = DCChromeClient(this, null)

        pooledWebView?.webChromeClient = chromeClient
        pooledWebView?.registerUIController(uiDelegate)
    }

    private fun loadWebPage() {
        // 加载URL
        if (!loadUrl.isNullOrEmpty()) {
            // 设置全屏
            if (contentFullScreen == true) {
                binding.appBar.visibility = View.GONE
                binding.ivBackFullscreen.visibility = View.VISIBLE
            }

            // 设置返回按钮
            binding.ivBackFullscreen.setOnClickListener {
                handleBackPress()
            }

            // 设置背景色
            bgColor?.takeIf { it.isNotEmpty() }?.let { color ->
                try {
                    // The "bg" extra comes without '#', e.g. "FF0000" becomes "#FF0000". An
                    // invalid value is logged and the default background stays.
                    changeBgColor(Color.parseColor("#$color"))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // 设置JS注入时的初始状态
            if (!injectJS.isNullOrEmpty()) {
                pooledWebView?.setAlpha(0f)
            }

            try {
                val decodedUrl = URLDecoder.decode(loadUrl, "UTF-8")
                if (isValidUrl(decodedUrl)) {
                    // The stack restarts with the entry URL at the bottom. Back navigation never
                    // pops below it.
                    navigationStack.clear()
                    navigationStack.push(decodedUrl)
                    pooledWebView?.loadUrl(decodedUrl)
                } else {
                    Toast.makeText(this, "无效的URL格式", Toast.LENGTH_SHORT).show()
                    finish()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(this, "URL解码失败: ${e.message}", Toast.LENGTH_SHORT).show()
                finish()
            }
        } else {
            // 加载默认页面
            pooledWebView?.loadUrl("file:///android_asset/index.html")
            binding.appBar.visibility = View.GONE
            binding.ivBackFullscreen.visibility = View.GONE
        }
    }

    private fun isValidUrl(url: String): Boolean {
        return url.startsWith("http://") || url.startsWith("https://") || url.startsWith("file://")
    }

    /**
     * Pushes the current URL unless it is empty or equals the top, so a reload adds nothing. Index
     * 0 is the oldest entry, so a 21st push drops the oldest and the size stays 20.
     */
    internal fun updateNavigationStack() {
        pooledWebView?.url?.let { url ->
            if (url.isNotEmpty() && (navigationStack.isEmpty() || navigationStack.peek() != url)) {
                navigationStack.push(url)

                // 限制栈大小
                if (navigationStack.size > 20) {
                    navigationStack.removeElementAt(0)
                }
            }
        }

        // 更新返回状态
        canGoBackInHistory = pooledWebView?.canGoBack() ?: false
    }

    /**
     * Tries three steps in order: WebView history, then the custom stack, then closing. Example:
     * with stack [A, B, C] and no WebView history, C is popped and B is loaded. When B finishes, B
     * is already on top, so it is not pushed again. With only [A] left, the activity finishes.
     */
    private fun handleBackPress() {
        when {
            // 优先使用WebView的历史记录
            canGoBackInHistory && pooledWebView?.canGoBack() == true -> {
                pooledWebView?.goBack()

                // 同步回退导航栈
                if (navigationStack.size > 1) {
                    // Pops to mirror the WebView's step back, but always keeps at least the entry
                    // URL.
                    navigationStack.pop()
                }
            }

            // 使用自定义导航栈
            navigationStack.size > 1 -> {
                navigationStack.pop()
                val previousUrl = navigationStack.peek()
                pooledWebView?.loadUrl(previousUrl)
            }

            // 关闭Activity
            else -> finish()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                // The back key is always consumed here and never reaches super. Leaving the
                // activity therefore only happens through the finish() branch of handleBackPress.
                handleBackPress()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        try {
            // Passes the activity's resume and pause on to the WebView. A failure there is logged
            // rather than crashing the activity.
            pooledWebView?.onResume()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onPause() {
        super.onPause()
        try {
            pooledWebView?.onPause()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        try {
            // 清理资源
            chromeClient?.clearCallback()
            webViewClient = null
            chromeClient = null

            // 处理WebView
            pooledWebView?.let { webView ->
                // 从布局中移除
                (webView.parent as? ViewGroup)?.removeView(webView)

                // 回收到对象池
                WebViewPool.getInstance().recycleWebView(webView)
            }
            pooledWebView = null

        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Runs even if cleanup throws, so the activity's own destroy always completes.
            super.onDestroy()
        }
    }

    private fun setupWindowInsets() {
        // The content area gets top and bottom system bar margins, while the back button below
        // only gets the top margin. The insets are returned unconsumed, so other views still
        // receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.webContent) { view, insets ->
            val insetsBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val layoutParams = view.layoutParams as ConstraintLayout.LayoutParams

            // 设置边距
            layoutParams.apply {
                topMargin = insetsBars.top
                bottomMargin = insetsBars.bottom
            }
            view.layoutParams = layoutParams
            insets
        }
        ViewCompat.setOnApplyWindowInsetsListener(binding.ivBackFullscreen) { view, insets ->
            val insetsBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            Log.d("WEB Activity","left${insetsBars.left} ,top${insetsBars.top}  right${insetsBars.right}  bottom${insetsBars.bottom} ")
            val layoutParams = binding.ivBackFullscreen.layoutParams as ConstraintLayout.LayoutParams
            // 设置边距
            layoutParams.apply {
                topMargin = insetsBars.top
            }
            binding.ivBackFullscreen.layoutParams = layoutParams
            insets
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        try {
            // Passes activity results to the chrome client so a pending file chooser request can
            // receive the picked file.
            chromeClient?.handleFileChooseResult(requestCode, resultCode, data)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
