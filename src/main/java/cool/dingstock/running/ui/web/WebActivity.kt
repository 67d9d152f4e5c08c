/*
 * Shows one web page in a full-screen-capable activity, configured from the string extras "url",
 * "bg", "js" and "fullscreen". onCreate reads the extras and closes with a toast when no Wi-Fi,
 * cellular or Ethernet network is active. Otherwise it attaches the clients, loads the decoded URL
 * and sets up inset handling. Alongside the web view's own history it keeps a stack of visited
 * URLs: the first URL is pushed on load, each page-finished callback from the delegate pushes the
 * current URL, and back presses pop it. On destroy the web view is detached from its parent and
 * handed to WebViewPool.
 */
package cool.dingstock.running.ui.web

import android.annotation.SuppressLint
import android.content.Context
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
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import cool.dingstock.running.base.common.BaseDcActivity
import cool.dingstock.running.common.base.BaseActivity
import cool.dingstock.running.common.extension.fullScreen
import cool.dingstock.running.databinding.ActivityWebBinding
import cool.dingstock.running.web.webview.DCChromeClient
import cool.dingstock.running.web.webview.DCWebView
import cool.dingstock.running.web.webview.DCWebViewClient
import cool.dingstock.running.web.webview.DCWebViewControllerDelegate
import java.net.URLDecoder
import java.util.Stack

class WebActivity : BaseActivity<ActivityWebBinding>() {

    companion object {
        const val TAG = "WEB Activity"
    }

    override val binding: ActivityWebBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ActivityWebBinding.inflate(layoutInflater) }

    private var loadUrl: String? = null
    /**
     * Holds a hex color without the leading '#', which loadWebPage adds; for example "ff0000"
     * becomes "#ff0000".
     */
    private var bgColor: String? = ""
    private var injectJS: String? = ""
    private var contentFullScreen: Boolean? = false
    /**
     * Cached from the web view's canGoBack each time updateNavigationStack runs; handleBackPress
     * uses web history only when this flag and a fresh canGoBack check are both true.
     */
    private var canGoBackInHistory = false
    private var pooledWebView: DCWebView? = null
    private var webViewClient: DCWebViewClient? = null
    private var chromeClient: DCChromeClient? = null
    
    // 使用自定义栈来管理导航历史
    private val navigationStack = Stack<String>()

    /**
     * Passed to both the web view client and the web view; six of its nine methods post empty
     * blocks or do nothing, while changeBgColor and onWebViewLoadingFinish forward to this
     * activity on the UI thread.
     */
    private val uiDelegate: DCWebViewControllerDelegate by lazy {
        object : DCWebViewControllerDelegate {
            override fun getDCActivity(): BaseDcActivity = this@WebActivity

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

            override fun setRightTxt(text: String?) {
                runOnUiThread {
                }
            }

            override fun changeBgColor(color: String) {
                try {
                    runOnUiThread {
                        // Color.parseColor expects a form such as "#RRGGBB"; parsing happens
                        // inside the posted block.
                        this@WebActivity.changeBgColor(Color.parseColor(color))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onWebViewLoadingFinish() {
                runOnUiThread {
                    // Posted to the UI thread because it reads the web view's URL and history.
                    updateNavigationStack()
                }
            }
            override fun setTitleBarLeft(
                needHidden: Boolean?,
                backBtnColor: String?
            ) {
                // DO NOTHING
            }

            override fun showCityPickerView() {
                // DO NOTHING
            }
        }
    }


    /**
     * Colors the content container and the web view; before setup, when the web view is null, only
     * the container is colored.
     */
    internal fun changeBgColor(color:Int) {
        try {
            binding.webContent.setBackgroundColor(color)
            pooledWebView?.setBackgroundColor(color)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 检查网络连接状态
     */
    private fun checkNetworkConnection(): Boolean {
        // Returns false when there is no active network or its capabilities cannot be read;
        // otherwise any transport other than Wi-Fi, cellular or Ethernet, such as Bluetooth,
        // counts as offline.
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork ?: return false
        val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false
        
        return when {
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
            else -> false
        }
    }

    /**
     * 处理返回按钮的统一逻辑
     */
    private fun handleBackPress() {
        // Falls back to the URL stack when either check says there is no web history. Example:
        // stack [A, B] pops B and reloads A, and the later page-finished callback sees A on top
        // and does not push it again; stack [A] closes the activity.
        if (!canGoBackInHistory || pooledWebView?.canGoBack() != true) {
            if (navigationStack.size > 1) {
                // 从应用内历史中移除当前页面
                navigationStack.pop()
                // 更新WebView到上一个页面
                val previousUrl = navigationStack.peek()
                pooledWebView?.loadUrl(previousUrl)
            } else {
                // 应用内历史只有一个页面，则关闭Activity
                finish()
            }
        } else {
            // WebView内有历史记录，使用WebView返回
            pooledWebView?.goBack()
            // 从应用内历史中移除最后一个页面
            if (navigationStack.size > 1) {
                // Keeps the stack in step with the web view's own back step; the last entry is
                // never popped, so at least one URL remains.
                navigationStack.pop()
            }
        }
    }

    /**
     * All four values are read as strings, and fullscreen is on only for the exact string "true".
     * Without extras the fields keep their defaults, so loadUrl stays null and loadWebPage closes
     * the activity.
     */
    private fun initBundleData() {
        try {
            intent.extras?.let { bundle ->
                loadUrl = bundle.getString("url")
                bgColor = bundle.getString("bg")
                injectJS = bundle.getString("js")
                contentFullScreen = bundle.getString("fullscreen") == "true"
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 验证URL格式
     */
    private fun isValidUrl(url: String): Boolean {
        return url.startsWith("http://") || 
               url.startsWith("https://") || 
               url.startsWith("file://")
    }

    /**
     * Steps run in order: empty-URL exit, fullscreen layout, back icon listener, background color,
     * transparency for injected script, then decode, validate and load.
     */
    private fun loadWebPage() {
        if (loadUrl.isNullOrEmpty()) {
            Toast.makeText(this, "URL为空，无法加载页面", Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        
        // Fullscreen hides the app bar and shows a floating back icon in its place.
        if (contentFullScreen == true) {
            fullScreen()
            binding.appBar.visibility = View.GONE
            binding.ivBackFullscreen.visibility = View.VISIBLE
        }
        

        binding.ivBackFullscreen.setOnClickListener {
            handleBackPress()
        }

        bgColor?.takeIf { it.isNotEmpty() }?.let { color ->
            try {
                val col = "#$color"
                changeBgColor(Color.parseColor(col))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        
        // With a script to inject the web view starts transparent, as it also does in fullscreen
        // mode from setupPooledWebView.
        if (!injectJS.isNullOrEmpty()) {
            pooledWebView?.alpha=0f
        }
        
        try {
            val decodedUrl = URLDecoder.decode(loadUrl, "UTF-8")
            if (isValidUrl(decodedUrl)) {
                // 清空导航栈并添加初始URL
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
    }

    /**
     * 设置池化的WebView
     */
    private fun setupPooledWebView() {
        // The web view comes from the layout binding.
        pooledWebView = binding.web
        if(contentFullScreen==true){
            pooledWebView?.alpha=0f
        }

    }

    /**
     * Clients are attached before loadWebPage so the first load already reports to uiDelegate; an
     * exception in any of the three steps closes the activity.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun setupView() {
        try {
            // 使用池化的WebView
            setupPooledWebView()
            setupWebViewClients()
            
            loadWebPage()
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(this, "WebView初始化失败", Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    private fun setupWebViewClients() {
        webViewClient = DCWebViewClient().apply {
            // The client receives the script text, which may be null or empty, and the delegate.
            setupJs(injectJS)
            registerWebUIController(uiDelegate)
        }
        // The !! holds because the field was assigned just above.
        pooledWebView?.setWebViewClient(webViewClient!!)

        chromeClient = DCChromeClient(this, null)
        pooledWebView?.setWebChromeClient(chromeClient!!)

        pooledWebView?.registerUIController(uiDelegate)
    }

    private fun setupWindowInsets() {
        // Pads the content for system bars on the left, right and bottom, but not at the top.
        ViewCompat.setOnApplyWindowInsetsListener(binding.webContent) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, 0, systemBars.right, systemBars.bottom)
            insets
        }
        
        // 处理刘海屏适配
        ViewCompat.setOnApplyWindowInsetsListener(binding.ivBackFullscreen) { _, insets ->
            val displayCutout = insets.getInsets(WindowInsetsCompat.Type.displayCutout())
            val layoutParams = binding.ivBackFullscreen.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topMargin = displayCutout.top
            binding.ivBackFullscreen.layoutParams = layoutParams
            insets
        }
    }

    /**
     * 显示网络错误信息
     */
    private fun showNetworkError() {
        Toast.makeText(this,
            "网络连接不可用，请检查网络设置", Toast.LENGTH_LONG).show()
        finish()
    }

    /**
     * 更新导航栈（页面加载完成时调用）
     */
    internal fun updateNavigationStack() {
        // Example: stack [A], page B finishes → [A, B]; reloading B leaves it unchanged; a 21st
        // entry removes index 0, keeping 20.
        val currentUrl = pooledWebView?.url
        if (!currentUrl.isNullOrEmpty()) {
            // 避免重复添加相同的URL
            if (navigationStack.isEmpty() || navigationStack.peek() != currentUrl) {
                navigationStack.push(currentUrl)
                // 限制栈大小
                if (navigationStack.size > 20) {
                    navigationStack.removeAt(0)
                }
            }
        }
        
        // 更新是否可以返回历史
        canGoBackInHistory = pooledWebView?.canGoBack() == true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        try {
            // Every result is forwarded to the chrome client with its request code.
            chromeClient?.handleFileChooseResult(requestCode, resultCode, data)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Extras are read before setup because loadWebPage and setupPooledWebView depend on them. With
     * no network it returns before setupView, so pooledWebView stays null and onDestroy skips
     * recycling.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initBundleData()
        
        // 检查网络状态
        if (!checkNetworkConnection()) {
            showNetworkError()
            return
        }
        
        this.setupView()
        this.setupWindowInsets()
    }

    /**
     * Client references are cleared first, then the web view is removed from its parent before it
     * goes to the pool; super.onDestroy runs in finally, even if cleanup throws.
     */
    override fun onDestroy() {
        try {
            // 清理回调引用
            chromeClient?.clearCallback()
            
            // 清理WebView客户端引用
            webViewClient = null
            chromeClient = null
            
            // 回收WebView到池中
            pooledWebView?.let { webView ->
                // 从父容器中移除
                (webView.parent as? ViewGroup)?.removeView(webView)
                // 回收到池中
                WebViewPool.getInstance().recycleWebView(webView)
            }
            pooledWebView = null
            
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            super.onDestroy()
        }
    }

    /**
     * Consumes the back key so the default finish does not run; handleBackPress decides between
     * web history, the URL stack or closing.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBackPress()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        try {
            // Forwards the pause to the web view alongside the activity lifecycle.
            pooledWebView?.onPause()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            // Resumes the web view to match onPause.
            pooledWebView?.onResume()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
