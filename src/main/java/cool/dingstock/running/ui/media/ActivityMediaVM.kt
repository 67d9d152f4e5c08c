/*
 * Loads a feed detail and, if the detail names a vote group, loads that group too, exposing both
 * through LiveData. loadData caches the detail, and fetchVoteGroup posts the group before the
 * cached detail, so the votes are already in place when observers receive the detail. A failed
 * detail load posts nothing, while a failed group fetch still posts the cached detail. vote and
 * cancelVote return repository flows for the caller to collect.
 */
package cool.dingstock.running.ui.media

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import cool.dingstock.running.common.base.vm.BaseViewModel
import cool.dingstock.running.data.model.feed.FeedDetailData
import cool.dingstock.running.data.model.vote.VoteEntity
import cool.dingstock.running.data.model.vote.VoteGroupEntity

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest

class ActivityMediaVM : BaseViewModel() {

    var id: String = "IjLUpFVs66"

    var resultLiveData = MutableLiveData<FeedDetailData>()

    var voteGroup: MutableLiveData<VoteGroupEntity?> = MutableLiveData()

    /**
     * This shared state lets the vote-group callbacks publish the detail that was loaded earlier.
     */
    internal var _cacheDetailData: FeedDetailData? = null

    fun loadData() {
        viewModelScope.launch {
            repository.getMediaDetail(id)
                .catch { }
                .collectLatest {
                    _cacheDetailData = it
                    // An empty group id still triggers a fetch, but the check below also publishes
                    // that detail immediately.
                    it.voteGroup?.let {
                        fetchVoteGroup(it)
                    }

                    // Without a vote group the detail is published right away;
                    // otherwise it is published once the vote group has loaded.
                    if (it.voteGroup.isNullOrEmpty()) {
                        resultLiveData.postValue(it)
                    }
                }
        }
    }

    fun fetchVoteGroup(groupId: String){
        viewModelScope.launch {
            repository.fetchVoteGroup(groupId)
                .catch {
                    _cacheDetailData?.also {
                        resultLiveData.postValue(it)
                    }
                }
                .collectLatest {
                    voteGroup.postValue(it)
                    _cacheDetailData?.also {
                        resultLiveData.postValue(it)
                    }
                }
        }
    }

    fun getVoteEntity(id: String?): VoteEntity?{
        if(id.isNullOrEmpty()){
            return null
        }
        // This is null until the posted group has been delivered, or when no vote has this id.
        return voteGroup.value?.votes?.find { it.voteId == id }
    }

    fun cancelVote(groupId: String, voteId: String, optionId: String): Flow<String>{
        return repository.cancelVote(groupId, voteId, optionId)
    }

    fun vote(groupId: String, voteId: String, optionId: String): Flow<String>{
        return repository.vote(groupId, voteId, optionId)
    }
}
