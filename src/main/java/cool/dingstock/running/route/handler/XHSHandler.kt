/*
 * Opens direct XHS discovery links, the same prefix ExternalUriHandler checks inside its url
 * parameter, in the XHS app through its SDK when installed, else through an ACTION_VIEW intent.
 */
package cool.dingstock.running.route.handler

import android.content.ActivityNotFoundException
import android.content.Intent
import com.xingin.xhssharesdk.XhsShareSdkTools
import com.xingin.xhssharesdk.core.XhsShareSdk
import cool.dingstock.running.route.BaseRequestHandler
import cool.dingstock.running.route.RouteRequest
import cool.dingstock.running.web.utils.ToastUtil

class XHSHandler : BaseRequestHandler() {
    override fun shouldHandle(request: RouteRequest): Boolean {
        return request.uri.toString().startsWith("https://www.xiaohongshu.com/discovery")
    }

    override fun handleUrl(request: RouteRequest) {
        // Because this handler sits before DrcUriHandler in the chain, these https links reach it
        // and stay out of the internal browser.
        if (XhsShareSdkTools.isXhsInstalled(request.context)) {
            XhsShareSdk.openUrlInXhs(request.context, request.uri.toString())
        } else {
            try {
                val intent = Intent(Intent.ACTION_VIEW, request.uri)
                request.context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                ToastUtil.getInstance().commonShort("未安装App")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
