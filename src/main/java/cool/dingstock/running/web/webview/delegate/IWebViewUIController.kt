/*
 * Contract for setting a web view's background colour from a colour string.
 */
package cool.dingstock.running.web.webview.delegate

interface IWebViewUIController {
    fun changeBgColor(color: String)
}
