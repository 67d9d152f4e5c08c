/*
 * Keeps a stack of up to four pre-built DCWebView instances, adding at most one per prepareWebView
 * call when the calling thread's message queue goes idle. init must run first, on a thread with a
 * Looper, so that the application context is set.
 */
package cool.dingstock.running.web

import android.app.Application
import android.content.Context
import android.content.MutableContextWrapper
import android.os.Looper
import cool.dingstock.running.web.webview.DCWebView
import java.util.Stack

object WebViewCachePool{
    private val webViewStack = Stack<DCWebView>()
    private const val CACHED_MAX_COUNT = 4
    private lateinit var application: Application
    fun init(application: Application){
        this.application = application
        prepareWebView()
    }
    /**
     * 创建WebView
     */
    private fun createWebView(context: Context): DCWebView {
        return DCWebView(context)
    }



    /**
     * 预缓存WebView
     */
    fun prepareWebView() {
        if (webViewStack.size < CACHED_MAX_COUNT) {
            Looper.myQueue().addIdleHandler {
                // The size is checked again because several idle handlers can be queued before any
                // runs; returning false removes the handler after its single attempt.
                if (webViewStack.size < CACHED_MAX_COUNT) {
                    webViewStack.push(createWebView(MutableContextWrapper(application)))
                }
                false
            }
        }
    }

}
