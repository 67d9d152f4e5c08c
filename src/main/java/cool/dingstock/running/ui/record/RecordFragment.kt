/*
 * Wires up the record screen: the segment listener passes the chosen period and range to
 * RecordViewModel, whose observed results fill the sum view and the adapter. Week results arrive
 * as a flat workout list with paging on. Other periods arrive as groups with paging off, and each
 * group fetches its workouts the first time it is opened. Deletes and sign-in changes arrive over
 * EventBus and end in viewModel.refresh, so the list and sums reload the same way after either.
 */
package cool.dingstock.running.ui.record

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import cool.dingstock.running.R
import cool.dingstock.running.common.ToastUtil
import cool.dingstock.running.common.base.dialog.DLCommonDialog
import cool.dingstock.running.common.base.fragment.BaseFragment
import cool.dingstock.running.data.event.EventDeleteWorkout
import cool.dingstock.running.data.model.run.WorkoutItemData
import cool.dingstock.running.databinding.FragmentAdvanceBinding
import cool.dingstock.running.mananger.UserManager
import cool.dingstock.running.ui.record.DateUtils.DataRange
import cool.dingstock.running.ui.record.cell.RecordGroupCell
import cool.dingstock.running.ui.record.cell.RecordWeekCell
import cool.dingstock.running.ui.record.view.RecordEmptyView
import cool.dingstock.running.ui.record.view.RecordSegmentView
import cool.dingstock.running.utils.viewbindingdelegate.viewBindingFragment
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 记录: the period segment picks a range, the sum view shows the chart of that range and the list
 * shows its workouts, by week one row per workout (paged), otherwise one row per group.
 */
class RecordFragment : BaseFragment(R.layout.fragment_advance) {

    private val binding: FragmentAdvanceBinding by viewBindingFragment()
    private val viewModel: RecordViewModel by viewModels()

    private val recordAdapter = RecordAdapter()
    private val weekCell = RecordWeekCell()
    private val groupCell = RecordGroupCell()

    companion object {
        fun instance(): RecordFragment {
            return RecordFragment()
        }
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        // Registered here and dropped in onDestroyView, so each view holds one registration.
        EventBus.getDefault().register(this)
        setupView()
        observerDataChange()
        // Runs last, so the segment listener and observers are already in place for the first
        // period.
        binding.segmentContent.click(PeriodType.week)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /** Coming back to the tab (after a run, say) loads the range again, so a new workout shows. */
    override fun onVisibleExceptFirst() {
        viewModel.refresh()
    }

    private fun setupView() {
        // Shown over the list while no user is signed in.
        binding.layoutEmptyNotAuth.isVisible = !UserManager.hasLogin()
        recordAdapter.addItemBinder(WorkoutItemData::class.java, weekCell)
        recordAdapter.addItemBinder(GroupData::class.java, groupCell)
        recordAdapter.setEmptyView(RecordEmptyView(requireContext()))
        // Only the week list turns paging on, so this fires just for week pages.
        recordAdapter.loadMoreModule.setOnLoadMoreListener {
            viewModel.loadMoreWeekList()
        }
        binding.rvList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvList.adapter = recordAdapter
        binding.refreshLayout.setOnRefreshListener {
            viewModel.refresh()
        }
        weekCell.onClickDelete = { _, _, data -> confirmDelete(data) }
        groupCell.onClickDelete = { _, _, data -> confirmDelete(data) }
        // Header taps open or close a group, and delete in either cell asks for confirmation
        // first.
        groupCell.onClickHeader = { position, data, _ -> toggleGroup(position, data) }
        // Distance or heat map in the group headers.
        binding.layoutDistance.setOnClickListener {
            // Tapping the style already shown does nothing; only a change toggles and redraws.
            if (!recordAdapter.showDistance) switchStyle()
        }
        binding.layoutHeatmap.setOnClickListener {
            if (recordAdapter.showDistance) switchStyle()
        }
        updateStyleIcons()
        binding.segmentContent.setupListener(object : RecordSegmentView.SegmentListener {
            override fun dataRangeChange(type: PeriodType, range: DataRange?) {
                viewModel.updatePeriodType(type)
                recordAdapter.setupPeriodType(type)
                // The list switch is offered only for grouped periods.
                binding.listChange.isVisible = type != PeriodType.week
                binding.viewSum.updateDataPeriod(type, range)
                // With no range, only a reload is requested.
                if (range != null) {
                    viewModel.updateDateRange(range)
                } else {
                    viewModel.refresh()
                }
            }
        })
    }

    private fun switchStyle() {
        recordAdapter.toggleStyle()
        updateStyleIcons()
    }

    private fun updateStyleIcons() {
        // Exactly one of the two icons is selected, matching the adapter flag.
        binding.ivDistance.isSelected = recordAdapter.showDistance
        binding.ivHeatmap.isSelected = !recordAdapter.showDistance
    }

    private fun observerDataChange() {
        viewModel.chartData.observe(viewLifecycleOwner) {
            binding.viewSum.setupData(it)
        }
        viewModel.workoutItemList.observe(viewLifecycleOwner) {
            // Stops the pull-to-refresh indicator whenever a new list arrives.
            binding.refreshLayout.finishRefresh()
            // A fresh week list turns paging back on after a grouped list turned it off.
            recordAdapter.loadMoreModule.isEnableLoadMore = true
            recordAdapter.setList(it)
        }
        viewModel.weekLoadMoreList.observe(viewLifecycleOwner) {
            // A null value marks a failed page and an empty one marks the last page; anything else
            // is appended.
            if (it == null) {
                recordAdapter.loadMoreModule.loadMoreFail()
            } else if (it.isEmpty()) {
                recordAdapter.loadMoreEnd()
            } else {
                recordAdapter.addData(it)
                recordAdapter.loadMoreComplete()
            }
        }
        viewModel.workoutGroupData.observe(viewLifecycleOwner) { groups ->
            binding.refreshLayout.finishRefresh()
            recordAdapter.loadMoreModule.isEnableLoadMore = false
            // Each group starts closed and unfetched with no items, so its first tap loads them.
            recordAdapter.setList(groups.map { GroupData(it, emptyList()) })
        }
    }

    /**
     * Month and year groups open on tap; their workouts are fetched on the first opening.
     */
    private fun toggleGroup(position: Int, data: GroupData) {
        // A row without group data cannot open.
        val group = data.workoutGroupData ?: return
        val type = viewModel.getPeriodType()
        // Week rows and empty groups never open.
        if ((type != PeriodType.month && type != PeriodType.year) || group.count == 0) return
        // Once fetched, a tap just flips the group open or closed and redraws that row, with no
        // new request.
        if (data.hasFetchData) {
            data.isExpand = !data.isExpand
            recordAdapter.notifyItemChanged(position)
            return
        }
        lifecycleScope.launch {
            // A failed fetch shows a toast and leaves the group closed and unfetched, so a later
            // tap tries again.
            viewModel.loadGroupData(group.startDate, group.endDate)
                .catch { ToastUtil.shortMsg("加载失败，请重试") }
                .collectLatest {
                    // The list may have been replaced while loading. indexOf compares by value
                    // because GroupData is a data class, and a group that is no longer present is
                    // skipped.
                    val index = recordAdapter.data.indexOf(data)
                    if (index >= 0) {
                        // The copy is stored as fetched and open, so later taps take the toggle
                        // path above.
                        recordAdapter.setData(index, data.copy(items = it, isExpand = true, hasFetchData = true))
                    }
                }
        }
    }

    private fun confirmDelete(data: WorkoutItemData) {
        DLCommonDialog.Builder(requireContext())
            .content("确定删除这条运动记录吗？")
            .confirmTxt("删除")
            .onConfirmClick {
                lifecycleScope.launch {
                    viewModel.deleteWorkout(data)
                        .catch { ToastUtil.shortMsg("删除失败，请重试") }
                        .collectLatest {
                            // The list is not touched here: this fragment receives the event too,
                            // and onDeleteWorkout reloads it.
                            EventBus.getDefault().post(EventDeleteWorkout())
                        }
                }
            }
            .onCancelClick { }
            .build()
            .show()
    }

    /**
     * A workout deleted here or on its detail page leaves the list and the sums.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeleteWorkout(event: EventDeleteWorkout) {
        viewModel.refresh()
    }

    /** Signing in or out, as the other tabs learn of it: the not-signed-in notice follows and the range loads again. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserChange(event: String) {
        // Other string events are ignored.
        if (event == "login" || event == "logout") {
            binding.layoutEmptyNotAuth.isVisible = !UserManager.hasLogin()
            viewModel.refresh()
        }
    }
}

private fun RecordGroupCell.toggleStyle() {}
