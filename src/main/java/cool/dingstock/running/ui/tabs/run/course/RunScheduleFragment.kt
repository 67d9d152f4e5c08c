/*
 * Shows a list of training schedules with pull-to-refresh, plus a banner for the schedule in
 * progress whenever the view model reports one. The view model is given to RefreshDelegate
 * together with the refresh layout and the adapter, and observeDataChange also watches it for
 * progress results. onFragmentCreated sets up refreshing and asks for progress. onViewCreated
 * starts observing, builds the list and then triggers the first refresh. Tapping the banner or any
 * list row opens the schedule detail route, with that schedule's id passed as "scheduleId" in a
 * bundle.
 */
package cool.dingstock.running.ui.tabs.run.course

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import cool.dingstock.running.common.base.fragment.BaseFragment
import cool.dingstock.running.common.base.refresh.RefreshDelegate
import cool.dingstock.running.common.extension.dpToPx
import cool.dingstock.running.common.extension.load
import cool.dingstock.running.common.recyclerview.DrcAdapter
import cool.dingstock.running.common.route.AppRoute
import cool.dingstock.running.common.route.toRoute
import cool.dingstock.running.data.model.schdule.ScheduleProgressEntity
import cool.dingstock.running.data.model.train.ScheduleListItemData
import cool.dingstock.running.databinding.FragmentTypeRunTrainningBinding
import cool.dingstock.running.databinding.ItemRunCourseBinding
import cool.dingstock.running.utils.recyclerview.LinearItemDecoration
import cool.dingstock.running.utils.viewbindingdelegate.viewBindingFragment
import app.resources.ColorRes
import app.resources.LayoutRes

class RunScheduleFragment : BaseFragment(LayoutRes.fragment_type_run_trainning) {

    companion object {
        /**
         * Created once with the companion, so every caller of Instance gets the same fragment
         * object.
         */
        val Instance = RunScheduleFragment()
    }

    private val adapter = DrcAdapter()
    private val viewModel: RunScheduleVM by viewModels()

    private val refreshDelegate by lazy { RefreshDelegate() }

    /**
     * Bound from requireView(), so the binding can only be read once the fragment's view exists.
     */
    private val binding by viewBindingFragment { FragmentTypeRunTrainningBinding.bind(it.requireView()) }

    private fun observeDataChange() {
        viewModel.getScheduleProgressResult().observe(viewLifecycleOwner) {
            // A null progress result is skipped, so the banner keeps whatever visibility it had
            // before. The entity@ label lets the click listener read the entity's id instead of
            // the Bundle receiver's.
            it?.apply entity@{
                binding.layoutProgress.isVisible = true
                binding.tvProgressName.text = this.trainingSchedule.name
                binding.layoutProgress.setOnClickListener {
                    AppRoute.startApp(toRoute("schedule/detail"), requireContext(), Bundle().apply {
                        putString("scheduleId", this@entity.id)
                    })
                }
            }
        }
    }

    private fun setupData() {
        viewModel.refresh()
    }

    private fun setupView() {
        with(binding.rvList) {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@RunScheduleFragment.adapter
            addItemDecoration(
                LinearItemDecoration(
                    requireContext().getColor(ColorRes.color_divider),
                    dpToPx(20, requireContext()), 1,
                    false,
                    dpToPx(20, context)
                )
            )
        }
        // Rows of type ScheduleListItemData in the adapter are drawn by CourseItemDelegate.
        adapter.addItemBinder(ScheduleListItemData::class.java, CourseItemDelegate(), null)
    }


    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        // The trailing lambda ignores both of its arguments, so nothing extra runs through it.
        refreshDelegate.setup(this, viewModel, binding.refreshLayout, adapter) { _, _ -> }
        viewModel.fetchProgress()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeDataChange()
        setupView()
        setupData()
    }

    class CourseItemDelegate :
        QuickViewBindingItemBinder<ScheduleListItemData, ItemRunCourseBinding>() {
        override fun convert(
            holder: BinderVBHolder<ItemRunCourseBinding>,
            item: ScheduleListItemData
        ) {
            holder.viewBinding.run {
                imageView2.load(item.imageUrl)
                tvTitle.text = item.name
                tvDesc.text = item.desc
                // Shows the length in weeks; for example, durationWeek 8 gives "8周".
                tvTime.text = "${item.durationWeek}周"
                root.setOnClickListener {
                    AppRoute.startApp(toRoute("schedule/detail"), bundle = Bundle().apply {
                        putString("scheduleId", item.id)
                    })
                }
            }
        }

        override fun onCreateViewBinding(
            layoutInflater: LayoutInflater,
            parent: ViewGroup,
            viewType: Int
        ): ItemRunCourseBinding {
            // Inflates with the binder's context rather than the layoutInflater parameter. Passing
            // false leaves attaching the row to the RecyclerView.
            val binding = ItemRunCourseBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
            return binding
        }
    }
}
