/*
 * Shows clubs in a two-column grid with a province filter button and paged loading. onCreate
 * registers observers on ClubListViewModel's LiveData, builds the filter button and the list, then
 * asks the view model for filter options and the first page. Refresh results replace the adapter
 * data, while load-more pages append to it, fail with a retry or end paging. The filter dialog's
 * choice goes back to the view model through updateFilter. The view model also serves as the state
 * source for StateViewDelegate.
 */
package cool.dingstock.running.ui.club.list

import android.os.Bundle
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.core.view.forEach
import androidx.recyclerview.widget.GridLayoutManager
import app.resources.ColorRes
import com.lxj.xpopup.XPopup
import cool.dingstock.running.common.base.BaseActivity
import cool.dingstock.running.common.extension.dpToPx
import cool.dingstock.running.common.recyclerview.DrcAdapter
import cool.dingstock.running.common.state.StateViewDelegate
import cool.dingstock.running.common.state.ViewStateController
import cool.dingstock.running.common.state.ViewStateSource
import cool.dingstock.running.data.model.club.ClubItemEntity
import cool.dingstock.running.data.model.competition.CompetitionFilterItemEntity
import cool.dingstock.running.databinding.ActivityClubListBinding
import cool.dingstock.running.ui.competition.list.DialogCompetitionFilter
import cool.dingstock.running.ui.competition.list.FilterCondition
import cool.dingstock.running.utils.ScreenUtils
import cool.dingstock.running.utils.getCompatColor
import cool.dingstock.running.utils.recyclerview.GridSpacingItemDecoration

class ClubListActivity : BaseActivity<ActivityClubListBinding>(), StateViewDelegate {

    /**
     * Inflated on first access, so the layout is created only once however often binding is read.
     */
    override val binding: ActivityClubListBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityClubListBinding.inflate(layoutInflater)
    }

    private val viewModel: ClubListViewModel by viewModels()

    private fun observerDataChange() {
        viewModel.filterConditionList.observe(this) {
        }

        viewModel.listRefreshResult.observe(this) {
            // Stops the refresh indicator and replaces the whole list, dropping any pages appended
            // through load-more.
            binding.srlRefresh.finishRefresh()
            listAdapter.setNewInstance(it as MutableList<Any>?)
        }

        viewModel.loadMoreResult.observe(this) {
            // No page (a failed request) fails the load, offering a retry; an empty page ends
            // load-more. Any other page is appended and lets loading continue.
            if (it == null) {
                listAdapter.loadMoreModule.loadMoreFail()
            } else if (it.isEmpty()) {
                listAdapter.loadMoreModule.loadMoreEnd()
            } else {
                listAdapter.loadMoreModule.loadMoreComplete()
                listAdapter.addData(it)
            }
        }

    }

    /**
     * Created with the activity. Reaching the list end calls loadCompetitionList with default
     * arguments, and the result comes back through loadMoreResult.
     */
    private val listAdapter = DrcAdapter().apply {
        loadMoreModule.setOnLoadMoreListener {
            viewModel.loadCompetitionList()
        }
    }


    private fun setupView() {
        binding.layoutFilterAddress.apply {
            // The FilterCondition tag is how both the click handler and the dialog callback find
            // this button again, via findViewWithTag.
            tag = FilterCondition.province
            val param = layoutParams as ViewGroup.LayoutParams
            // Takes a quarter of the screen width after 64dp of margins. For example, at 1080px
            // wide and density 3: (1080 − 192) / 4 = 222px.
            param.width =
                (ScreenUtils.getScreenWidth(this@ClubListActivity) - 64.dpToPx(this@ClubListActivity)) / 4
            layoutParams = param
            setOnClickListener {
                (tag as FilterCondition).updateFilter()
            }
        }

        listAdapter.addItemBinder(ClubItemEntity::class.java, ClubListCell())
        binding.rvList.run {
            adapter = listAdapter
            layoutManager = GridLayoutManager(this@ClubListActivity, 2).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // Positions past the data, such as the load-more footer, span both
                        // columns. With 10 items, position 10 gets span 2.
                        return if (position >= listAdapter.data.size) {
                            2
                        } else {
                            1
                        }
                    }
                }
            }

            addItemDecoration(GridSpacingItemDecoration(14.dpToPx(this@ClubListActivity), false))
        }
        binding.appBar.binding.layoutBack.setOnClickListener {
            finish()
        }

        // Pull-to-refresh is turned off, so new data only comes from refresh() in onCreate and
        // from load-more.
        binding.srlRefresh.setEnableRefresh(false)
    }

    /**
     * 筛选
     */
    private fun FilterCondition.updateFilter() {

        // Only the province condition starts with the view model's current selection. Any other
        // condition opens with nothing selected.
        val selected = when (this) {
            FilterCondition.province -> viewModel.filterConditionList.value?.province ?: arrayListOf()
            else -> arrayListOf()
        }

        XPopup.Builder(this@ClubListActivity)
            .navigationBarColor(
                getCompatColor(this@ClubListActivity, ColorRes.color_bg_app)
            )
            .asCustom(DialogCompetitionFilter(this@ClubListActivity, this, selected,
                viewModel.filterMap.get(this),
                {
                    // The button stays highlighted while the dialog returns a non-null selection
                    // and is cleared on null. The view model is then updated with the same value.
                    binding.layoutFilter.findViewWithTag<LinearLayout>(this).run {
                        isSelected = it != null
                    }
                    viewModel.updateFilter(this, it)
                }
            ))
            .show()

        binding.layoutFilter.findViewWithTag<LinearLayout>(this).isSelected

    }

    /**
     * Observers are registered and the views set up before refresh() sends the first requests.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observerDataChange()
        setupView()
        refresh()

    }

    override fun setupStateProvider(): ViewStateSource {
        return viewModel
    }

    private fun showFilterDialog() {

    }

    /**
     * Ties the state display to the list view, so view-model states are shown over rvList.
     */
    override fun createStateController(): ViewStateController {
        return ViewStateController.Builder().bind(
            binding.rvList
        ).build()
    }

    /**
     * Loads the filter options, then the first page of the list, with both flags set.
     */
    private fun refresh() {
        viewModel.loadFilterCondition()
        viewModel.loadCompetitionList(true, true)
    }

    /**
     * Empties filterMap and deselects every child of layoutFilter. No reload is started here.
     */
    private fun resetFilterCondition() {
        viewModel.filterMap.clear()
        binding.layoutFilter.let {
            it.forEach { iter ->
                iter.isSelected = false
            }
        }
    }


}
