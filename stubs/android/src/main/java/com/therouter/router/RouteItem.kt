// Stand-in for TheRouter's RouteItem (com.therouter.router): one registered route and the extras of a navigation.
package com.therouter.router

import android.os.Bundle

class RouteItem(
    var path: String = "",
    var className: String = "",
    var action: String = "",
    var description: String = ""
) {
    val extras = Bundle()

    fun copy(): RouteItem = RouteItem(path, className, action, description).also { it.extras.putAll(extras) }

    override fun toString(): String = "RouteItem(path='$path', className='$className', action='$action', description='$description', extras=$extras)"
}
