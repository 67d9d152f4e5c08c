/*
 * Holds the loading dialog state in a mutable state flow and a method to switch it.
 */
package cool.dingstock.running.common.state

import kotlinx.coroutines.flow.MutableStateFlow

interface ILoadingDialogProvider {

    val loadingDialogState: MutableStateFlow<DialogState>

    fun switchLoadingDialogState(state: DialogState)

}
