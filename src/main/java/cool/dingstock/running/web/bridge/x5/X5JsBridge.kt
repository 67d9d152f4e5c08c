/*
 * Carries JSON messages between one WebView's page and native modules: findMethod indexes
 * annotated methods by 'module.method', postMessage settles a pending native-action callback when
 * the callbackId matches and otherwise dispatches by that index, and every outgoing message leaves
 * through receiveMessage.
 */
package cool.dingstock.running.web.bridge.x5

import android.webkit.JavascriptInterface
import android.webkit.WebView
import cool.dingstock.running.web.bridge.IBridgeModule
import cool.dingstock.running.web.bridge.IJsBridge
import cool.dingstock.running.web.bridge.OnNativeActionCallback
import cool.dingstock.running.web.bridge.XBridgeMethod
import cool.dingstock.running.web.bridge.model.ActionBrideEvent
import cool.dingstock.running.web.bridge.model.BridgeEvent
import cool.dingstock.running.web.utils.DcLogger
import cool.dingstock.running.web.utils.JSONHelper
import org.json.JSONObject
import java.lang.reflect.Method
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

/**
 * The bridge of one WebView. The page calls `window.[bridgeName].postMessage(json)` with
 * {module, action, callbackId, params}; the module method of that name marked [XBridgeMethod]
 * runs (on the calling thread) and answers through [receiveMessage], which calls the page's
 * `window.receiveMessage(json)`. Native actions go the same way and the page's answer, sent
 * with the action's callbackId, reaches the action's callback.
 */
class X5JsBridge(private val webView: WebView) : IJsBridge {

    companion object {
        const val bridgeName = "DCJSBridge"
        private const val JS_RECEIVER = "receiveMessage"
    }

    /**
     * Keyed 'moduleName.methodName'; a later module with the same key replaces the earlier one.
     */
    private val methods = ConcurrentHashMap<String, Pair<IBridgeModule, Method>>()
    /**
     * Pending native-action callbacks by id; each answer removes its entry.
     */
    private val actionCallbacks = ConcurrentHashMap<String, OnNativeActionCallback>()
    private val actionIds = AtomicInteger()

    override fun findMethod(module: IBridgeModule) {
        // Only public methods taking exactly one BridgeEvent qualify.
        module.javaClass.methods.filter {
            it.isAnnotationPresent(XBridgeMethod::class.java) &&
                    it.parameterTypes.contentEquals(arrayOf(BridgeEvent::class.java))
        }.forEach { methods["${module.moduleName()}.${it.name}"] = module to it }
    }

    @JavascriptInterface
    override fun postMessage(message: String) {
        DcLogger.d("postMessage $message")
        val event = JSONHelper.fromJson(message, BridgeEvent::class.java) ?: return
        // remove makes each callback fire at most once.
        val callback = event.callbackId?.let { actionCallbacks.remove(it) }
        if (callback != null) {
            callback.onCallback(ActionBrideEvent(event.action, event.callbackId, event.params))
            return
        }
        val target = methods["${event.module}.${event.action}"]
        if (target == null) {
            // The key shows nulls as text, e.g. 'null.share'.
            event.toResponse().error("ERROR_METHOD_NOT_FOUND", "${event.module}.${event.action}")?.send(this)
            return
        }
        target.second.invoke(target.first, event)
    }

    override fun nativeAction(message: String?, callback: OnNativeActionCallback?) {
        // Invalid JSON throws JSONException to the caller.
        val json = JSONObject(message ?: "{}")
        if (callback != null) {
            val id = "native_${actionIds.incrementAndGet()}"
            actionCallbacks[id] = callback
            json.put("callbackId", id)
        }
        receiveMessage(json.toString())
    }

    override fun receiveMessage(message: String?) {
        // quote makes the message a JS string literal, so its quotes can't break the script; the
        // guard skips pages without receiveMessage.
        val script = "window.$JS_RECEIVER && window.$JS_RECEIVER(${JSONObject.quote(message ?: "")})"
        // evaluateJavascript must run on the WebView's thread, while postMessage arrives on the
        // bridge thread.
        webView.post { webView.evaluateJavascript(script, null) }
    }

    override fun release() {
        // A module with several bridged methods gets release once per method.
        methods.values.forEach { it.first.release() }
        methods.clear()
        actionCallbacks.clear()
    }
}
