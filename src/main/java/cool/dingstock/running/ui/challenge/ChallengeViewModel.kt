/*
 * Loads one challenge's detail for the UI. fetchDetail collects the repository flow, sets the page
 * state to Loading, then to Success on each emission or to Error on failure, and posts each detail
 * into result. joinChallenge returns the repository flow for the same id. Both read challengeId
 * when called, so setupChallengeId must run first to replace the default.
 */
package cool.dingstock.running.ui.challenge

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import cool.dingstock.running.common.base.vm.BaseStateViewModel
import cool.dingstock.running.common.state.EViewState
import cool.dingstock.running.data.model.challenge.ChallengeDetailEntity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class ChallengeViewModel : BaseStateViewModel() {

    val result = MutableLiveData<ChallengeDetailEntity>()

    var challengeId = "3FNBZOckVP"
        private set

    fun fetchDetail() {
        viewModelScope.launch {
            repository.fetchChallengeDetail(challengeId)
                .onStart {
                    changePageState(EViewState.Loading())
                }.catch {
                    changePageState(EViewState.Error(throwable = it))
                }.collectLatest {
                    changePageState(EViewState.Success)
                    result.postValue(it)
                }
        }
    }

    fun joinChallenge(): Flow<String> = repository.joinChallenge(challengeId)

    fun setupChallengeId(id: String) {
        challengeId = id
    }
}
