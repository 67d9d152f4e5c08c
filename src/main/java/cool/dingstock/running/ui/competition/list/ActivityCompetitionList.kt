/*
 * Shows a list of competitions with a horizontal row of grade chips, four filter tabs that open
 * option popups and a search popup. onCreate first registers observers on the view model's
 * LiveData, then wires the views, then asks for filter options and the first page. Results come
 * back through those observers into two DrcAdapters. User choices go to viewModel.updateFilter or
 * viewModel.search. The selected grade chip is tracked across handlers by lastSelectedIndex and
 * currentGrade, and each filter tab is found again through its FilterCondition tag.
 */
package cool.dingstock.running.ui.competition.list

import com.lxj.xpopup.XPopup
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import cool.dingstock.running.common.base.BaseActivity
import cool.dingstock.running.common.extension.dpToPx
import cool.dingstock.running.common.recyclerview.DrcAdapter
import cool.dingstock.running.common.state.EViewState
import cool.dingstock.running.common.state.StateViewDelegate
import cool.dingstock.running.common.state.ViewStateController
import cool.dingstock.running.common.state.ViewStateSource
import cool.dingstock.running.data.model.competition.CompetitionEntity
import cool.dingstock.running.data.model.competition.CompetitionFilterItemEntity
import cool.dingstock.running.databinding.ActivityCompetitionListBinding
import cool.dingstock.running.utils.getCompatColor
import cool.dingstock.running.utils.recyclerview.LinearItemDecoration

class ActivityCompetitionList : BaseActivity<ActivityCompetitionListBinding>(), StateViewDelegate {

    /**
     * Inflated on first access; later accesses return the same instance.
     */
    override val binding: ActivityCompetitionListBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityCompetitionListBinding.inflate(layoutInflater)
    }

    private val viewModel by viewModels<CompetitionVM>()
    /**
     * Holds the grade chips shown in rvRaceGrade; lastSelectedIndex is a position in its data.
     */
    private val gradeGradeAdapter = DrcAdapter()
    private val listAdapter = DrcAdapter().apply {
        // A first page that doesn't fill the screen never triggers load more; each later page is
        // requested through loadCompetitionList with its default arguments.
        loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        loadMoreModule.setOnLoadMoreListener {
            viewModel.loadCompetitionList()
        }
    }

    private fun observerDataChange() {
        viewModel.filterConditionList.observe(this) {
            // Unchecked cast of the grade options so they fit the adapter's MutableList<Any>.
            gradeGradeAdapter.setNewInstance(it?.grade as MutableList<Any>?)
        }
        // Search results replace the whole list. A non-empty result switches to Success and ends
        // load more, so they are not paged; an empty one shows the Empty state.
        viewModel.searchResult.observe(this) { data ->
            binding.srlRefresh.finishRefresh()
            listAdapter.setNewInstance(data as MutableList<Any>?)
            if (!data.isNullOrEmpty()) {
                stateController?.switchState(EViewState.Success)
                listAdapter.loadMoreModule.loadMoreEnd()
            } else {
                stateController?.switchState(EViewState.Empty())
            }

        }
        viewModel.listRefreshResult.observe(this) { data ->
            binding.srlRefresh.finishRefresh()
            // loadMoreEnd runs before setNewInstance, which resets the adapter's load-more module,
            // so the refreshed list can still page. searchResult ends load more after setting its
            // data.
            listAdapter.loadMoreModule.loadMoreEnd()
            listAdapter.setNewInstance(data as MutableList<Any>?)
        }
        viewModel.loadMoreResult.observe(this) { data ->
            // No page (a failed request) fails the load, offering a retry; an empty page ends it.
            if (data == null) {
                listAdapter.loadMoreModule.loadMoreFail()
            } else if (data.isNotEmpty()) {
                // Completing first puts the load-more module back to idle, so reaching the end
                // again asks for the next page; addData appends after the current items.
                listAdapter.loadMoreModule.loadMoreComplete()
                listAdapter.addData(data)
            } else {
                listAdapter.loadMoreModule.loadMoreEnd()
            }
        }
    }

    private fun refresh() {
        viewModel.loadFilterCondition()
        // Requests both the filter options and the first page of competitions.
        viewModel.loadCompetitionList(true, true)
    }


    /**
     * 重置过滤条件
     */
    private fun resetFilterCondition() {
        // filterMap holds the current choice per FilterCondition and is passed to each filter
        // dialog as its preselection. Clearing it drops every tab's choice.
        viewModel.filterMap.clear()
        // lastSelectedIndex is a position in gradeGradeAdapter, and -1 means no grade is selected.
        // The chip is unmarked and the index is reset.
        if (lastSelectedIndex != -1) {
            val oldEntity =
                gradeGradeAdapter.data[lastSelectedIndex] as CompetitionFilterItemEntity
            oldEntity.isSelected = false
            gradeGradeAdapter.notifyItemChanged(lastSelectedIndex)
            lastSelectedIndex = -1
            currentGrade = null
        }
        binding.layoutFilter.apply {
            for (i in 0 until childCount) {
                // Removes the highlight from every direct child of layoutFilter.
                getChildAt(i).isSelected = false
            }
        }
    }

    private fun setupView() {
        //打开搜索弹窗
        binding.layoutSearch.setOnClickListener {
            XPopup.Builder(this)
                .navigationBarColor(getCompatColor(this, app.resources.ColorRes.color_bg_app))
                .asCustom(DialogSearch(this) {
                    // Filters are reset before the query is handed to viewModel.search.
                    resetFilterCondition()
                    viewModel.search(it)
                })
                .show()
        }
        //申请状态过滤
        binding.layoutFilterState.apply {
            // The tag does two jobs: the click reads it back to choose the condition, and
            // updateFilter's dialog callback finds this view again by it to set the highlight.
            // Each tag must be unique within layoutFilter.
            tag = FilterCondition.applyStatus
            setOnClickListener {
                updateFilter(tag as FilterCondition)
            }
        }
        //类型过滤
        binding.layoutFilterType.apply {
            tag = FilterCondition.type
            setOnClickListener {
                updateFilter(tag as FilterCondition)
            }
        }
        //时间过滤
        binding.layoutFilterTime.apply {
            tag = FilterCondition.month
            setOnClickListener {
                updateFilter(tag as FilterCondition)
            }
        }
        //地址过滤
        binding.layoutFilterAddress.apply {
            tag = FilterCondition.province
            setOnClickListener {
                updateFilter(tag as FilterCondition)
            }
        }
        //跑步等级
        gradeGradeAdapter.addItemBinder(CompetitionFilterItemEntity::class.java,
            RaceGradeItemBinder())
        gradeGradeAdapter.setOnItemClickListener(object : OnItemClickListener {
            // Example with chips 0, 1 and 2, and chip 1 selected. Tapping 1 unmarks it, sets the
            // index to -1 and clears the grade filter. Tapping 2 unmarks 1, marks 2, stores index
            // 2 and sends chip 2's entity as the grade filter.
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // 再次点击已选中的等级时取消选中
                if (position == lastSelectedIndex) {
                    currentGrade?.isSelected = false
                    gradeGradeAdapter.notifyItemChanged(position)
                    lastSelectedIndex = -1
                    viewModel.updateFilter(FilterCondition.grade, null)
                    return
                } else {
                    if (lastSelectedIndex != -1) {
                        val oldEntity =
                            gradeGradeAdapter.data[lastSelectedIndex] as CompetitionFilterItemEntity
                        oldEntity.isSelected = false
                        gradeGradeAdapter.notifyItemChanged(lastSelectedIndex)
                    }
                }
                currentGrade = adapter.getItem(position) as CompetitionFilterItemEntity
                currentGrade?.isSelected = true
                lastSelectedIndex = position
                gradeGradeAdapter.notifyItemChanged(position)
                viewModel.updateFilter(FilterCondition.grade, currentGrade)
            }
        })
        binding.rvRaceGrade.apply {
            setHasFixedSize(true)
            // With no item animator, notifyItemChanged rebinds a chip at once instead of
            // cross-fading.
            itemAnimator = null
            layoutManager = LinearLayoutManager(this@ActivityCompetitionList, RecyclerView.HORIZONTAL, false)
            adapter = gradeGradeAdapter
        }
        //赛事列表
        listAdapter.addItemBinder(CompetitionEntity::class.java, ListItemBinder())
        binding.rvList.apply {
            adapter = listAdapter
            layoutManager = LinearLayoutManager(this@ActivityCompetitionList)
            // The 12 is given in dp and converted to pixels for the current density.
            addItemDecoration(LinearItemDecoration(0, 0, dpToPx(12, this@ActivityCompetitionList)))
        }
        binding.layoutBack.setOnClickListener {
            finish()
        }
        // The user cannot pull to reload this list.
        binding.srlRefresh.setEnableRefresh(false)
    }

    /**
     * Stays in step with currentGrade: the position and the entity of the marked chip.
     */
    private var lastSelectedIndex = -1
    private var currentGrade: CompetitionFilterItemEntity? = null

    private fun showFilterDialog() {

    }

    private fun updateFilter(condition: FilterCondition) {
        // Picks the dialog's options from the loaded filter conditions. Grade has none here
        // because grades are chosen in the chip row. A missing condition list or any other case
        // gives an empty list.
        val condList = viewModel.filterConditionList.value
        val list = when (condition) {
            FilterCondition.grade -> null
            FilterCondition.month -> condList?.month
            FilterCondition.type -> condList?.type
            FilterCondition.province -> condList?.province
            FilterCondition.applyStatus -> condList?.applyStatus
            else -> null

        } ?: ArrayList()
        XPopup.Builder(this)
            .navigationBarColor(getCompatColor(this, app.resources.ColorRes.color_bg_app))
            .asCustom(DialogCompetitionFilter(
                this,
                condition,
                list, viewModel.filterMap[condition]) {
                val layout = binding.layoutFilter.findViewWithTag<LinearLayout>(condition)
                // A non-null choice highlights the tab and null clears it; either way the choice
                // is forwarded to the view model.
                layout.isSelected = it != null
                viewModel.updateFilter(condition, it)
            })
            .show()
        val layout = binding.layoutFilter.findViewWithTag<LinearLayout>(condition)
        layout.isSelected
    }

    override fun createStateController(): ViewStateController {
        // Success and Empty states are switched over rvList.
        return ViewStateController.Builder().bind(binding.rvList).build()
    }

    override fun setupStateProvider(): ViewStateSource {
        // The view model is the source of view states.
        return viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observerDataChange()
        setupView()
        refresh()
        // rootContent is padded by the system bar insets. The insets are returned unconsumed, so
        // child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.rootContent) { view, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(insets.left, insets.top, insets.right, insets.bottom)
            windowInsets
        }
    }
}
