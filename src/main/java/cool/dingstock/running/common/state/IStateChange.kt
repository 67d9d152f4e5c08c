/*
 * Contract for views that show loading, success, empty or error content, either directly or from
 * an EViewState.
 */
package cool.dingstock.running.common.state

interface IStateChange {

    fun switchState(it: EViewState)

    fun showLoadingView()

    fun showSuccess()

    fun showEmptyView(msg: String? = "空空如也")

    fun showErrorView(
        throwable: Throwable? = null, msg: String? = "请求失败",
        onRetry: (() -> Unit)? = null
    )

}
