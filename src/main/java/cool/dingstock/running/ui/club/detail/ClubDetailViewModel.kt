/*
 * Holds a club id and loads that club's detail and paged feed into LiveData for the screen to
 * observe. The create-activity, invite-URL and member actions return the repository's flows
 * directly for the caller to collect. refresh loads the detail, sets currentPage to 0 and requests
 * the first feed page. loadMore requests whatever page currentPage holds. currentPage decides
 * whether a feed result is posted as a refresh or a load-more outcome.
 */
package cool.dingstock.running.ui.club.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import cool.dingstock.running.common.base.vm.BaseStateViewModel
import cool.dingstock.running.common.base.refresh.FetchResult
import cool.dingstock.running.data.model.club.ClubDetailEntity
import cool.dingstock.running.utils.Log

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ClubDetailViewModel : BaseStateViewModel() {

    var id: String = ""
        private set

    /**
     * Next feed page to request; while it is 0, results are posted as refresh outcomes rather than
     * load-more ones.
     */
    private var currentPage = 0

    val detailResult = MutableLiveData<ClubDetailEntity>()

    val listResult = MutableLiveData<FetchResult>()

    fun setupId(id: String?) {
        // A null id is stored as an empty string, and every repository call here uses the stored
        // id.
        this.id = id ?: ""
    }

    fun createActivity(): Flow<String> {
        return repository.activityCreate(id)
    }

    fun getInviteUrl(): Flow<String> {
        return repository.getInviteUrl(id)
    }

    fun getMember(): Flow<String> {
        return repository.member(id)
    }

    fun fetchClubDetail() {
        viewModelScope.launch {
            // Errors are dropped by the empty catch, so detailResult keeps its previous value when
            // a load fails.
            repository.fetchClubDetail(id).catch {}.collectLatest {
                detailResult.postValue(it)
            }
        }
    }

    fun fetchFeedPages(page: Int, clubId: String) {
        viewModelScope.launch {
            repository.fetchClubFeeds(page, clubId).catch {
                Log.d("reqeust", it.localizedMessage)
                if (currentPage == 0) {
                    listResult.postValue(FetchResult.RefreshFailed())
                } else {
                    listResult.postValue(FetchResult.LoadMoreFailed())
                }
            }.collectLatest {
                if (currentPage == 0) {
                    listResult.postValue(FetchResult.RefreshSuccess(it as MutableList<Any>))
                } else {
                    listResult.postValue(FetchResult.LoadMoreSuccess(it as MutableList<Any>))
                }
                // Advanced only after a page arrives, so after a successful refresh the next
                // loadMore asks for page 1.
                currentPage++
            }
        }
    }

    fun loadMore() {
        fetchFeedPages(currentPage, id)
    }

    fun refresh() {
        fetchClubDetail()
        // Reset before the fetch so the first page is posted as RefreshSuccess, or as
        // RefreshFailed if it fails.
        currentPage = 0
        fetchFeedPages(currentPage, id)
    }
}
