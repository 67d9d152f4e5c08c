/*
 * Exposes page and dialog state as mutable flows, plus a method that changes each one.
 */
package cool.dingstock.running.common.state

import kotlinx.coroutines.flow.MutableStateFlow

interface ViewStateSource {
    val loadingPageState: MutableStateFlow<EViewState>

    val loadingDialogState: MutableStateFlow<DialogState>

    fun changePageState(state: EViewState)

    fun changeDialogState(state: DialogState)
}
