/*
 * Mutable holder for user fields sent back through the bridge; all fields start null except
 * vipStatus, which starts false.
 */
package cool.dingstock.running.web.webview.entity

class BridgeUserInfo {
    var userId: String? = null
    var nickName: String? = null
    var avatarUrl: String? = null
    var token: String? = null
    var inviteCode: String? = null
    var vipStatus: Boolean = false
    var vipValidity: String? = null
}
