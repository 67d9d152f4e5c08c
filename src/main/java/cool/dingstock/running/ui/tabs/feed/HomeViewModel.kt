/*
 * Loads the feed one page at a time from the repository and posts each outcome as a FetchResult on
 * fetchResultLiveData. Refresh resets page to 0, load-more increments it, and both go through
 * fetchFeedList, which captures the page when called.
 */
package cool.dingstock.running.ui.tabs.feed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cool.dingstock.running.common.base.refresh.FetchResult
import cool.dingstock.running.common.base.vm.BaseStateViewModel
import cool.dingstock.running.common.state.EViewState
import cool.dingstock.running.utils.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class HomeViewModel : BaseStateViewModel() {

    // 第几页
    var page = 0

    // 第一页页面数字
    var startPage = 0

    val fetchResultLiveData = MutableLiveData<FetchResult>()

    /**
     * Increments before fetching, so the request asks for the next page.
     */
    fun executeLoadMore() {
        page += 1
        fetchFeedList()
    }

    fun executeRefresh(isFirstRefresh: Boolean = false) {
        // 刷新就是第一页
        page = 0
        fetchFeedList(isFirstRefresh)
    }

    // 从repository中获取feedList
    fun fetchFeedList(isFirstRefresh: Boolean = false) {

        // Captured so that later page changes cannot alter which result type this request posts.
        val requestPage = page
        viewModelScope.launch(Dispatchers.IO) {
            repository.feedList(requestPage)
                .onStart {
                    if (isFirstRefresh) {
                        // The full-page loading state appears only for the first refresh.
                        changePageState(EViewState.Loading())
                    }
                }
                .catch { e ->
                    changePageState(EViewState.Error(e.localizedMessage, e) {
                        // Retry re-reads the current page and passes no first-refresh flag, so no
                        // Loading state is shown.
                        fetchFeedList()
                    })
                    fetchResultLiveData.postValue(
                        if (requestPage == startPage) {
                            FetchResult.RefreshFailed()
                        } else {
                            FetchResult.LoadMoreFailed()
                        }
                    )
                }
                .collectLatest {
                    Log.d("error", "加载成功")
                    fetchResultLiveData.postValue(
                        if (requestPage == startPage) {
                            FetchResult.RefreshSuccess(it as MutableList<Any>)
                        } else {
                            FetchResult.LoadMoreSuccess(it as MutableList<Any>)
                        }
                    )
                    // Reads the live page rather than requestPage, so a success marks the page
                    // state only while page is still 0.
                    if (page == 0) changePageState(EViewState.Success)
                }
        }
    }
}
