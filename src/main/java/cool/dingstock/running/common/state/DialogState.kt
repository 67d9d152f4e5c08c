/*
 * Models the loading dialog states; Error is not a data class, so two Errors compare by identity.
 */
package cool.dingstock.running.common.state

sealed class DialogState {
    data object None : DialogState()

    data class Loading(val message: String = "") : DialogState()
    data class Success(val message: String = "") : DialogState()
    class Error(val throwable: Throwable) : DialogState()
}
