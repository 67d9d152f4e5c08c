/*
 * Declares native-to-JavaScript calls: an action with an optional result callback, and message
 * delivery.
 */
package cool.dingstock.running.web.bridge

import androidx.annotation.Keep

@Keep
interface IBridgeNative2Js {

    /**
     * 可以执行任意需要执行的操作
     */
    fun nativeAction(message: String?, callback: OnNativeActionCallback?)

    /**
     * native调用JS，并携带数据message
     */
    fun receiveMessage(message: String?)
}
