// Stand-in for TheRouter's IRouterMapAPT (com.therouter.router): a generated route map that registers its routes.
package com.therouter.router

interface IRouterMapAPT {
    fun init()
}
