// Stand-in for TheRouter's interceptor types (com.therouter.router.interceptor): RouterInterceptor,
// InterceptorCallback and NavigationCallback.
package com.therouter.router.interceptor

import com.therouter.router.Navigator
import com.therouter.router.RouteItem

interface InterceptorCallback {
    fun onContinue(routeItem: RouteItem)
}

interface RouterInterceptor {
    fun process(routeItem: RouteItem, callback: InterceptorCallback)
}

/** Told when a navigation finds no route for its link. */
open class NavigationCallback {
    open fun onLost(navigator: Navigator, requestCode: Int) {}
}
