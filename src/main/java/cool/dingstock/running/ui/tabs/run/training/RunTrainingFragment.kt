/*
 * Shows a bottom-sheet dialog with a list of training items and routes to creating or opening one.
 * When the view is created, it styles the system bars, wires the list, and then asks the view
 * model to refresh. RefreshDelegate ties the view model, refresh layout and adapter together, and
 * its callback switches between two add layouts after a first-page load. Each row is bound by the
 * nested item binder, which shows the name and formatted duration and opens the detail route with
 * the item's id.
 */
package cool.dingstock.running.ui.tabs.run.training

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.ktx.immersionBar
import cool.dingstock.running.common.base.BaseBottomDialogFragment
import cool.dingstock.running.common.base.refresh.RefreshDelegate
import cool.dingstock.running.common.extension.dpToPx
import cool.dingstock.running.common.recyclerview.DrcAdapter
import cool.dingstock.running.common.route.AppRoute
import cool.dingstock.running.common.route.toRoute
import cool.dingstock.running.data.model.train.TrainingListItemData
import cool.dingstock.running.databinding.FragmentTypeRunTrainningBinding
import cool.dingstock.running.databinding.ItemRunTrainingBinding
import cool.dingstock.running.utils.recyclerview.LinearItemDecoration
import cool.dingstock.running.utils.viewbindingdelegate.viewBindingFragment
import app.resources.ColorRes
import app.resources.LayoutRes

class RunTrainingFragment : BaseBottomDialogFragment(LayoutRes.fragment_type_run_trainning, true) {

    companion object {
        val Instance = RunTrainingFragment()
    }

    private val binding by viewBindingFragment(FragmentTypeRunTrainningBinding::bind)

    private val viewModel by viewModels<RunTrainingVM>()
    private val adapter = DrcAdapter()
    /**
     * Built lazily on first use inside setupView, with hideEndLoadMore switched on before setup
     * receives it.
     */
    private val refreshDelegate by lazy {
        RefreshDelegate().apply {
            hideEndLoadMore = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        immersionBar {
            transparentStatusBar()
            navigationBarColor(ColorRes.color_bg_app)
        }
        setupView()
        // setupView runs first so the list, adapter and refresh delegate exist before the first
        // refresh is requested.
        setupData()
    }

    private fun setupData() {
        viewModel.refresh()
    }

    private fun setupView() {
        binding.iconClose.setOnClickListener {
            dismiss()
        }
        refreshDelegate.setup(
            this, viewModel, binding.refreshLayout, adapter
        ) { isRefresh, data ->
            // Empty-state toggling only applies to a refreshed first page
            if (isRefresh) {
                // Exactly one of the two layouts is visible: an empty first page shows
                // layoutAddTraining, while a page of three items shows layoutAdd instead.
                binding.layoutAddTraining.isVisible = data.isEmpty()
                binding.layoutAdd.isVisible = data.isNotEmpty()
            }
        }
        binding.rvList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@RunTrainingFragment.adapter
            // Dividers use the divider colour, and the 20 dp value is converted to pixels for the
            // current display density.
            addItemDecoration(
                LinearItemDecoration(
                    requireContext().getColor(ColorRes.color_divider),
                    dpToPx(20, requireContext()),
                    1,
                    false
                )
            )
        }

        // Items of class TrainingListItemData are rendered by TrainItemDelegate; no binder is
        // registered here for any other item class.
        adapter.addItemBinder(TrainingListItemData::class.java, TrainItemDelegate(), null)
        // Both add layouts open the same create route, so whichever one is visible leads to the
        // same screen.
        binding.layoutAddTraining.setOnClickListener {
            AppRoute.startApp(toRoute("train/create"))
        }
        binding.layoutAdd.setOnClickListener {
            AppRoute.startApp(toRoute("train/create"))
        }
    }

    override fun onDestroy() {
        ImmersionBar.destroy(this)//Fragment 最好不要调 destroy 只针对 dialogFragment
        super.onDestroy()
    }

    class TrainItemDelegate :
        QuickViewBindingItemBinder<TrainingListItemData, ItemRunTrainingBinding>() {
        override fun onCreateViewBinding(
            layoutInflater: LayoutInflater,
            parent: ViewGroup,
            viewType: Int,
        ): ItemRunTrainingBinding {
            // Inflates from the binder's own context rather than the supplied inflater, and leaves
            // attaching to the RecyclerView.
            return ItemRunTrainingBinding.inflate(LayoutInflater.from(context), parent, false)
        }

        override fun convert(
            holder: BinderVBHolder<ItemRunTrainingBinding>,
            item: TrainingListItemData,
        ) {
            holder.viewBinding.apply {
                tvTitle.text = item.name
                tvTime.text = item.niceDuration()
                // The listener is set again on every bind, so a recycled holder opens the item it
                // currently shows.
                root.setOnClickListener {
                    AppRoute.startApp(
                        toRoute("train/detail"),
                        bundle = Bundle().apply {
                            // The detail screen receives the item's id under the key "id".
                            putString("id", item.id)
                        }
                    )
                }
            }
        }
    }
}
