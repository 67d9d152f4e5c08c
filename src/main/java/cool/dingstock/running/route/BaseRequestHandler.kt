/*
 * Base for chained URL handlers: doHandle runs handleUrl when shouldHandle accepts the request,
 * else passes it to next, dropping it when next is null.
 */
package cool.dingstock.running.route

abstract class BaseRequestHandler : UrlHandler {
    var next: UrlHandler? = null

    abstract fun shouldHandle(request: RouteRequest): Boolean

    abstract fun handleUrl(request: RouteRequest)

    override fun doHandle(request: RouteRequest) {
        if (shouldHandle(request)) {
            handleUrl(request)
        } else {
            next?.doHandle(request)
        }
    }

    fun setNextHandler(handler: UrlHandler) {
        next = handler
    }
}
