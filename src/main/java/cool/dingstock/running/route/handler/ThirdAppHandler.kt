package cool.dingstock.running.route.handler

import android.content.ActivityNotFoundException
import android.content.Intent
import cool.dingstock.running.route.BaseRequestHandler
import cool.dingstock.running.route.DcRouter
import cool.dingstock.running.route.RouteRequest
import cool.dingstock.running.web.utils.ToastUtil

class ThirdAppHandler : BaseRequestHandler() {
    /**
     * Takes every non-web scheme other than the app's own, including a null scheme, so only http,
     * https and app-scheme links reach later handlers.
     */
    override fun shouldHandle(request: RouteRequest): Boolean {
        return request.uri.scheme != "http" && request.uri.scheme != "https" &&
            request.uri.scheme != DcRouter.APP_SCHEMA
    }

    override fun handleUrl(request: RouteRequest) {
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
