package cool.dingstock.running.web.bridge

import androidx.annotation.Keep

/**
 * native 与 js 交互
 */
@Keep
interface IDcBridge : IBridgeJs2Native, IBridgeNative2Js
