/*
 * Shows gear brands in a four-column grid with pull-to-refresh, loads them through ShoesViewModel,
 * and opens GearActivityChooseSeries for a tapped brand, passing its id and name. onCreate
 * registers with EventBus, subscribes to the view model's result, wires the list, then starts the
 * first fetch. Each result stops the refresh animation, replaces the adapter items and writes the
 * sum of the brands' totals into the app bar subtitle. A GearEventAddSuccess closes the screen.
 */
package cool.dingstock.running.ui.gear

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import cool.dingstock.running.common.base.BaseActivity
import cool.dingstock.running.common.extension.dpToPx
import cool.dingstock.running.data.event.GearEventAddSuccess
import cool.dingstock.running.data.model.GearBrandEntity
import cool.dingstock.running.databinding.GearActivityShoesChooseBrandBinding
import cool.dingstock.running.ui.gear.manage.ShoesViewModel
import cool.dingstock.running.utils.Log
import cool.dingstock.running.utils.recyclerview.GridSpacingItemDecoration
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GearActivityChooseBrand : BaseActivity<GearActivityShoesChooseBrandBinding>() {

    override val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        GearActivityShoesChooseBrandBinding.inflate(layoutInflater)

    }

    private val shoesViewModel by viewModels<ShoesViewModel>()

    val brandAdapter = MultiTypeAdapter()


    private fun observeDataChange() {
        Log.d("gear", "observeDataChange")
        shoesViewModel.apply {
            getDataResult().observe(this@GearActivityChooseBrand) {
                // This runs on every result, so the spinner stops after a pull-to-refresh and
                // after the first load.
                binding.refreshLayout.finishRefresh()
                brandAdapter.items = it
                brandAdapter.notifyDataSetChanged();
                // The count is a Long sum over all brands: totals 120 and 35 give a subtitle with
                // 155, and an empty list gives 0.
                var total = 0L;
                it.forEach {
                    total += it.total
                }
                binding.appBar.setupSubTitle("已收录${total}鞋款")
            }
        }
    }

    private fun refresh() {
        shoesViewModel.fetchAllGearBrands()

    }

    private fun setupView() {
        binding.refreshLayout.setOnRefreshListener {
            refresh()
        }
        val rvList: RecyclerView = binding.rvList
        rvList.adapter = brandAdapter
        rvList.layoutManager = GridLayoutManager(this, 4)
        rvList.addItemDecoration(
            GridSpacingItemDecoration(
                16.dpToPx(rvList.context),
                false
            )
        )
        val brandItemViewDelegate = GearBrandItemViewDelegate()
        brandItemViewDelegate.onItemClick = { position, data ->
            val bundle = bundleOf("brandId" to data.id)
            bundle.putString("seriesName", data.name)
            val intent = Intent(this, GearActivityChooseSeries::class.java)
            intent.putExtras(bundle)
            startActivity(intent)
        }
        // The delegate must be registered before items reach the adapter, which is why onCreate
        // calls setupView before refresh.
        brandAdapter.register(GearBrandEntity::class.java, brandItemViewDelegate)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun addGearSuccess(event: GearEventAddSuccess) {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each register here is paired with the unregister in onDestroy, so events stop once the
        // activity is destroyed.
        EventBus.getDefault().register(this)
        observeDataChange()
        setupView()
        refresh()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

}
