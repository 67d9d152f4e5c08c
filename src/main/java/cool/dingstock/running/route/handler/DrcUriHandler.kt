/*
 * Catch-all last link: turns app-scheme links into https, sends links on HOST to TheRouter with
 * the request's extras, and opens other http or https links in the internal browser page, which is
 * also the fallback when TheRouter finds no route.
 */
package cool.dingstock.running.route.handler

import com.therouter.TheRouter
import com.therouter.router.Navigator
import com.therouter.router.interceptor.NavigationCallback
import cool.dingstock.running.route.BaseRequestHandler
import cool.dingstock.running.route.DcRouter
import cool.dingstock.running.route.RouteRequest
import cool.dingstock.running.utils.Log

class DrcUriHandler : BaseRequestHandler() {
    override fun shouldHandle(request: RouteRequest): Boolean {
        return true
    }

    override fun handleUrl(request: RouteRequest) {
        val scheme = request.uri.scheme
        var jumpUrl = request.uri.toString()
        if (scheme == DcRouter.APP_SCHEMA) {
            // The URI string begins with its scheme, so the first match is the prefix; an
            // app-scheme link becomes an https link with the same host and path.
            jumpUrl = jumpUrl.replaceFirst(scheme!!, DcRouter.HTTPS_SCHEME)
        }
        if (jumpUrl.startsWith("https://${DcRouter.HOST}")) {
            val navigator = TheRouter.build(jumpUrl)
            request.bundle?.apply {
                navigator.extras.putAll(this)
            }
            navigator.navigation(request.context, object : NavigationCallback() {
                override fun onLost(navigator: Navigator, requestCode: Int) {
                    super.onLost(navigator, requestCode)
                    Log.d("DRC uri handler", navigator.url + " 不存在")
                    // No route matched, so the converted URL is shown in the internal browser
                    // instead.
                    TheRouter.build("https://${DcRouter.HOST}/${DcRouter.browserInternal}").withString("url", jumpUrl).navigation(request.context)
                }
            })
        } else if (jumpUrl.startsWith("http://") || jumpUrl.startsWith("https://")) {
            TheRouter.build("https://${DcRouter.HOST}/${DcRouter.browserInternal}").withString("url", jumpUrl).navigation(request.context)
        }
    }
}
