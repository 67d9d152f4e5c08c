/*
 * Describes a named bridge module that holds a native-to-JS bridge and a weakly referenced
 * Context. isAttach is true only while that Context is still reachable, and release clears the
 * reference.
 */
package cool.dingstock.running.web.bridge

import android.content.Context
import androidx.annotation.Keep
import java.lang.ref.WeakReference

@Keep
interface IBridgeModule {

    var bridge: IBridgeNative2Js?

    /**
     * Bridge绑定的Context，使用弱引用绑定，避免内存泄漏
     */
    var context: WeakReference<Context>?

    /**
     * 检查Bridge是否绑定Context
     */
    val isAttach: Boolean
        get() = context?.get() != null

    /**
     * 模块的唯一标识
     */
    fun moduleName(): String

    /**
     * 释放持有的Context引用，防止内存泄漏
     */
    fun release() {
        context = null
    }
}
