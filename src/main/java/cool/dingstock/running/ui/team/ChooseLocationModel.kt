/*
 * Exposes a location module to page scripts through the web bridge: when the page calls common,
 * the place it sends is passed to onLocationCallback and a success reply goes back to the page.
 * The owner sets the callback after construction, and release drops it so the owner is no longer
 * held.
 */
package cool.dingstock.running.ui.team

import android.content.Context
import cool.dingstock.running.utils.JsonUtil
import cool.dingstock.running.web.bridge.IBridgeModule
import cool.dingstock.running.web.bridge.IBridgeNative2Js
import cool.dingstock.running.web.bridge.XBridgeMethod
import cool.dingstock.running.web.bridge.model.BridgeEvent
import cool.dingstock.running.web.utils.DcLogger
import java.lang.ref.WeakReference

class ChooseLocationModel(override var context: WeakReference<Context>? ,override var bridge: IBridgeNative2Js?) :
    IBridgeModule {

    override fun moduleName(): String {
        return "location"
    }

    override fun release() {
        super.release()
        onLocationCallback = null
    }

    var onLocationCallback : ((latitude:Double?, longitude:Double?, city:String?, poi: String?) -> Unit)? = null

    @XBridgeMethod
    fun common(event: BridgeEvent) {

        // Each param must be absent, null or of the cast type; a missing params map gives four
        // nulls.
        onLocationCallback?.invoke(
            event.params?.get("latitude") as Double?,
            event.params?.get("longitude") as Double?,
            event.params?.get("city") as String?,
            event.params?.get("poi") as String?
        )

        (event.toResponse()).apply {
            this@ChooseLocationModel.bridge?.let { bridge ->
                success(
                    mapOf("result" to "success")
                )?.send(bridge)
            }
        }.let {
            DcLogger.d("result", JsonUtil.toJson(it))
        }

    }
}
