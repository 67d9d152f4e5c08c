/*
 * Loads a friend's ranking for a period and a paged list of their posts from the repository,
 * publishing each result through LiveData. getPost resets paging, and loadMorePost asks for the
 * current page and then advances the counter. getRank reads friendId when it is called, so setupId
 * must come first for any friend other than "1".
 */
package cool.dingstock.running.ui.rank.friend

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cool.dingstock.running.common.ToastUtil
import cool.dingstock.running.common.base.vm.BaseStateViewModel
import cool.dingstock.running.data.model.WorkoutDetailEntity
import cool.dingstock.running.data.model.rank.RankGroupEntity
import cool.dingstock.running.data.model.rank.RankWrapEntity
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class RankFriendVM  : BaseStateViewModel() {
    /**
     * Next page to request: getPost sets it to 0 and raises it to 1 on its first result, so
     * loadMorePost then asks for page 1.
     */
    private var page : Int = 0

    val rankResult = MutableLiveData<RankGroupEntity>()
    val rankEntity = MutableLiveData<RankWrapEntity>()
    val postList = MutableLiveData<List<WorkoutDetailEntity>>()
    val postLoadMoreResult = MutableLiveData<List<WorkoutDetailEntity>?>()

    var friendId = "1"
        private set
    var period = ""
        private set

    fun getPost() {
        page = 0
        viewModelScope.launch {
            repository.getFriendPost(0)
                .catch {
                    // On failure only a toast appears, and postList keeps its old value.
                    ToastUtil.shortMsg(it.localizedMessage)
                }
                .collectLatest {
                    postList.postValue(it)
                    page++
                }
        }
    }

    /**
     * The period is stored so the screen can read which one is shown.
     */
    fun getRank(period: String = "week") {
        this.period = period
        viewModelScope.launch {
            repository.getRank(null, friendId, period)
                .catch {
                    ToastUtil.shortMsg(it.localizedMessage)
                }
                .collectLatest {
                    rankEntity.postValue(it)
                }
        }
    }

    fun loadMorePost() {
        viewModelScope.launch {
            repository.getFriendPost(page)
                .catch {
                    // Null tells the observer that loading more failed.
                    postLoadMoreResult.postValue(null)
                }
                .collectLatest {
                    page++
                    postLoadMoreResult.postValue(it)
                }
        }
    }

    fun refresh() {
        // Without an argument the period falls back to "week" rather than the stored period.
        getRank()
        getPost()
    }

    fun setupId(id: String) {
        this.friendId = id
    }
}
