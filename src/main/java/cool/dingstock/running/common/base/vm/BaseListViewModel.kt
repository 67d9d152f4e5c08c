/*
 * Pages a list through the abstract fetch and posts each outcome to listResult as a FetchResult,
 * which RefreshDelegate consumes. currentPage both selects the page to request and classifies
 * results: a value equal to initPage (0) counts as a refresh.
 */
package cool.dingstock.running.common.base.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cool.dingstock.running.common.base.refresh.FetchResult
import cool.dingstock.running.common.base.refresh.ListDataSource
import cool.dingstock.running.utils.Log
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * 加载更多数据基类
 *  1. 自适应刷新和加载更多
 */
abstract class BaseListViewModel<T> : BaseStateViewModel(), ListDataSource {
    override val listResult = MutableLiveData<FetchResult>()

    private var initPage = 0

    @Volatile
    var currentPage = 0

    private var isRefresh = false



    internal fun isRefresh(): Boolean {
        return currentPage == initPage
    }

    abstract suspend fun fetch(page: Int): Flow<List<T>>

    /**
     * Each emitted list is classified by currentPage at the moment it is emitted, then currentPage
     * advances. For example, refresh requests page 0, posts RefreshSuccess and sets currentPage to
     * 1, so the next loadMore requests page 1 and posts LoadMoreSuccess.
     */
    private fun request(page: Int) {
        viewModelScope.launch {
            val flow = fetch(page)
            // On an error currentPage is not advanced, so a later loadMore requests the same page
            // again.
            flow.catch {
                Log.e("BaseListViewModel", it.localizedMessage)
                if (isRefresh()) {
                    listResult.postValue(FetchResult.RefreshFailed())
                } else {
                    listResult.postValue(FetchResult.LoadMoreFailed())
                }
            }.collectLatest {
                if (isRefresh()) {
                    listResult.postValue(FetchResult.RefreshSuccess(it as MutableList<Any>))
                } else {
                    listResult.postValue(FetchResult.LoadMoreSuccess(it as MutableList<Any>))
                }
                currentPage++
            }
        }
    }

    override fun loadMore() {
        request(currentPage)
    }

    override fun refresh() {
        currentPage = 0
        request(currentPage)
    }
}
