/*
 * Shows gear search results in a two-column grid. The intent carries either a series id, or a
 * brand id and keyword, plus an optional title. onCreate reads these extras, registers with
 * EventBus, registers the item delegate and then starts observing GearResultViewModel. Each of the
 * view model's two LiveData lists replaces the adapter's items. The view model also supplies the
 * state source for the controller bound to the list.
 */
package cool.dingstock.running.ui.gear

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewDelegate
import com.drakeet.multitype.MultiTypeAdapter
import cool.dingstock.running.common.base.BaseActivity
import cool.dingstock.running.common.extension.dpToPx
import cool.dingstock.running.common.extension.load
import cool.dingstock.running.common.state.StateViewDelegate
import cool.dingstock.running.common.state.ViewStateController
import cool.dingstock.running.common.state.ViewStateSource
import cool.dingstock.running.data.event.GearEventAddSuccess
import cool.dingstock.running.databinding.FragmentGearResultBinding
import cool.dingstock.running.databinding.GearItemSearchResultBinding
import cool.dingstock.running.utils.recyclerview.GridSpacingItemDecoration
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 装备库 列表页[GearActivitySearchResult]
 */
class GearActivitySearchResult : BaseActivity<FragmentGearResultBinding>(),
    StateViewDelegate {

    /**
     * Inflated lazily on first access, so the base class and this activity always use the same
     * binding instance.
     */
    override val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        FragmentGearResultBinding.inflate(layoutInflater)
    }

    private var seriesId: String? = null

    private var brandId: String? = null

    private var keyword: String? = null

    private var title: String? = null

    private val viewModel by viewModels<GearResultViewModel>()

    private val dataAdapter = MultiTypeAdapter()

    private fun observeData() {
        // Both observers write to the same adapter, so whichever LiveData emits last decides what
        // the grid shows; the whole list is swapped and redrawn without diffing.
        viewModel.dataList.observe(this) {
            dataAdapter.apply {
                items = it
                notifyDataSetChanged()
            }
        }

        viewModel.searchSeriesResult.observe(this) {
            dataAdapter.apply {
                items = it
                notifyDataSetChanged()
            }
        }
    }

    private fun setupViewAndEvent() {
        // Without a non-empty brand_title extra, the app bar keeps its default title.
        if (!title.isNullOrEmpty()) {
            binding.appBar.setupTitle(title!!)
        }
        val lm = GridLayoutManager(this, 2)
        binding.rvList.apply {
            adapter = dataAdapter
            layoutManager = lm
            addItemDecoration(
                GridSpacingItemDecoration(
                    dpToPx(
                        16,
                        context
                    ), false
                )
            )
        }
        dataAdapter.apply {
            // This registration has to happen before observeData delivers any items, or the
            // adapter would have no delegate for ShoesDetailInfo.
            register(ShoesDetailInfo::class, ShoesSeriesResultViewDelegate().apply {
                this.onItemClick = { position, item ->
                    navigationToDetail()
                }
            })
            notifyDataSetChanged()
        }
    }

    /**
     * Delivered on the main thread, so finish() runs there; this screen closes once a
     * GearEventAddSuccess is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun addGearSuccess(event: GearEventAddSuccess) {
        finish()
    }

    /**
     * Binds state display to the result list; the states themselves come from setupStateProvider.
     */
    override fun createStateController(): ViewStateController {
        return ViewStateController.Builder()
            .bind(binding.rvList).build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each key must match the one used by the caller that starts this activity; a missing
        // extra leaves its field null.
        seriesId = intent.extras?.getString("seriesId")
        brandId = intent.extras?.getString("brandId")
        keyword = intent.extras?.getString("keyword")
        title = intent.extras?.getString("brand_title")
        // Paired with unregister in onDestroy, so events only reach an instance that has not been
        // destroyed.
        EventBus.getDefault().register(this)
        setupViewAndEvent()
        observeData()

        // A non-empty seriesId takes precedence and brandId and keyword are ignored; otherwise
        // both are passed unchanged, possibly null, to searchGear.
        if (!seriesId.isNullOrEmpty()) {
            viewModel.getListBySeriesId(seriesId!!)
        } else {
            viewModel.searchGear(brandId, keyword)
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * The view model doubles as the ViewStateSource, so its state drives the controller built in
     * createStateController.
     */
    override fun setupStateProvider(): ViewStateSource {
        return viewModel
    }

    inner class ShoesSeriesResultViewDelegate :
        ItemViewDelegate<ShoesDetailInfo, ShoesSeriesResultViewDelegate.VH>() {

        var onItemClick: ((Int, ShoesDetailInfo) -> Unit)? = null

        inner class VH(val binding: GearItemSearchResultBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(context: Context, parent: ViewGroup): VH {
            return VH(
                GearItemSearchResultBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
            )
        }

        /**
         * A tap opens GearActivityDetail with the item under the shoesInfo key, which requires
         * ShoesDetailInfo to be Parcelable. Every rebind sets a new listener, so a recycled row
         * opens the item it currently shows.
         */
        override fun onBindViewHolder(holder: VH, item: ShoesDetailInfo) {
            with(holder.binding) {
                root.setOnClickListener {
                    val intent = Intent(root.context, GearActivityDetail::class.java)
                    val bundle = Bundle()
                    bundle.putParcelable("shoesInfo", item)
                    intent.putExtras(bundle)
                    root.context.startActivity(intent)
                }
                ivCover.load(item.imageUrl)
            }
        }

        fun navigationToDetail() {

        }
    }
}
