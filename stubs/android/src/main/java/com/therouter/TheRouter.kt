// Stand-in for TheRouter (com.therouter): the entry point the app calls (init, build).
package com.therouter

import android.content.Context
import com.therouter.router.IRouterMapAPT
import com.therouter.router.Navigator
import java.io.File
import java.net.JarURLConnection

object TheRouter {
    internal var context: Context? = null

    /** Keeps the application context and registers every generated route map (a.RouterMap__TheRouter__*). */
    fun init(context: Context?) {
        this.context = context?.applicationContext ?: context
        val loader = TheRouter::class.java.classLoader ?: return
        val names = mutableSetOf<String>()
        for (url in loader.getResources("a")) {
            when (url.protocol) {
                "file" -> File(url.toURI()).list()?.let { names += it }
                "jar" -> (url.openConnection() as JarURLConnection).jarFile.entries().asSequence()
                    .map { it.name }.filter { it.startsWith("a/") && it.indexOf('/', 2) < 0 }
                    .forEach { names += it.substring(2) }
            }
        }
        names.filter { it.startsWith("RouterMap__TheRouter__") && it.endsWith(".class") && '$' !in it }
            .forEach {
                val map = Class.forName("a." + it.removeSuffix(".class"), true, loader)
                    .getDeclaredConstructor().newInstance()
                (map as? IRouterMapAPT)?.init()
            }
    }

    fun build(url: String?): Navigator = Navigator(url)
}
