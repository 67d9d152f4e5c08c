/*
 * Bridge module answering to the name "common"; it keeps the context and bridge it is given but
 * defines no bridge methods of its own.
 */
package cool.dingstock.running.web.webview.module

import android.content.Context
import cool.dingstock.running.web.bridge.IBridgeModule
import cool.dingstock.running.web.bridge.IBridgeNative2Js
import java.lang.ref.WeakReference

class CommonModel(override var context: WeakReference<Context>?,
                  override var bridge: IBridgeNative2Js?) : IBridgeModule {

    override fun moduleName(): String {
        return "common"
    }
}

private fun String.toRequestBody(value: Any) {
}
