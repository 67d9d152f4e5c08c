/*
 * Builds the handler chain once at construction and starts each request at its head; a request
 * moves down the next links until one handler's shouldHandle accepts it, and the handler that
 * accepts it does not forward it.
 */
package cool.dingstock.running.route

import cool.dingstock.running.route.handler.DrcUriHandler
import cool.dingstock.running.route.handler.ExternalUriHandler
import cool.dingstock.running.route.handler.MiniProgramHandler
import cool.dingstock.running.route.handler.ShareRouteHandler
import cool.dingstock.running.route.handler.ThirdAppHandler
import cool.dingstock.running.route.handler.XHSHandler

class RouterChain {
    private val chains = mutableListOf<UrlHandler>()

    /**
     * Order matters: share, external, discovery prefix, other apps' schemes, mini program, then
     * DrcUriHandler, which accepts everything and must stay last.
     */
    init {
        val firstChain = ShareRouteHandler()
        val externalHandler = ExternalUriHandler()
        val xhsHandler = XHSHandler()
        val thirdAppHandler = ThirdAppHandler()
        val drcHandler = DrcUriHandler()
        val miniProgramHandler = MiniProgramHandler()

        firstChain.setNextHandler(externalHandler)
        externalHandler.setNextHandler(xhsHandler)
        xhsHandler.setNextHandler(thirdAppHandler)
        thirdAppHandler.setNextHandler(miniProgramHandler)
        miniProgramHandler.setNextHandler(drcHandler)

        // Only the head is stored; the other handlers are reached through its next links.
        chains.add(firstChain)
    }

    fun handleUrl(request: RouteRequest) {
        // Example: an https link to HOST under browser/external is passed on by ShareRouteHandler
        // and taken by ExternalUriHandler, so DrcUriHandler never sees it.
        if (chains.isNotEmpty()) {
            chains.firstOrNull()?.doHandle(request)
        }
    }
}
