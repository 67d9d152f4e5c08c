/*
 * Base for URL-loading handlers that hold their context only weakly, so isAttach reports whether
 * that context still exists.
 */
package cool.dingstock.running.web.webview.delegate

import android.content.Context
import android.webkit.WebView

import java.lang.ref.WeakReference

abstract class OverrideUrlDelegate(context: Context) {
    var context: WeakReference<Context>? = WeakReference(context)

    abstract fun shouldOverrideUrlLoading(webView: WebView, url: String): Boolean

    fun isAttach() = context?.get() != null
}
