/*
 * Single-call contract that takes a URL string and routes it.
 */
package cool.dingstock.running.web.webview.delegate

/**
 * routerModuleDelegate 子模块功能实现,分发
 */
interface RouteModuleDelegate {
    fun route(url: String)
}
