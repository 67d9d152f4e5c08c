/*
 * Exposes image-saving calls to a web page through a bridge module, where each @XBridgeMethod
 * handler reads an img64 string from a BridgeEvent's params. A handler gets a bitmap, stores it
 * with FileUtils, answers the page through the event's response and the attached bridge, and then
 * shows a toast. Each call runs in a fresh main-thread coroutine. saveImg moves bitmap loading
 * onto the IO dispatcher. The bridge and context fields are mutable and nullable, so replies are
 * skipped while no bridge is set.
 */
package cool.dingstock.running.web.webview.module

import android.content.Context
import android.graphics.Bitmap
import cool.dingstock.running.utils.FileUtilsCompat
import cool.dingstock.running.utils.file.FileUtils
import cool.dingstock.running.web.bridge.IBridgeModule
import cool.dingstock.running.web.bridge.IBridgeNative2Js
import cool.dingstock.running.web.bridge.XBridgeMethod
import cool.dingstock.running.web.bridge.model.BridgeEvent
import cool.dingstock.running.web.utils.DcLogger
import cool.dingstock.running.web.utils.ToastUtil
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class ShareModule constructor(
    override var bridge: IBridgeNative2Js?,
    override var context: WeakReference<Context>?
) : IBridgeModule {
    override fun moduleName(): String {
        return "share"
    }

    @XBridgeMethod
    fun saveImage(event: BridgeEvent) {
        var image64 = event.params?.get("img64") as String?
        if (image64.isNullOrEmpty()) {
            return
        }

        // Each call starts its own main-thread coroutine. Any exception inside is caught below,
        // which answers the page with an error and shows a failure toast.
        MainScope().launch {
            try {
                val base64 = event.params?.get("img64") as String
                // A value with no comma throws here. The catch below then reports the failure.
                image64 = base64.split(",")[1]
                // The whole string, prefix included, goes to the decoder. A null bitmap throws at
                // `!!` and lands in the catch.
                val path = FileUtils.saveBitmapToPath(FileUtilsCompat.base64ToBitmap(base64)!!)
                val response = event.toResponse()
                // A reply goes out only while a bridge is attached. A null path makes `!!` throw,
                // which skips the success toast and reports the failure instead.
                bridge?.let { response.success(path!!)?.send(it) }
                ToastUtil.getInstance().commonShort("图片保存成功")
                DcLogger.d("result", "saveImg2Path ---- $path ")
            } catch (e: Exception) {
                // The error reply carries the code ERROR_SAVE_FAILED, which the page can tell
                // apart from a success reply.
                bridge?.let { event.toResponse().error("ERROR_SAVE_FAILED", "图片保存失败")?.send(it) }
                ToastUtil.getInstance().commonShort("图片保存失败")
            }
        }
    }

    internal fun getBitmap(url: String): Bitmap? {
        return null
    }

    @XBridgeMethod
    fun shareImage(event: BridgeEvent) {
    }

    @XBridgeMethod
    fun saveImg(event: BridgeEvent) {
        val image64 = event.params?.get("img64") as String?
        if (image64.isNullOrEmpty()) {
            return
        }

        MainScope().launch {
            val b =
                try {
                    async(Dispatchers.IO) {
                        getBitmap(image64)
                    }.await()
                } catch (e: Exception) {
                    return@launch
                }

            try {
                // A null bitmap shows a download-failure toast but sends the page no reply, unlike
                // the save failures caught below.
                if (b == null) {
                    ToastUtil.getInstance().commonShort("图片下载失败")
                    return@launch
                }
                val path = FileUtils.saveBitmapToPath(b!!)
                val response = event.toResponse()
                bridge?.let { response.success(path!!)?.send(it) }
                ToastUtil.getInstance().commonShort("图片保存成功")
                DcLogger.d("result", "saveImg2Path ---- $path ")
            } catch (e: Exception) {
                bridge?.let { event.toResponse().error("ERROR_SAVE_FAILED", "图片保存失败")?.send(it) }
                ToastUtil.getInstance().commonShort("图片保存失败")
            }
        }
    }
}
