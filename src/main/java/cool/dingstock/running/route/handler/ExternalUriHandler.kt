/*
 * Handles links starting with EXTERNAL_URL by opening the URL carried in their url query parameter
 * outside the app: in the XHS app through its SDK when that app is installed and the URL is an XHS
 * discovery link, otherwise through an ACTION_VIEW intent.
 */
package cool.dingstock.running.route.handler

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.xingin.xhssharesdk.XhsShareSdkTools
import com.xingin.xhssharesdk.core.XhsShareSdk
import cool.dingstock.running.route.BaseRequestHandler
import cool.dingstock.running.route.RouteRequest
import cool.dingstock.running.web.utils.ToastUtil

class ExternalUriHandler : BaseRequestHandler() {
    companion object {
        const val XHS_DISCOVERY = "https://www.xiaohongshu.com/discovery"
        const val EXTERNAL_URL = "https://running.dingstock.net/browser/external"
    }

    override fun shouldHandle(request: RouteRequest): Boolean {
        return request.uri.toString().startsWith(EXTERNAL_URL)
    }

    override fun handleUrl(request: RouteRequest) {
        val searchUrl = request.uri.getQueryParameter("url")
        // A missing or empty url parameter does nothing.
        if (searchUrl != null && searchUrl.isNotEmpty()) {
            // 如果是小红书，使用sdk
            if (searchUrl.startsWith(XHS_DISCOVERY) && XhsShareSdkTools.isXhsInstalled(request.context)) {
                XhsShareSdk.openUrlInXhs(request.context, searchUrl)
            } else {
                // ActivityNotFoundException extends Exception, so it must be caught first to show
                // the toast; other failures are only printed.
                try {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(searchUrl))
                    request.context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    ToastUtil.getInstance().commonShort("未安装App")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
