// Stand-in for share.ShareCallback (the share layer over the WeChat and XHS share SDKs).
package share

interface ShareCallback {
    fun onStart()
    fun onSuccess()
    fun onError(msg: String)
}
