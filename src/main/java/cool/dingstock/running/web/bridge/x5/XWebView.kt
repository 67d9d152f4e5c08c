package cool.dingstock.running.web.bridge.x5

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import cool.dingstock.running.web.bridge.IBridgeModule

/**
 * A WebView with a JS bridge: settings from [setupWebView], the bridge under
 * [X5JsBridge.bridgeName], and the modules of [createModules] registered once the view is
 * attached (after the subclass is fully built).
 */
abstract class XWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    WebView(context, attrs) {

    val jsBridge: X5JsBridge = X5JsBridge(this)
    private var modulesRegistered = false

    init {
        setupWebView()
        addJavascriptInterface(jsBridge, X5JsBridge.bridgeName)
    }

    abstract fun createModules(): List<IBridgeModule>

    open fun setupWebView() {
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!modulesRegistered) {
            modulesRegistered = true
            createModules().forEach { jsBridge.registerModule(it) }
        }
    }

    override fun destroy() {
        jsBridge.release()
        super.destroy()
    }
}
