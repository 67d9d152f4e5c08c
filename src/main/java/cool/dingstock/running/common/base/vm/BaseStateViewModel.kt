/*
 * Holds the page and dialog loading states as MutableStateFlows that start at None. The change
 * methods set them with tryEmit, which on a StateFlow always succeeds and skips a value equal to
 * the current one.
 */
package cool.dingstock.running.common.base.vm

import cool.dingstock.running.common.state.DialogState
import cool.dingstock.running.common.state.EViewState
import cool.dingstock.running.common.state.ViewStateSource
import kotlinx.coroutines.flow.MutableStateFlow

open class BaseStateViewModel : BaseViewModel(), ViewStateSource {

    override val loadingPageState: MutableStateFlow<EViewState> = MutableStateFlow(
        EViewState.None)

    override val loadingDialogState: MutableStateFlow<DialogState> = MutableStateFlow(
        DialogState.None)

    override fun changeDialogState(state: DialogState) {
        loadingDialogState.tryEmit(state)
    }

    override fun changePageState(state: EViewState) {
        loadingPageState.tryEmit(state)
    }
}
