/*
 * Outcome of one list fetch, split into refresh versus load more and success versus failure.
 */
package cool.dingstock.running.common.base.refresh

sealed class FetchResult {
    class RefreshSuccess(val data: List<Any>) : FetchResult()
    class LoadMoreSuccess(val data: List<*>) : FetchResult()
    class LoadMoreFailed : FetchResult()
    class RefreshFailed : FetchResult()
}
