/*
 * Page content states with default texts; Error holds an optional throwable and a retry action
 * that can be replaced after creation.
 */
package cool.dingstock.running.common.state

sealed class EViewState {

    data object None : EViewState()

    class Loading(val msg: String = "加载中…") : EViewState()

    class Error(
        val msg: String? = "加载失败",
        val throwable: Throwable? = null,
        var retryAction: (() -> Unit)? = null
    ) : EViewState()

    class Empty(val msg: String = "空空如也") : EViewState()

    data object Success : EViewState()

}
