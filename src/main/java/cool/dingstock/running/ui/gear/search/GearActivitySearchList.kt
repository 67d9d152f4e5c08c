/*
 * Shows shoe search results for the brandId, keyword and image passed in the launching intent. The
 * view model runs the search, and each result list it publishes replaces the adapter contents.
 * Pull-to-refresh repeats the same search with the stored values. The screen listens on EventBus
 * between onCreate and onDestroy and closes itself when a gear-added event arrives. Tapping a row
 * opens the detail screen with that item.
 */
package cool.dingstock.running.ui.gear.search

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import cool.dingstock.running.common.base.BaseActivity
import cool.dingstock.running.common.extension.dpToPx
import cool.dingstock.running.common.extension.load
import cool.dingstock.running.common.recyclerview.DrcAdapter
import cool.dingstock.running.data.event.GearEventAddSuccess
import cool.dingstock.running.databinding.ActivityGearSearchListBinding
import cool.dingstock.running.databinding.ItemLayoutGearSearchBinding
import cool.dingstock.running.ui.gear.GearActivityDetail
import cool.dingstock.running.ui.gear.ShoesDetailInfo
import cool.dingstock.running.utils.ScreenUtils
import cool.dingstock.running.utils.recyclerview.LinearItemDecoration
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/// 搜索球鞋页面
class GearActivitySearchList : BaseActivity<ActivityGearSearchListBinding>() {

    /**
     * The binding is inflated on first access and then reused.
     */
    override val binding: ActivityGearSearchListBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityGearSearchListBinding.inflate(layoutInflater)
    }
    private val viewModel: GearActivitySearchVM by viewModels()
    private val loadMoreAdapter: DrcAdapter by lazy {
        DrcAdapter()
    }

    /**
     * These fields keep the extras so that the refresh listener can repeat the exact same search.
     */
    var brandId: String? = null
    var keyword: String? = null
    var image: String? = null

    private fun initBundleData() {
        brandId = intent.getStringExtra("brandId")
        keyword = intent.getStringExtra("keyword")
        image = intent.getStringExtra("image")
        viewModel.searchGear(brandId, keyword, image)
    }

    private fun observeData() {
        viewModel.searchSeriesResult.observe(this) {
            // Stopping the refresh indicator on every result covers both the initial load and
            // pull-to-refresh.
            binding.refreshLayout.finishRefresh()
            loadMoreAdapter.setList(it)
            // Load-more is marked ended after every result, so the list is always treated as one
            // complete page with no further paging.
            loadMoreAdapter.loadMoreEnd()
        }
    }

    private fun setupView() {
        binding.refreshLayout.setOnRefreshListener {
            viewModel.searchGear(brandId, keyword, image)
        }
        binding.appBar.binding.layoutBack.setOnClickListener {
            finish()
        }
        // Rows are matched to binders by item class, so the list is expected to hold
        // ShoesDetailInfo items.
        loadMoreAdapter.addItemBinder(ShoesDetailInfo::class.java, ResultItemBinder())
        binding.rvList.adapter = loadMoreAdapter
        binding.rvList.layoutManager = LinearLayoutManager(this)
        binding.rvList.addItemDecoration(LinearItemDecoration(dividerHigh = 16.dpToPx(this)))
    }

    /**
     * The event is delivered on the main thread, so calling finish here runs on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun addGearSuccess(event: GearEventAddSuccess) {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initBundleData()
        observeData()
        // Registration is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this)
        setupView()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    inner class ResultItemBinder : QuickViewBindingItemBinder<ShoesDetailInfo, ItemLayoutGearSearchBinding>() {
        override fun convert(holder: BinderVBHolder<ItemLayoutGearSearchBinding>, data: ShoesDetailInfo) {
            val viewBinding = holder.viewBinding
            viewBinding.ivBrand.load(data.brand?.imageUrl)
            viewBinding.tvGearName.text = data.name
            viewBinding.tvGearBrandName.text = data.brand?.name
            viewBinding.ivCover.load(data.imageUrl)
            holder.viewBinding.root.setOnClickListener {
                // The detail screen receives the whole item as a Parcelable under the key
                // "shoesInfo". The listener is reset on each bind, so a recycled row opens its
                // current item.
                it.context.startActivity(Intent(it.context, GearActivityDetail::class.java).apply {
                    putExtras(Bundle().apply {
                        putParcelable("shoesInfo", data)
                    })
                })
            }
        }

        override fun onCreateViewBinding(
            layoutInflater: LayoutInflater,
            parent: ViewGroup,
            viewType: Int
        ): ItemLayoutGearSearchBinding {
            return ItemLayoutGearSearchBinding.inflate(layoutInflater, parent, false).apply {
                // The card width is the screen width minus 40dp, and the height is scaled from
                // that width. For example, a 1080px screen at density 3 gives w = 1080 − 120 = 960
                // and h ≈ 973.7, truncated to 973.
                val w = ScreenUtils.getScreenWidth(context) - 40.dpToPx(context)
                val h: Float = w * 1.0142857f
                itemContent.updateLayoutParams<ViewGroup.LayoutParams> {
                    height = h.toInt()
                }
            }
        }
    }

}
