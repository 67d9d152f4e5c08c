/*
 * Shows a club's detail page: a row of activity posters, a two-column paged feed, and an
 * admin-only action menu. onCreate reads the club id, attaches observers to the view model, builds
 * both lists and then triggers the first refresh. Detail data arrives through detailResult and
 * fills the header, posters and background in updateData. Feed pages arrive through listResult and
 * are either replaced or appended in listAdapter. Load-more requests start from the adapter's
 * scroll callback and go back to the view model, so both lists depend on the same viewModel
 * instance.
 */
package cool.dingstock.running.ui.club.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil3.BitmapImage
import coil3.Image
import coil3.SingletonImageLoader
import coil3.request.Disposable
import coil3.request.ImageRequest
import coil3.request.allowHardware
import coil3.target.Target
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import cool.dingstock.running.R
import cool.dingstock.running.common.base.BaseActivity
import cool.dingstock.running.common.base.refresh.FetchResult
import cool.dingstock.running.common.extension.dpToPx
import cool.dingstock.running.common.extension.fullScreen
import cool.dingstock.running.common.extension.load
import cool.dingstock.running.common.recyclerview.DrcAdapter
import cool.dingstock.running.common.route.AppRoute
import cool.dingstock.running.data.model.club.ClubDetailActivityEntity
import cool.dingstock.running.data.model.club.ClubDetailEntity
import cool.dingstock.running.data.model.club.ClubFeedEntity
import cool.dingstock.running.databinding.ClubActivityDetailBinding
import cool.dingstock.running.databinding.ClubDetailItemPosterBinding
import cool.dingstock.running.ui.mine.club.updateItemMargin
import cool.dingstock.running.ui.training.detail.pop.AttachActionPop
import cool.dingstock.running.ui.training.detail.pop.AttachItemInfo
import cool.dingstock.running.utils.ColorUtils
import cool.dingstock.running.utils.ScreenUtils
import cool.dingstock.running.utils.ShareUtil
import cool.dingstock.running.utils.recyclerview.GridSpacingItemDecoration
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition

class ClubDetailActivity : BaseActivity<ClubActivityDetailBinding>() {

    private val posterAdapter = MultiTypeAdapter()

    override val binding: ClubActivityDetailBinding by lazy {
        ClubActivityDetailBinding.inflate(layoutInflater)
    }

    private val viewModel: ClubDetailViewModel by viewModels()

    /**
     * With auto load-more on, the adapter calls viewModel.loadMore when the user nears the end of
     * the list. The outcome comes back later as a LoadMore result in observerDataChange, which
     * must close the loading state.
     */
    private val listAdapter = DrcAdapter().apply {
        loadMoreModule.isAutoLoadMore = true
        loadMoreModule.setOnLoadMoreListener {
            viewModel.loadMore()
        }
    }

    private fun initBundleData() {
        // A missing extras bundle or "clubId" key passes null to setupId.
        viewModel.setupId(intent.extras?.getString("clubId"))
    }

    private fun refresh() {
        viewModel.refresh()
    }

    private fun setupView() {
        posterAdapter.register(ClubDetailActivityEntity::class.java, PostItemBinder())
        binding.rvList.adapter = posterAdapter

        binding.rvList.updateLayoutParams {
            // Sets the poster list height to a 3:4 box based on the screen width minus 60 px. For
            // example, a 1080 px screen gives (1080 - 60) * 4 / 3 = 1360 px.
            height = ((ScreenUtils.getScreenWidth(this@ClubDetailActivity) - 60) * 4 / 3f).toInt()
        }

        // ITEM_MARGIN and PEEK_WIDTH are dp values and are converted to pixels here before use.
        binding.rvList.updateItemMargin(ITEM_MARGIN.dpToPx(this), PEEK_WIDTH.dpToPx(this))

        binding.rvList.offscreenPageLimit = 1


        // The binder must be registered before any data arrives, or feed items of this type would
        // have no view to render them.
        listAdapter.addItemBinder(ClubFeedEntity::class.java, ClubFeedItemBinder())

        binding.rvActivities.layoutManager = GridLayoutManager(this, 2)
        binding.rvActivities.adapter = listAdapter
        binding.rvActivities.addItemDecoration(GridSpacingItemDecoration(14.dpToPx(this), false))

        binding.scrollView.setOnVerticalScrollChangeListener { _, _, _, _ ->
        }
    }

    private fun showActionPop() {
        val pop = AttachActionPop(this)

        val data = mutableListOf<AttachItemInfo>().apply {
            add(AttachItemInfo("邀请加入", R.drawable.svg_invite))
            add(AttachItemInfo("创建活动", R.drawable.svg_create_activity))
            add(AttachItemInfo("成员管理", R.drawable.svg_member_manage))
        }
        // The titles given here are the same strings the click delegate below matches on. Renaming
        // one without the other leaves that entry doing nothing.
        pop.setupData(data)


        XPopup.Builder(this)
            .hasShadowBg(false)
            .enableDrag(false)
            .atView(binding.appBar)
            .offsetX(20.dpToPx(this))
            .offsetY(16.dpToPx(this))
            .popupPosition(PopupPosition.Bottom)
            .asCustom(pop).show()

        pop.setupClickDelegate { _, info ->
            when (info.title) {
                "邀请加入" -> {
                    lifecycleScope.launch {
                        viewModel.getInviteUrl()
                            .catch {
                                // On failure a short toast shows the error message, or an empty
                                // string when the error has no message. No share sheet opens.
                                showToastShort(it.localizedMessage ?: "")
                            }
                            .collect {
                                // collect opens a share sheet for each URL the flow emits.
                                ShareUtil().systemShareLink(this@ClubDetailActivity, it)
                            }
                    }
                }

                "创建活动" -> {
                    lifecycleScope.launch {
                        viewModel.createActivity()
                            .catch {
                                showToastShort(it.localizedMessage ?: "")
                            }.collectLatest {
                                // collectLatest cancels routing for an older emission if a newer
                                // route arrives first.
                                AppRoute.startApp(it)
                            }
                    }
                }

                "成员管理" -> {
                    lifecycleScope.launch {
                        viewModel.getMember()
                            .catch {
                                showToastShort(it.localizedMessage ?: "")
                            }.collectLatest {
                                AppRoute.startApp(it)
                            }
                    }
                }
            }
        }
    }

    private fun updateData(detail: ClubDetailEntity) {
        // Only admins get the overflow icon and the click listener that opens the action menu. The
        // listener is set on the whole app bar.
        if (detail.isAdmin == true) {
            binding.appBar.setupRightIcon(R.drawable.svg_overlay)
            binding.appBar.setOnClickListener {
                showActionPop()
            }
        }

        binding.tvClubName.text = detail.name
        binding.ivClubLogo.load(detail.avatar)
        binding.tvDesc.text = detail.desc
        binding.tvAddress.text = detail.niceAddress()

        // find with a constant true picks the first activity, if there is one. Its address then
        // replaces the club address written just above.
        detail.activityList?.find {
            true
        }?.let {
            binding.tvAddress.text = it.address
        }


        binding.layoutActivities.visibility =
            if (detail.activityList.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.iconXhs.setOnClickListener {
            AppRoute.startApp(detail.xhsLink)
        }

        // Posters are replaced only when the list is non-empty. When it is empty, the section
        // above is hidden instead.
        if (!detail.activityList.isNullOrEmpty()) {
            posterAdapter.items = detail.activityList
            posterAdapter.notifyDataSetChanged()
        }

        // Posting delays the call until after layout, so scrollView.height holds a measured value
        // rather than zero.
        binding.vpBg.post {
            binding.vpBg.setupBitmap(detail.bg, lifecycle, binding.scrollView.height)
        }

    }

    fun observerDataChange() {
        viewModel.detailResult.observe(this) {
            updateData(it)
        }

        viewModel.listResult.observe(this) {
            when (it) {
                is FetchResult.LoadMoreFailed -> {
                    // Marking the load complete before marking it failed resets the adapter's
                    // loading state, so the footer can offer a retry.
                    listAdapter.loadMoreModule.loadMoreComplete()
                    listAdapter.loadMoreModule.loadMoreFail()
                }

                is FetchResult.LoadMoreSuccess -> {
                    listAdapter.addData(it.data as MutableList<ClubFeedEntity>)

                    // An empty page counts as the end of the feed, and loadMoreEnd stops further
                    // automatic loads. A non-empty page re-arms load-more.
                    if (it.data.isNullOrEmpty()) {
                        listAdapter.loadMoreModule.loadMoreEnd(false)
                    } else {
                        listAdapter.loadMoreModule.loadMoreComplete()
                    }
                }

                is FetchResult.RefreshFailed -> {

                }

                is FetchResult.RefreshSuccess -> {
                    // A successful refresh replaces the whole feed instead of appending to it.
                    listAdapter.setNewInstance(it.data as MutableList<Any>)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The club id is set first because refresh at the end of this method depends on it.
        // Observers are attached before refresh so the first results reach updateData and the list
        // adapter.
        initBundleData()
        fullScreen()
        observerDataChange()
        setupView()
        refresh()
    }

    class PostItemBinder : ItemViewBinder<ClubDetailActivityEntity, PostItemBinder.VH>() {
        override fun onBindViewHolder(holder: VH, item: ClubDetailActivityEntity) {

            // Tapping a poster routes to the activity's own route.
            holder.binding.root.setOnClickListener {
                AppRoute.startApp(item.route)
            }

            holder.binding.tvTitle.text = item.name
            holder.binding.tvSubtitle.text = item.subtitle

            val imageRequest =
                ImageRequest.Builder(holder.binding.ivCover.context).data(item.posterUrl)
                    .allowHardware(false)
                    .target(object : Target {
                        override fun onSuccess(result: Image) {
                            // The cover is set only when the result is a bitmap. It then tints
                            // layoutBottom from the bitmap's palette. Any other image type leaves
                            // the cover unchanged.
                            if (result is BitmapImage) {
                                ColorUtils.paletteColor(
                                    holder.binding.ivCover,
                                    holder.binding.layoutBottom,
                                    result.bitmap,
                                    24
                                )
                                holder.binding.ivCover.setImageBitmap(result.bitmap)
                            }
                        }

                        override fun onError(error: Image?) {

                        }

                        override fun onStart(placeholder: Image?) {

                        }
                    }).build()

            // Cancels the request left over from this holder's last item. Otherwise a slow earlier
            // load could finish later and paint the wrong poster into a recycled view.
            holder.disposable?.dispose()
            holder.disposable =
                SingletonImageLoader.get(holder.binding.ivCover.context).enqueue(imageRequest)
        }

        override fun onCreateViewHolder(
            inflater: LayoutInflater, parent: ViewGroup
        ): VH {
            return VH(ClubDetailItemPosterBinding.inflate(inflater, parent, false))
        }

        inner class VH(val binding: ClubDetailItemPosterBinding) :
            RecyclerView.ViewHolder(binding.root) {
            /**
             * Holds the in-flight image request so the next bind can cancel it.
             */
            var disposable: Disposable? = null
        }
    }

    companion object {
        const val MIN_ALPHA = 1f
        const val MIN_SCALE = 1f

        /**
         * Sizes in dp for the poster list, passed to updateItemMargin in setupView.
         */
        const val ITEM_MARGIN = 24
        const val PEEK_WIDTH = 8
    }
}
