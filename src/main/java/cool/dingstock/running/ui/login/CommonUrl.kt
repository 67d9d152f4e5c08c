/*
 * Link kinds requested from the login screen, each paired with a short type key string.
 */
package cool.dingstock.running.ui.login

enum class CommonUrl(val type: String) {
    AppStore("appstore"),VIP("vip"), UserAgreement("agreement"), PrivacyAgreement("privacy"),
    Third("privacy"), QrCode("qrcode"), WeChat("mp"), XHS("xhs"), Challenge("challenge");
}
