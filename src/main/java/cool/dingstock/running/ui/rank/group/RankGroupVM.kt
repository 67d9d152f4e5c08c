/*
 * Drives a group ranking screen: it loads group details, a ranking for a period and a paged post
 * list for the group id stored by setupId, and publishes each result through LiveData. Call
 * setupId before refresh or any loader, because every repository request reads id. Only
 * getGroupInfo updates the page state; rank and post failures only show a toast.
 */
package cool.dingstock.running.ui.rank.group

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cool.dingstock.running.common.ToastUtil
import cool.dingstock.running.common.base.vm.BaseStateViewModel
import cool.dingstock.running.common.state.EViewState
import cool.dingstock.running.data.model.WorkoutDetailEntity
import cool.dingstock.running.data.model.rank.RankGroupEntity
import cool.dingstock.running.data.model.rank.RankWrapEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class RankGroupVM : BaseStateViewModel() {

    val rankResult = MutableLiveData<RankGroupEntity>()

    val rankEntity = MutableLiveData<RankWrapEntity>()

    val postList = MutableLiveData<List<WorkoutDetailEntity>>()

    val postLoadMoreResult = MutableLiveData<List<WorkoutDetailEntity>?>()

    /**
     * Next post page to request. getPost resets it to 0, and each emission adds one, so after the
     * first load loadMorePost asks for page 1.
     */
    private var postPage: Int = 0

    var id: String = ""
        private set

    var period: String = ""
        private set

    fun setupId(id: String) {
        this.id = id
    }

    fun getGroupInfo() {
        viewModelScope.launch {
            repository.groupDetail(id)
                .onStart { changePageState(EViewState.Loading()) }
                .catch { e ->
                    Log.d("RANK", e.message ?: "")
                    changePageState(EViewState.Error(e.message))
                }
                .collectLatest {
                    changePageState(EViewState.Success)
                    rankResult.postValue(it)
                }
        }
    }

    /**
     * 获取邀请地址
     */
    fun getGroupInvite(): Flow<String> {
        return repository.groupInvite(1, id)
    }

    fun getPost() {
        postPage = 0
        viewModelScope.launch {
            repository.getGroupList(id, postPage)
                .catch {
                    ToastUtil.shortMsg(it.localizedMessage)
                }
                .collectLatest {
                    postList.postValue(it)
                    postPage++
                }
        }
    }

    /**
     * Remembers the chosen period, but refresh calls this with no argument, so a refresh always
     * switches back to "week".
     */
    fun getRank(period: String = "week") {
        this.period = period
        viewModelScope.launch {
            repository.getRank(id, period = period)
                .catch {
                    ToastUtil.shortMsg(it.localizedMessage)
                }
                .collectLatest {
                    rankEntity.postValue(it)
                }
        }
    }

    fun refresh() {
        getGroupInfo()
        getRank()
        getPost()
    }

    fun loadMorePost() {
        viewModelScope.launch {
            repository.getGroupList(id, postPage)
                .catch { postLoadMoreResult.postValue(null) }
                .collectLatest {
                    // The page advances before the result is posted, so the next call asks for the
                    // following page.
                    postPage++
                    postLoadMoreResult.postValue(it)
                }
        }
    }

    /**
     * Uses the groupId passed in rather than the stored id, and the caller must collect the
     * returned Flow.
     */
    fun quitGroup(groupId: String): Flow<String> {
        return repository.quitGroup(groupId)
    }
}
