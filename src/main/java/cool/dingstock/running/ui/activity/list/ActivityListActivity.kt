/*
 * Shows a two-column grid of activity cards with status and province filters, loaded page by page
 * through ActivityListViewModel. onCreate registers the LiveData observers, then wires the views,
 * then starts the filter-condition and first-page loads. The filter chips keep their data in view
 * tags. The two status chips receive entities once the conditions arrive. The address chip holds
 * FilterCondition.province so the dialog callback can find it again with findViewWithTag. Every
 * selection goes to viewModel.updateFilter, and list pages come back through listRefreshResult,
 * which replaces the list, and loadMoreResult, which appends to it.
 */
package cool.dingstock.running.ui.activity.list

import android.os.Bundle
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import cool.dingstock.running.common.base.BaseActivity
import cool.dingstock.running.common.extension.dpToPx
import cool.dingstock.running.common.recyclerview.DrcAdapter
import cool.dingstock.running.common.state.StateViewDelegate
import cool.dingstock.running.common.state.ViewStateController
import cool.dingstock.running.common.state.ViewStateSource
import cool.dingstock.running.data.model.activity.ActivityItemEntity
import cool.dingstock.running.data.model.competition.CompetitionFilterItemEntity
import cool.dingstock.running.databinding.ActivityActivityListBinding
import cool.dingstock.running.ui.competition.list.DialogCompetitionFilter
import cool.dingstock.running.ui.competition.list.FilterCondition
import cool.dingstock.running.utils.getCompatColor
import cool.dingstock.running.utils.recyclerview.GridSpacingItemDecoration
import com.lxj.xpopup.XPopup
import app.resources.ColorRes

class ActivityListActivity : BaseActivity<ActivityActivityListBinding>(), StateViewDelegate {

    private val viewModel by viewModels<ActivityListViewModel>()

    private val listAdapter = DrcAdapter().apply {
        // Reaching the list end calls loadPageList with its default arguments, and the page it
        // yields comes back through loadMoreResult.
        loadMoreModule.setOnLoadMoreListener { viewModel.loadPageList() }
    }
    private var lastSelectedIndex = -1
    private var currentGrade: CompetitionFilterItemEntity? = null
    override val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityActivityListBinding.inflate(layoutInflater)
    }

    private fun observerDataChange() {
        viewModel.filterConditionList.observe(this) {
            // The first status entry goes to the upcoming chip and the last to the in-progress
            // chip. With a single entry, both chips carry the same item.
            binding.layoutFilterUpcoming.tag = it.status.first()
            binding.layoutFilterInprogress.tag = it.status.last()
        }
        viewModel.listRefreshResult.observe(this) {
            // Closes the refresh indicator even though pull-to-refresh is disabled, then replaces
            // the whole list with the new page.
            binding.srlRefresh.finishRefresh()
            listAdapter.setNewInstance(it as MutableList<Any>?)
        }
        viewModel.loadMoreResult.observe(this) {
            // No page (a failed request) fails the load, offering a retry; an empty page ends
            // paging. Any other page is appended and keeps paging open.
            if (it == null) {
                listAdapter.loadMoreModule.loadMoreFail()
            } else if (it.isNotEmpty()) {
                listAdapter.loadMoreModule.loadMoreComplete()
                listAdapter.addData(it)
            } else {
                listAdapter.loadMoreModule.loadMoreEnd()
            }
        }
    }

    private fun refresh() {
        viewModel.loadFilterCondition()
        // Starts the condition load before the first page, but the two results arrive
        // independently through their own observers.
        viewModel.loadPageList(isRefresh = true,isFirstLoad = true)
    }

    /**
     * Drops every stored filter and deselects each direct child of layoutFilter. It does not
     * reload the list.
     */
    private fun resetFilterCondition() {
        viewModel.filterMap.clear()

        binding.layoutFilter.run {
            for (i in 0 until childCount) {
                getChildAt(i).isSelected = false
            }
        }
    }

    private fun setupView() {
        binding.layoutFilterState.run {
            val upcomingView = binding.layoutFilterUpcoming
            upcomingView.setOnClickListener {
                // Clicks are ignored until filterConditionList has put an entity in the tag.
                if (upcomingView.tag !is CompetitionFilterItemEntity) return@setOnClickListener
                // The two status chips act like radio buttons that can both be off. Selecting one
                // stores its entity and clears the other, and deselecting it removes the status
                // filter.
                upcomingView.isSelected = !upcomingView.isSelected
                if (upcomingView.isSelected) {
                    viewModel.updateFilter(
                        FilterCondition.status,
                        upcomingView.tag as CompetitionFilterItemEntity
                    )
                    binding.layoutFilterInprogress.isSelected = false
                } else {
                    viewModel.updateFilter(FilterCondition.status, null)
                }
            }

            val inProgressView = binding.layoutFilterInprogress
            inProgressView.setOnClickListener {
                if (inProgressView.tag !is CompetitionFilterItemEntity) return@setOnClickListener
                inProgressView.isSelected = !inProgressView.isSelected
                if (inProgressView.isSelected) {
                    binding.layoutFilterUpcoming.isSelected = false
                    viewModel.updateFilter(
                        FilterCondition.status,
                        inProgressView.tag as CompetitionFilterItemEntity
                    )
                } else {
                    viewModel.updateFilter(FilterCondition.status, null)
                }
            }
        }

        binding.layoutFilterAddress.run {
            // The tag is the key that the dialog callback in updateFilter uses to find this chip
            // again.
            this.tag = FilterCondition.province
            setOnClickListener {
                updateFilter(this.tag as FilterCondition)
            }
        }

        listAdapter.addItemBinder(ActivityItemEntity::class.java, ActivityListCell())
        binding.rvList.run {
            adapter = listAdapter
            val cnt = 2
            layoutManager = GridLayoutManager(this@ActivityListActivity, cnt).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    // Positions past the data (the load-more footer) take the full row
                    override fun getSpanSize(position: Int): Int {
                        // With 10 items, positions 0–9 take one span each, and position 10, the
                        // load-more footer, fills both spans.
                        return if (position < listAdapter.data.size) 1 else cnt
                    }
                }
            }
            addItemDecoration(GridSpacingItemDecoration(14.dpToPx(this@ActivityListActivity), false))
        }

        binding.appBar.binding.layoutBack.setOnClickListener {
            finish()
        }
        // Only paging through load-more is offered, so the refresh gesture is switched off.
        binding.srlRefresh.setEnableRefresh(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observerDataChange()
        setupView()
        refresh()
    }

    private fun updateFilter(filterCondition: FilterCondition) {
        // The current choice for this condition, or null, is passed to the dialog as its
        // preselected item.
        val onItemSelected = viewModel.filterMap[filterCondition]
        XPopup.Builder(this).navigationBarColor(getCompatColor(this,ColorRes.color_bg_app))
            .asCustom(
                DialogCompetitionFilter(
                    this,
                    filterCondition,
                    when (filterCondition) {
                        FilterCondition.province -> {
                            // Falls back to an empty list while the conditions have not loaded.
                            // Conditions other than province always get an empty list.
                            viewModel.filterConditionList.value?.province ?: arrayListOf()
                        }
                        else -> {
                            arrayListOf()
                        }
                    },
                    onItemSelected
                ) {
                    // The chip is marked selected only when the dialog returns an item, and a null
                    // choice clears both the chip and the stored filter.
                    binding.layoutFilter.findViewWithTag<LinearLayout>(filterCondition).run {
                        isSelected = it != null
                    }
                    viewModel.updateFilter(filterCondition, it)
                }
            ).show()
        binding.layoutFilter.findViewWithTag<LinearLayout>(filterCondition).run {
            isSelected
        }
    }

    /**
     * The view model supplies the loading, empty and error states that the controller shows over
     * rvList.
     */
    override fun setupStateProvider(): ViewStateSource = viewModel

    override fun createStateController(): ViewStateController =
        ViewStateController.Builder().bind(binding.rvList).build()
}
