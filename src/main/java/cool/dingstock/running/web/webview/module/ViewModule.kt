/*
 * Bridge module 'view' that serves page calls driving the hosting screen through a delegate, and
 * that sends screen events back to the page. Each page call runs its UI work in a new main-thread
 * coroutine and then answers success with no data; events go out as native actions, and the ones
 * given a callback wait for the page's answer.
 */
package cool.dingstock.running.web.webview.module

import android.content.Context
import cool.dingstock.running.web.bridge.IBridgeModule
import cool.dingstock.running.web.bridge.IBridgeNative2Js
import cool.dingstock.running.web.bridge.OnNativeActionCallback
import cool.dingstock.running.web.bridge.XBridgeMethod
import cool.dingstock.running.web.bridge.model.BridgeEvent
import cool.dingstock.running.web.webview.delegate.ViewModuleDelegate
import java.lang.ref.WeakReference
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * The page's hold on the screen around it ("view"): toasts, loading, title bar, closing; and the
 * screen's events sent to the page (pause, resume, back and right-button clicks, VIP received).
 */
class ViewModule(
    private val delegate: ViewModuleDelegate,
    override var context: WeakReference<Context>?,
    override var bridge: IBridgeNative2Js?
) : IBridgeModule {

    override fun moduleName(): String {
        return "view"
    }

    /**
     * The success answer is sent only after block has run on the main thread, and only while a
     * bridge is set.
     */
    private fun onMain(event: BridgeEvent, block: () -> Unit) {
        MainScope().launch {
            block()
            bridge?.let { event.toResponse().successDefault()?.send(it) }
        }
    }

    @XBridgeMethod
    fun showToast(event: BridgeEvent) = onMain(event) {
        // A missing message is passed on as an empty string.
        delegate.showToast(event.params?.get("message")?.toString() ?: "")
    }

    @XBridgeMethod
    fun showLoading(event: BridgeEvent) = onMain(event) { delegate.showLoadingDialog() }

    @XBridgeMethod
    fun hideLoading(event: BridgeEvent) = onMain(event) { delegate.hideLoadingDialog() }

    @XBridgeMethod
    fun finish(event: BridgeEvent) = onMain(event) { delegate.finish() }

    @XBridgeMethod
    fun setTitleBar(event: BridgeEvent) = onMain(event) {
        // Absent keys give null; a present value must already be a Boolean or a String
        // respectively.
        delegate.setTitleBar(event.params?.get("needHidden") as Boolean?, event.params?.get("backBtnColor") as String?)
    }

    @XBridgeMethod
    fun updateStatusFont(event: BridgeEvent) = onMain(event) {
        delegate.updateStatusFont(event.params?.get("darkTheme") as Boolean?)
    }

    @XBridgeMethod
    fun setRightTxt(event: BridgeEvent) = onMain(event) {
        delegate.setRightTxt(event.params?.get("text")?.toString() ?: "")
    }

    @XBridgeMethod
    fun showCityPicker(event: BridgeEvent) = onMain(event) { delegate.showCityPickerView() }

    private fun sendAction(action: String, callback: OnNativeActionCallback?) {
        // Sends {"module":"view","action":…}; when a callback is given, the page's answer comes
        // back through it.
        bridge?.nativeAction(JSONObject().put("module", moduleName()).put("action", action).toString(), callback)
    }

    /**
     * Pause and resume need no answer, so no callback is registered.
     */
    fun onPause() = sendAction("onPause", null)

    fun onResume() = sendAction("onResume", null)

    fun onBackClick(callback: OnNativeActionCallback) = sendAction("onBackClick", callback)

    fun onRightClick(callback: OnNativeActionCallback) = sendAction("onRightClick", callback)

    fun onVipReceived(callback: OnNativeActionCallback) = sendAction("onVipReceived", callback)
}
