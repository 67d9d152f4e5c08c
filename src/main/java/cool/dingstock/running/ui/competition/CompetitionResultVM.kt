/*
 * Backs the competition results screen by passing requests to repository. List pages come through
 * fetch. addNewScore submits a score and reports progress through the dialog state and addResult.
 * queryUserCompetition returns the repository's flow for a name and ID number.
 */
package cool.dingstock.running.ui.competition

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cool.dingstock.running.common.base.refresh.ListDataSource
import cool.dingstock.running.common.base.vm.BaseListViewModel
import cool.dingstock.running.common.state.DialogState
import cool.dingstock.running.data.model.competition.CompetitionItemData
import cool.dingstock.running.ui.competition.dialog.ScoreAddEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class CompetitionResultVM : BaseListViewModel<CompetitionItemData>(), ListDataSource {

    /**
     * Only true is posted here; a failed add shows up as a dialog Error state instead.
     */
    val addResult = MutableLiveData<Boolean>()

    fun addNewScore(entity: ScoreAddEntity) {
        viewModelScope.launch {
            // Dialog state goes to Loading on start and to Error if the flow throws. Each emitted
            // value sets Success and posts true.
            repository.addNewScore(entity)
                .onStart { changeDialogState(DialogState.Loading()) }
                .catch { changeDialogState(DialogState.Error(it)) }
                .collectLatest {
                    changeDialogState(DialogState.Success())
                    addResult.postValue(true)
                }
        }
    }

    /**
     * Page source for the list: the page number goes to the repository unchanged.
     */
    override suspend fun fetch(page: Int): Flow<List<CompetitionItemData>> {
        return repository.fetchCompetitionList(page)
    }

    //查询用户赛事信息
    fun queryUserCompetition(name: String, idNumber: String): Flow<String> {
        // The flow is handed back as is, and collecting it is left to the caller.
        return repository.fetchUserCompetition(name, idNumber)
    }
}
