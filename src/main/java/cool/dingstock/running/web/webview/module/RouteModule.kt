/*
 * Bridge module named "route" that lets a page close its screen or open another destination by
 * URL. Each call answers the page through the bridge and acts on the activity held weakly in
 * context. route checks, in order, that params exist, that the url is non-empty and that it
 * parses, and sends an error code for each failure. It also refuses when ActivityManager reports
 * no top activity. Navigation runs in a new main-scope coroutine and happens only when the context
 * activity is a BaseDcActivity.
 */
package cool.dingstock.running.web.webview.module

import android.content.Context
import android.net.Uri
import android.text.TextUtils

import androidx.appcompat.app.AppCompatActivity

import cool.dingstock.running.base.common.BaseDcActivity
import cool.dingstock.running.mananger.ActivityManager
import cool.dingstock.running.utils.Log
import cool.dingstock.running.web.bridge.IBridgeModule
import cool.dingstock.running.web.bridge.IBridgeNative2Js
import cool.dingstock.running.web.bridge.XBridgeMethod
import cool.dingstock.running.web.bridge.model.BridgeEvent
import cool.dingstock.running.web.utils.DcLogger

import java.lang.ref.WeakReference

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class RouteModule(override var context: WeakReference<Context>?,
                  override var bridge: IBridgeNative2Js?) : IBridgeModule {

    @XBridgeMethod
    fun finish(event: BridgeEvent) {
        Log.d("bridge", "finish")
        bridge?.let {
            // The reply is sent before the activity is finished.
            event.toResponse().successDefault()?.send(it)
        }
        val activity = context?.get()
        // A collected context, or one that is not an AppCompatActivity, leaves the screen open.
        if (activity is AppCompatActivity) {
            activity.finish()
        }
    }

    @XBridgeMethod
    fun route(event: BridgeEvent) {
        // When params or url is missing this logs the text "null".
        DcLogger.e("route", event.params?.get("url").toString())
        if (event.params == null) {
            bridge?.let {
                event.toResponse().error("ERROR_PARAMS_EMPTY", "参数为空")?.send(it)
            }
        } else {
            val urlStr = event.params!!["url"] as String?
            if (TextUtils.isEmpty(urlStr)) {
                bridge?.let {
                    event.toResponse().error("ERROR_URL_EMPTY", "url为空")?.send(it)
                }
            } else {
                val uri = Uri.parse(urlStr)
                if (uri == null) {
                    bridge?.let {
                        event.toResponse().error("ERROR_URL_EMPTY", "url解析异常")?.send(it)
                    }
                } else {
                    // The top activity only decides which reply is sent; navigation uses the
                    // activity from context, which may be a different one.
                    val curActivity = ActivityManager.getInstance().topActivity
                    if (curActivity != null) {
                        bridge?.let {
                            // Success is reported before navigation runs, so the page sees success
                            // even when the context activity turns out not to be a BaseDcActivity.
                            event.toResponse().successDefault()?.send(it)
                        }
                        MainScope().launch {
                            val activity = context?.get()
                            if (activity is BaseDcActivity) {
                                activity.navigationTo(urlStr!!)
                            }
                        }
                    } else {
                        bridge?.let {
                            event.toResponse().error("ERROR_ACTIVITY_EMPTY", "activity为空")?.send(it)
                        }
                    }
                }
            }
        }
    }

    override fun moduleName(): String {
        return "route"
    }


}
