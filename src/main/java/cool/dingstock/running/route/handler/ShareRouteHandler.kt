/*
 * Claims every link whose string begins with URL, which covers the share/mp path in MP_URL as
 * well, and only logs the attempt, so such links stop here and reach no later handler.
 */
package cool.dingstock.running.route.handler

import cool.dingstock.running.route.BaseRequestHandler
import cool.dingstock.running.route.RouteRequest
import cool.dingstock.running.utils.Log

class ShareRouteHandler : BaseRequestHandler() {
    companion object {
        const val TAG = "ShareRouteHandler"
        const val URL = "https://running.dingstock.net/share"
        const val LINK_URL = "https://app.dingstock.net/share/link"
        const val IMAGE_URL = "https://app.dingstock.net/share/image"
        const val MP_URL = "https://running.dingstock.net/share/mp"
    }

    override fun shouldHandle(request: RouteRequest): Boolean {
        return request.uri.toString().startsWith(URL)
    }

    override fun handleUrl(request: RouteRequest) {
        Log.d(TAG, "企图执行分享")
    }
}
