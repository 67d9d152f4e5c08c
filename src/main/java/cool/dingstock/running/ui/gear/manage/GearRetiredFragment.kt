/*
 * Shows a paginated list of gear items from GearManageVm, either the active set or the retired
 * set, chosen by a boolean passed in the fragment arguments. The flag is copied onto the view
 * model's retired field. The refresh callback also reads that field to decide how an empty result
 * is shown. Each row compares mileage with its target and colors the progress bar and percentage
 * accordingly, and tapping a row opens the detail screen. A matching EventBus string event reloads
 * the list from the first page.
 */
package cool.dingstock.running.ui.gear.manage

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import cool.dingstock.running.common.base.fragment.BaseFragment
import cool.dingstock.running.common.base.refresh.RefreshDelegate
import cool.dingstock.running.common.extension.load
import cool.dingstock.running.common.recyclerview.DrcAdapter
import cool.dingstock.running.common.route.AppRoute
import cool.dingstock.running.common.route.toRoute
import cool.dingstock.running.common.state.StateViewDelegate
import cool.dingstock.running.common.state.ViewStateController
import cool.dingstock.running.common.state.ViewStateSource
import cool.dingstock.running.data.model.gear.GearEntity
import cool.dingstock.running.databinding.GearFragmentRetiredBinding
import cool.dingstock.running.databinding.GearItemUserEnquireBinding
import cool.dingstock.running.databinding.GearLayoutEmptyMineBinding
import cool.dingstock.running.helper.RunDataFormatHelper
import cool.dingstock.running.manager.config.AppConfig
import cool.dingstock.running.ui.gear.GearActivityDetail
import cool.dingstock.running.ui.gear.GearManageVm
import cool.dingstock.running.utils.getCompatColor
import cool.dingstock.running.utils.viewbindingdelegate.viewBindingFragment
import app.resources.ColorRes
import app.resources.LayoutRes
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GearRetiredFragment : BaseFragment(LayoutRes.gear_fragment_retired), StateViewDelegate {
    private val viewModel: GearManageVm by viewModels()
    private val binding by viewBindingFragment(GearFragmentRetiredBinding::bind)

    /**
     * Created lazily on first access and kept for the fragment's lifetime. When the list is
     * scrolled near its end, the load-more module calls viewModel.loadMore() on its own, because
     * auto load-more is switched on.
     */
    private val listAdapter: DrcAdapter by lazy {
        DrcAdapter().apply {
            loadMoreModule.setOnLoadMoreListener {
                viewModel.loadMore()
            }
            loadMoreModule.isAutoLoadMore = true
        }
    }

    /**
     * Item binder that lets DrcAdapter render GearEntity rows, using the generated row binding
     * held by its view holder.
     */
    inner class GearItemDelegate : BaseItemBinder<GearEntity, GearItemDelegate.VM>() {
        inner class VM(val binding: GearItemUserEnquireBinding) : BaseViewHolder(binding.root)

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): VM {
            return VM(
                GearItemUserEnquireBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
            )
        }

        @SuppressLint("SetTextI18n")
        override fun convert(holder: VM, item: GearEntity) {
            holder.binding.run {
                ivCover.load(item.imageUrl)
                tvNickname.text = item.niceNickname()
                // Builds "mileage/target" from the two formatted distances, then appends the
                // configured distance unit once after the target.
                tvDistance.text =
                    "${RunDataFormatHelper.formatDistance(item.mileage)}/" +
                        RunDataFormatHelper.formatDistance(
                            item.targetMileage
                        ) + AppConfig.drc_distance_unit.unit
                // The comparison is strict, so mileage equal to the target keeps the theme color.
                // For example, 500 against 500 stays theme colored and 501 against 500 turns the
                // warning color.
                if (item.mileage > item.targetMileage) {
                    progressHorizontal.setIndicatorColor(context.getCompatColor(ColorRes.color_FF382B))
                    tvPercent.setTextColor(context.getCompatColor(ColorRes.color_FF382B))
                } else {
                    progressHorizontal.setIndicatorColor(context.getCompatColor(ColorRes.color_theme_color))
                    tvPercent.setTextColor(context.getCompatColor(ColorRes.color_theme_color))
                }
                tvPercent.text = item.getPercent()
                progressHorizontal.progress = item.getProgress()
                // The listener is set again on every bind. A recycled holder therefore opens the
                // item it currently shows, not the one it first displayed.
                root.setOnClickListener {
                    navigationToDetail(item.id)
                }
            }
        }
    }

    private val refreshDelegate: RefreshDelegate by lazy { RefreshDelegate() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the unregister in onDestroy, so events can arrive the whole time the
        // fragment exists, even while its view is gone.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        // Missing arguments or a missing key both fall back to false, which selects the active
        // list.
        viewModel.retired = arguments?.getBoolean(IS_RETIRED, false) ?: false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binder has to be registered before the adapter is attached, so that rows of type
        // GearEntity can be created.
        listAdapter.addItemBinder(GearEntity::class.java, GearItemDelegate())

        binding.rvList.apply {
            adapter = listAdapter
            layoutManager = LinearLayoutManager(requireContext())
        }
        // Load-more pages leave the state view alone. On a refresh, an empty active list shows the
        // empty view. An empty retired list shows the success state, which is just a blank list.
        refreshDelegate.setup(
            this,
            viewModel,
            binding.refreshLayout,
            listAdapter
        ) { isRefresh, list ->
            // Only the active list shows the empty view
            if (isRefresh && list.isEmpty() && !viewModel.retired) {
                stateController?.showEmptyView()
            } else if (isRefresh) {
                stateController?.showSuccess()
            }
        }
        // Starts the first load right after the list and refresh delegate are wired up.
        viewModel.refresh()
    }

    override fun setupStateProvider(): ViewStateSource = viewModel

    /**
     * Attaches the state views to the refresh layout, with EmptyGearView as the empty state.
     */
    override fun createStateController(): ViewStateController {
        return ViewStateController.Builder()
            .bind(binding.refreshLayout)
            .empty(EmptyGearView(requireContext()))
            .build()
    }

    /**
     * Inflates the empty-list layout directly into itself. Its retry button routes to "shoes/add"
     * rather than reloading the list.
     */
    inner class EmptyGearView @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : ConstraintLayout(context, attributeSet, defStyleAttr) {
        val view: View
        val binding: GearLayoutEmptyMineBinding

        init {
            view = LayoutInflater.from(context)
                .inflate(LayoutRes.gear_layout_empty_mine, this, true)
            binding = GearLayoutEmptyMineBinding.bind(view)
            binding.tvRetry.setOnClickListener {
                AppRoute.startApp("shoes/add".toRoute())
            }
        }
    }

    /**
     * The gear id goes into the intent extras under "gearId" for GearActivityDetail to read.
     */
    fun navigationToDetail(id: String) {
        requireActivity().startActivity(Intent(requireActivity(), GearActivityDetail::class.java).apply {
            Bundle().apply {
                putString("gearId", id)
                putExtras(this)
            }
        })
    }

    /**
     * 修改鞋款列表 监听事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateList(event: String) {
        // Runs on the main thread. Any other String posted on the default bus is ignored, and only
        // this exact value triggers a refresh.
        if (event == "update_gear_list") {
            viewModel.refresh()
        }
    }

    companion object {
        private const val IS_RETIRED = "IS_RETIRED"

        /**
         * Builds the fragment with its retired flag stored in arguments, where onFragmentCreated
         * reads it back.
         */
        fun instance(isRetired: Boolean): GearRetiredFragment {
            val fragment = GearRetiredFragment()
            val args = Bundle()
            args.putBoolean(IS_RETIRED, isRetired)
            fragment.arguments = args
            return fragment
        }
    }
}
