// Stand-in for TheRouter's route table (com.therouter.router): addRouteItem, setRouterInterceptor and the lookup by link.
package com.therouter.router

import android.net.Uri
import com.therouter.router.interceptor.RouterInterceptor

private val routes = LinkedHashMap<String, RouteItem>()
internal var routeInterceptor: RouterInterceptor? = null

/** Registers a route under its scheme, host and path; a later item for the same path replaces an earlier one. */
fun addRouteItem(item: RouteItem) {
    synchronized(routes) { routes[routeKey(Uri.parse(item.path))] = item }
}

fun setRouterInterceptor(interceptor: RouterInterceptor?) {
    routeInterceptor = interceptor
}

internal fun matchRoute(uri: Uri): RouteItem? = synchronized(routes) { routes[routeKey(uri)] }

private fun routeKey(uri: Uri): String =
    "${uri.scheme.orEmpty().lowercase()}://${uri.host.orEmpty().lowercase()}${uri.path.orEmpty().trimEnd('/')}"
