/*
 * Bridge module named "account" that answers getUserInfo with the current user's details. It reads
 * the user from UserManager, copies the fields into a BridgeUserInfo and sends it as a success
 * response through the bridge. With no user it still reports success, but with userId set to an
 * empty string, so the page sees logged-out state in the data rather than as an error.
 */
package cool.dingstock.running.web.webview.module

import android.content.Context

import cool.dingstock.running.mananger.UserManager
import cool.dingstock.running.web.bridge.IBridgeModule
import cool.dingstock.running.web.bridge.IBridgeNative2Js
import cool.dingstock.running.web.bridge.XBridgeMethod
import cool.dingstock.running.web.bridge.model.BridgeEvent
import cool.dingstock.running.web.utils.DcLogger
import cool.dingstock.running.web.webview.entity.BridgeUserInfo

import java.lang.ref.WeakReference

class AccountModule(override var context: WeakReference<Context>?,
                    override var bridge: IBridgeNative2Js?) : IBridgeModule {

    override fun moduleName(): String {
        return "account"
    }

    @XBridgeMethod
    fun getUserInfo(event: BridgeEvent) {
        DcLogger.d("getUserInfo is called  --- ")
        val user = UserManager.getUser()
        if (user != null) {
            val infoEntity = BridgeUserInfo()
            infoEntity.nickName = user.username
            infoEntity.userId = user.id
            infoEntity.avatarUrl = user.avatar
            // The VIP fields and invite code are set to fixed values here, not read from the user.
            infoEntity.vipStatus = false
            infoEntity.vipValidity = ""
            infoEntity.token = user.token
            infoEntity.inviteCode = null
            // With no bridge attached, no response is sent at all.
            bridge?.let {
                event.toResponse().success(infoEntity)?.send(it)
            }
        } else {
            val infoEntity = BridgeUserInfo()
            infoEntity.userId = ""
            bridge?.let {
                val data = event.toResponse().success(infoEntity)
                data?.send(it)
            }
        }
    }

}
