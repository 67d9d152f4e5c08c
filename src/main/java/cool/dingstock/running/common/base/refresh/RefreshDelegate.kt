/*
 * Connects a ListDataSource to a SmartRefreshLayout and a DrcAdapter. Pull-to-refresh calls
 * refresh and the adapter's load-more module calls loadMore. Each FetchResult posted to listResult
 * then updates the layout, the adapter list and a caller callback. setup stores all the parts,
 * registers for lifecycle events and only then wires the listeners and the observer. onDestroy
 * drops the stored references.
 */
package cool.dingstock.running.common.base.refresh

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import cool.dingstock.running.common.recyclerview.DrcAdapter

class RefreshDelegate : DefaultLifecycleObserver {

    /**
     * 底部刷新时，是否跳过 end 的回调
     */
    var hideEndLoadMore = false

    /**
     * Invoked after every result with true for refresh outcomes and false for load-more outcomes,
     * together with the received list, or an empty list on failure.
     */
    private var success: ((Boolean, MutableList<Any>) -> Unit)? = null

    private var loadMoreAdapter: DrcAdapter? = null

    private var smartRefreshLayout: RefreshLayout? = null

    private var vm: ListDataSource? = null

    lateinit var lifecycleOwner: LifecycleOwner

    private fun initView() {
        loadMoreAdapter?.loadMoreModule?.setOnLoadMoreListener {
            vm?.loadMore()
        }

        smartRefreshLayout?.setOnRefreshListener {
            vm?.refresh()
        }

        // Observation is bound to lifecycleOwner, so it must be assigned before this runs, which
        // setup does.
        vm?.listResult?.observe(lifecycleOwner) {
            when (it) {
                is FetchResult.RefreshSuccess -> {
                    smartRefreshLayout?.finishRefresh()
                    loadMoreAdapter?.setList(it.data as MutableList<Any>)
                    success?.invoke(true, it.data as MutableList<Any>)
                }
                is FetchResult.LoadMoreSuccess -> {
                    // An empty page ends paging instead of appending anything, passing
                    // hideEndLoadMore through.
                    if (it.data.isEmpty()) {
                        loadMoreAdapter?.loadMoreModule?.loadMoreEnd(hideEndLoadMore)
                    } else {
                        loadMoreAdapter?.loadMoreModule?.loadMoreComplete()
                        loadMoreAdapter?.addData(it.data as MutableList<Any>)
                    }
                    success?.invoke(false, it.data as MutableList<Any>)
                }
                is FetchResult.RefreshFailed -> {
                    smartRefreshLayout?.finishRefresh()
                    smartRefreshLayout?.finishLoadMore()
                    success?.invoke(true, mutableListOf())
                }
                is FetchResult.LoadMoreFailed -> {
                    loadMoreAdapter?.loadMoreModule?.loadMoreFail()
                    success?.invoke(false, mutableListOf())
                }
            }
        }
    }

    /**
     * After this the listeners' vm?.refresh and vm?.loadMore calls do nothing, because vm is null.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        success = null
        smartRefreshLayout = null
        vm = null
        super.onDestroy(owner)
    }
    fun setup(lifecycleOwner: LifecycleOwner, vm: ListDataSource, refreshLayout: SmartRefreshLayout?, adapter: DrcAdapter, success: (Boolean, MutableList<Any>) -> Unit) {
        this.loadMoreAdapter = adapter
        this.vm = vm
        this.lifecycleOwner = lifecycleOwner
        this.success = success
        this.smartRefreshLayout = refreshLayout
        // Load more is switched off on the layout itself because paging is driven by the adapter's
        // load-more module.
        refreshLayout?.setEnableAutoLoadMore(false)
        refreshLayout?.setEnableLoadMore(false)
        lifecycleOwner.lifecycle.addObserver(this)
        initView()
    }
}
