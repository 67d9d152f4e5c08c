/*
 * Shows a brand's list of shoe series and lets the user search within that brand by keyword or by
 * a photo. onCreate reads brandId and seriesName from the intent extras, wires the observers and
 * views, registers on EventBus, then asks ShoesViewModel for all series. Results come back through
 * two observers: the series list fills the adapter and subtitle, while a search result opens
 * GearActivitySearchList or shows a toast when empty. Tapping a series opens
 * GearActivitySearchResult, and a GearEventAddSuccess event closes the page.
 */
package cool.dingstock.running.ui.gear

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.resources.ColorRes
import com.drakeet.multitype.MultiTypeAdapter
import cool.dingstock.running.common.ToastUtil
import cool.dingstock.running.common.base.BaseActivity
import cool.dingstock.running.common.extension.dpToPx
import cool.dingstock.running.common.state.ViewStateController
import cool.dingstock.running.common.state.StateViewDelegate
import cool.dingstock.running.common.state.ViewStateSource
import cool.dingstock.running.data.event.GearEventAddSuccess
import cool.dingstock.running.data.model.GearSeries
import cool.dingstock.running.databinding.FragmentShoesChooseSeriesBinding
import cool.dingstock.running.ui.gear.manage.ShoesViewModel
import cool.dingstock.running.ui.gear.picture.GearActivityTakePhoto
import cool.dingstock.running.ui.gear.search.GearActivitySearchList
import cool.dingstock.running.utils.Log
import cool.dingstock.running.utils.getCompatColor
import cool.dingstock.running.utils.recyclerview.LinearItemDecoration
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 跑鞋系列列表页
 */
class GearActivityChooseSeries() : BaseActivity<FragmentShoesChooseSeriesBinding>(), StateViewDelegate {

    override val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        FragmentShoesChooseSeriesBinding.inflate(layoutInflater)
    }

    private val shoesViewModel by viewModels<ShoesViewModel>()

    /**
     * Set only in onCreate from the launching intent and may be null; it is passed unchanged to
     * every fetch, search and next screen.
     */
    private var brandId: String? = null
    private var seriesName: String? = null

    val adapter = MultiTypeAdapter()

    private fun observeData() {
        shoesViewModel.getBrandSeriesResult().observe(this) { result ->
            binding.appBar.setupSubTitle("已收录${result.sumOf { it.brand?.total ?: 0 }}鞋款")
            // Stops the pull-to-refresh spinner on every list result, whether it came from the
            // first fetch in onCreate or from a pull.
            binding.refreshLayout.finishRefresh()
            adapter.items = result
            adapter.notifyDataSetChanged()
        }
        shoesViewModel.getSearchSeriesResult().observe(this) { result ->
            if (result.isEmpty()) {
                ToastUtil.shortMsg("没有找到相关数据")
                return@observe
            }
            val bundle = Bundle().apply {
                putString("brandId", brandId)
                // Keyword and image are read back from the view model rather than from the search
                // call, so the next screen gets what the view model last holds.
                putString("keyword", shoesViewModel.getKeyword())
                putString("image", shoesViewModel.getSearchImage())

            }
            Intent(this, GearActivitySearchList::class.java).apply {
                putExtras(bundle)
                startActivity(this)
            }
        }
    }

    /**
     * 拍照/选图返回后，按返回的图片搜索
     */
    private val getResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Only an accepted result whose "imageUri" extra is non-empty starts a search; a cancelled
        // or empty result does nothing.
        if (it.resultCode == RESULT_OK) {
            val data = it.data
            val image = data?.getStringExtra("imageUri")
            if (image.isNullOrEmpty()) {
                return@registerForActivityResult
            }
            Log.d("TAG", "onActivityResult: $image")
            // Image search sends a null keyword, the reverse of the keyword search below.
            shoesViewModel.searchGear(
                brandId,
                null,
                image
            )
        }
    }

    private fun setupView() {
        if (!seriesName.isNullOrEmpty()) {
            // The title is replaced only when the launching intent supplied a non-empty
            // seriesName.
            binding.appBar.binding.tvTitle.text = seriesName
        }
        binding.rvList.apply {
            adapter = this@GearActivityChooseSeries.adapter
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(
                LinearItemDecoration(
                    context.getCompatColor(ColorRes.color_divider),
                    20.dpToPx(context),
                    1.dpToPx(context),
                    false,
                    20.dpToPx(context)
                )
            )
        }
        binding.refreshLayout.setOnRefreshListener {
            // A pull refetches the whole list for the same brandId; the list observer ends the
            // refresh.
            shoesViewModel.fetchAllSeries(brandId)
        }
        binding.layoutPhoto.setOnClickListener {
            Intent(this, GearActivityTakePhoto::class.java).apply {
                putExtra("brandId", brandId)
                // Launched for result so the returned image reaches getResult above.
                getResult.launch(this)
            }
        }
        binding.searchView.searchListener = {
            shoesViewModel.searchGear(
                brandId,
                it,
                null
            )
        }

        adapter.register(GearSeries::class.java, ShoesSeriesViewDelegate().apply {
            // Passes the series id and uses its name as brandTitle; brandId and keyword keep their
            // null defaults.
            onItemClick = { position, data ->
                navigationToSeries(data.id, brandTitle = data.name)
            }
        })

    }

    /**
     * Closes this page on the main thread once gear has been added from a later screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun addGearSuccess(event: GearEventAddSuccess) {
        finish()
    }

    fun navigationToSeries(
        seriesId: String,
        brandId: String? = null,
        keyword: String? = null,
        brandTitle: String? = null
    ) {
        // Null arguments are still put into the bundle under their keys, as null values.
        val bundle = Bundle().also {
            it.putString("seriesId", seriesId)
            it.putString("brandId", brandId)
            it.putString("keyword", keyword)
            it.putString("brand_title", brandTitle)
        }
        val intent = Intent(this, GearActivitySearchResult::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        brandId = intent.extras?.getString("brandId")
        seriesName = intent.extras?.getString("seriesName")
        // Observers are attached before the fetch on the last line so the first result is not
        // missed.
        observeData()
        setupView()
        // Paired with the unregister in onDestroy so the bus stops delivering to a destroyed
        // activity.
        EventBus.getDefault().register(this)
        shoesViewModel.fetchAllSeries(brandId)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * The view model acts as the view state source; no controller is supplied.
     */
    override fun setupStateProvider(): ViewStateSource {
        return shoesViewModel
    }

    override fun createStateController(): ViewStateController? {
        return null
    }

}
