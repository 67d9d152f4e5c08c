// Stand-in for TheRouter's Navigator (com.therouter.router): one navigation to a link, with its extras.
package com.therouter.router

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.therouter.TheRouter
import com.therouter.router.interceptor.InterceptorCallback
import com.therouter.router.interceptor.NavigationCallback

class Navigator(val url: String?) {
    val extras = Bundle()

    fun withString(key: String?, value: String?): Navigator {
        extras.putString(key, value)
        return this
    }

    fun navigation(fragment: Fragment?, callback: NavigationCallback? = null) {
        navigation(fragment?.activity, callback)
    }

    /**
     * Finds the route registered for the link (scheme, host and path), puts the link's query parameters and
     * the extras into it, lets the interceptor decide, then starts the route's activity.
     */
    fun navigation(context: Context?, callback: NavigationCallback? = null) {
        val ctx = context ?: TheRouter.context ?: return
        val uri = Uri.parse(url.orEmpty())
        val found = matchRoute(uri)
        if (found == null) {
            callback?.onLost(this, 0)
            return
        }
        val route = found.copy()
        for (name in uri.queryParameterNames) route.extras.putString(name, uri.getQueryParameter(name))
        route.extras.putAll(extras)
        val start = object : InterceptorCallback {
            override fun onContinue(routeItem: RouteItem) {
                val intent = Intent().setClassName(ctx, routeItem.className).putExtras(routeItem.extras)
                if (ctx !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                ctx.startActivity(intent)
            }
        }
        val interceptor = routeInterceptor
        if (interceptor == null) start.onContinue(route) else interceptor.process(route, start)
    }
}
