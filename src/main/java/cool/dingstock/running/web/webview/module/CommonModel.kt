package cool.dingstock.running.web.webview.module

private fun String.toRequestBody(value: Any) {
}
