/*
 * Shows the feed list with pull-to-refresh and paging, plus an empty view and a button that
 * switches to the Run tab. onFragmentCreated builds the list, then asks HomeViewModel for the
 * first page. The first fetch, each refresh and each load-more all report back through one
 * fetchResultLiveData observer. That observer stops the refresh spinner, toggles the empty view
 * and replaces or appends adapter data. The tab switch goes through the activity-scoped
 * MainViewModel, so it reaches the hosting activity rather than this fragment.
 */
package cool.dingstock.running.ui.tabs.feed

import android.os.Bundle
import android.view.View

import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

import app.resources.LayoutRes

import cool.dingstock.running.common.base.fragment.BaseFragment
import cool.dingstock.running.common.base.refresh.FetchResult
import cool.dingstock.running.common.recyclerview.DrcAdapter
import cool.dingstock.running.common.state.StateViewDelegate
import cool.dingstock.running.common.state.ViewStateController
import cool.dingstock.running.common.state.ViewStateSource
import cool.dingstock.running.data.model.feed.FeedItemData
import cool.dingstock.running.databinding.FragmentHomeBinding
import cool.dingstock.running.ui.main.MainTab
import cool.dingstock.running.ui.main.MainViewModel
import cool.dingstock.running.utils.viewbindingdelegate.viewBindingFragment

class FeedFragment : BaseFragment(LayoutRes.fragment_home), StateViewDelegate {

    private val binding by viewBindingFragment(FragmentHomeBinding::bind)

    private val homeViewModel: HomeViewModel by viewModels()
    private val actVm by activityViewModels<MainViewModel>()

    /**
     * The load-more listener only triggers the view model. The new page comes back through the
     * observer in setupRefresh, which appends it.
     */
    private val homeAdapter: DrcAdapter = DrcAdapter().apply {
        loadMoreModule.setOnLoadMoreListener {
            homeViewModel.executeLoadMore()
        }
    }

    override fun createStateController(): ViewStateController {
        return ViewStateController.Builder()
            .bind(binding.refreshLayout)
            .build()
    }

    /**
     * setupView runs first so the item binder, adapter and result observer exist before the first
     * fetch is requested.
     */
    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        setupView()
        setupData()
    }

    override fun onVisibleFirst() {
        super.onVisibleFirst()
    }

    override fun setupStateProvider(): ViewStateSource {
        return homeViewModel
    }

    fun setupView() {
        //添加Adapter
        //Binder绑定
        homeAdapter.addItemBinder(FeedItemData::class.java, HomeCardViewDelegate(), null)

        binding.rvList.apply {
            layoutManager = LinearLayoutManager(binding.rvList.context)
            adapter = homeAdapter
            setHasFixedSize(true)
        }

        binding.tvGo.setOnClickListener {
            actVm.onSelectedTab(MainTab.Run)
        }

        val refreshLayout = binding.refreshLayout
        setupRefresh(refreshLayout)
    }

    private fun setupData() {
        homeViewModel.fetchFeedList(true)
    }

    private fun setupRefresh(refreshLayout: SmartRefreshLayout) {
        refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                homeViewModel.executeRefresh()
            }
        })

        // The observer is scoped to viewLifecycleOwner, so it stops with the view and is
        // registered again when the view is rebuilt.
        homeViewModel.fetchResultLiveData.observe(viewLifecycleOwner) {
            when (it) {
                is FetchResult.LoadMoreFailed -> {
                    refreshLayout.finishLoadMore()
                }

                is FetchResult.LoadMoreSuccess -> {
                    // An empty page completes load-more and then marks it ended, so paging stops.
                    // A non-empty page completes the request and appends its items.
                    if (it.data.isEmpty()) {
                        // 显示加载完毕（没有更多数据了）
                        homeAdapter.loadMoreModule.loadMoreComplete()
                        homeAdapter.loadMoreModule.loadMoreEnd()
                    } else {
                        homeAdapter.loadMoreModule.loadMoreComplete()
                        homeAdapter.addData(it.data as Collection<Any>)
                    }
                }

                is FetchResult.RefreshFailed -> {
                    // A failed refresh only stops the spinner. The list and the empty view keep
                    // their earlier state.
                    refreshLayout.finishRefresh()
                }

                is FetchResult.RefreshSuccess -> {
                    refreshLayout.finishRefresh()
                    // The list is replaced even when the page is empty, so an empty refresh clears
                    // old items behind layoutEmpty.
                    if (it.data.isEmpty()) showEmptyView() else showSuccessView()
                    homeAdapter.setNewInstance(it.data.toMutableList())
                }
            }
        }
    }

    private fun showEmptyView(): Unit = with(binding) {
        //show empty view
        layoutEmpty.isVisible = true
    }

    private fun showSuccessView(): Unit = with(binding) {
        //hide empty view
        layoutEmpty.isVisible = false
    }

    companion object {
        /**
         * Creates a new fragment with no arguments.
         */
        fun instance() = FeedFragment()
    }
}
