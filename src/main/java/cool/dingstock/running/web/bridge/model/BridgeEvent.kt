package cool.dingstock.running.web.bridge.model

import cool.dingstock.running.web.bridge.IBridgeNative2Js
import cool.dingstock.running.web.utils.JSONHelper

/**
 * One message between the page and native: a call of [module].[action] with [params], answered
 * with the same [callbackId] and a [code] ("success" or an error code), [msg] and [data].
 */
class BridgeEvent {
    var module: String? = null
    var action: String? = null
    var callbackId: String? = null
    var params: Map<String, Any?>? = null
    var code: String? = null
    var msg: String? = null
    var data: Any? = null

    /** An answer addressed to this call. */
    fun toResponse(): BridgeEvent = BridgeEvent().also {
        it.module = module
        it.action = action
        it.callbackId = callbackId
    }

    fun success(data: Any?): BridgeEvent? {
        code = SUCCESS
        this.data = data
        return this
    }

    fun successDefault(): BridgeEvent? = success(null)

    fun error(code: String, msg: String): BridgeEvent? {
        this.code = code
        this.msg = msg
        return this
    }

    fun send(bridge: IBridgeNative2Js) {
        bridge.receiveMessage(JSONHelper.toJson(this))
    }

    companion object {
        const val SUCCESS = "success"
    }
}
