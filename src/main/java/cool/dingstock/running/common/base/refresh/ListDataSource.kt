/*
 * Paged list source: callers trigger refresh or loadMore, then read each outcome from listResult
 * as a FetchResult.
 */
package cool.dingstock.running.common.base.refresh

import androidx.lifecycle.MutableLiveData

/**
 * 数据源
 */
interface ListDataSource {
    val listResult: MutableLiveData<FetchResult>

    /**
     * 加载更多
     */
    fun loadMore()

    /**
     * 刷新
     */
    fun refresh()
}
