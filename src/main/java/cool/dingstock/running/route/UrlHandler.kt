/*
 * Contract for routing-chain links: doHandle receives one request.
 */
package cool.dingstock.running.route

interface UrlHandler {
    fun doHandle(request: RouteRequest)
}
