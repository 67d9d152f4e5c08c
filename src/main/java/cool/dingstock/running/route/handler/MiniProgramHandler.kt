/*
 * Takes links to the miniProgram/open path on the app host and passes the whole URI, query
 * included, with the context to MiniRouter.openMiNi.
 */
package cool.dingstock.running.route.handler

import cool.dingstock.running.route.BaseRequestHandler
import cool.dingstock.running.route.RouteRequest

class MiniProgramHandler : BaseRequestHandler() {
    override fun shouldHandle(request: RouteRequest): Boolean {
        return request.uri.toString().startsWith("https://running.dingstock.net/miniProgram/open")
    }

    override fun handleUrl(request: RouteRequest) {
        MiniRouter.openMiNi(request.context, request.uri)
    }
}
