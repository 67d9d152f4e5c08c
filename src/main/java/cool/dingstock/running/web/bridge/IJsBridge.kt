/*
 * Extends the two-way bridge with module registration, which by default only delegates to
 * findMethod; release does nothing unless an implementation overrides it.
 */
package cool.dingstock.running.web.bridge

import androidx.annotation.Keep

@Keep
interface IJsBridge : IDcBridge {
    /**
     * 注册模块
     *
     * @param module 桥模块
     */
    fun registerModule(module: IBridgeModule) {
        findMethod(module)
    }

    /**
     * 通过反射，将module中以[XBridgeMethod]注解的方法加入Bridge中
     */
    fun findMethod(module: IBridgeModule)

    /**
     * 释放资源
     */
    fun release() {
    }
}
