/*
 * Binds feed cards in a RecyclerView so that, among cards whose poster ends in ".gif", only the
 * one at the list's centre animates once scrolling stops. The binder keeps the first RecyclerView
 * it creates holders for, adds a scroll listener to it, and tracks a single centerPosition.
 * Dragging or settling clears that position, and going idle picks the child under the centre. In
 * both cases it calls notifyItemChanged with a shared payload token. The payload path reloads only
 * the cover, through VH.updateWithPayload, while a full bind sets the text, colours, click routing
 * and cover.
 */
package cool.dingstock.running.ui.tabs.feed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources.ColorRes
import coil3.ImageLoader
import coil3.gif.GifDecoder
import coil3.request.ImageRequest
import coil3.request.target
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import cool.dingstock.running.common.extension.dpToPx
import cool.dingstock.running.common.extension.load
import cool.dingstock.running.common.route.AppRoute
import cool.dingstock.running.common.route.checkLoginThen
import cool.dingstock.running.data.model.feed.FeedItemData
import cool.dingstock.running.databinding.HomeItemCardBinding
import cool.dingstock.running.utils.Log
import cool.dingstock.running.utils.ScreenUtils

class HomeCardViewDelegate : BaseItemBinder<FeedItemData, HomeCardViewDelegate.VH>() {

    // RecyclerView的引用
    private var recyclerView: RecyclerView? = null
    // 当前中心项的位置
    private var centerPosition = -1
    // 是否是首次加载
    private var isInitialLoad = true


    // 专门用于更新GIF的payload
    companion object {
        /**
         * A plain Any equals only itself, so the payloads.contains check in convert matches only
         * notifications sent by this binder.
         */
        private val PAYLOAD_UPDATE_GIF = Any()
    }

    /**
     * centerPosition is reset before the queued rebind runs, so that rebind sees a mismatch and
     * loads the cover without GIF playback.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            when (newState) {
                RecyclerView.SCROLL_STATE_IDLE -> {
                    // 滚动停止时，找到中心项并播放GIF
                    findCenterItemAndPlayGif(recyclerView)
                }
                RecyclerView.SCROLL_STATE_DRAGGING,
                RecyclerView.SCROLL_STATE_SETTLING -> {
                    // 滚动时暂停所有GIF
                    pauseAllGifs()
                }
            }
        }
    }

    /**
     * Walks the children from last to first, so where bounds overlap the later child wins. Edges
     * are inclusive, so a point on the shared edge of two cards matches the later one. Returns
     * null when the point falls in a gap.
     */
    private fun findChildViewUnder(layoutManager: LinearLayoutManager, x: Float, y: Float): View? {
        for (i in layoutManager.childCount - 1 downTo 0) {
            val child = layoutManager.getChildAt(i) ?: continue
            if (x >= child.left && x <= child.right && y >= child.top && y <= child.bottom) return child
        }
        return null
    }

    /**
     * The centre uses integer division; for example, a width of 1081 gives centerX 540.
     */
    private fun findCenterItemAndPlayGif(recyclerView: RecyclerView) {
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val centerX = recyclerView.width / 2
        val centerY = recyclerView.height / 2

        // 找到屏幕中心的View
        val centerView = findChildViewUnder(layoutManager, centerX.toFloat(), centerY.toFloat())
        val newCenterPosition = if (centerView != null) {
            recyclerView.getChildAdapterPosition(centerView)
        } else {
            RecyclerView.NO_POSITION
        }

        // 如果中心项变化了，更新状态
        if (newCenterPosition != centerPosition && newCenterPosition != RecyclerView.NO_POSITION) {
            val oldPosition = centerPosition
            centerPosition = newCenterPosition

            // 通知旧的item取消播放GIF（如果有旧的position）
            if (oldPosition != RecyclerView.NO_POSITION) {
                // The old position rebinds with playGif false because it no longer equals
                // centerPosition.
                recyclerView.adapter?.notifyItemChanged(oldPosition, PAYLOAD_UPDATE_GIF)
            }
            // 通知新的item播放GIF
            recyclerView.adapter?.notifyItemChanged(centerPosition, PAYLOAD_UPDATE_GIF)
        }
    }

    /**
     * Only used during the initial load. The range is inclusive, and LinearLayoutManager counts
     * partially visible items, so a card cut off at an edge still qualifies.
     */
    private fun isItemVisible(position: Int): Boolean {
        val layoutManager = recyclerView?.layoutManager as? LinearLayoutManager ?: return false
        val firstVisible = layoutManager.findFirstVisibleItemPosition()
        val lastVisible = layoutManager.findLastVisibleItemPosition()
        return position >= firstVisible && position <= lastVisible
    }

    /**
     * A GIF is played only when playGif is true and the URL ends in lowercase ".gif". That branch
     * builds an ImageLoader with GifDecoder registered and enqueues a request into ivCover; every
     * other URL goes through the load extension.
     */
    private fun loadImage(holder: VH, url: String?, playGif: Boolean) {
        Log.d("main feed", "$url $playGif")
        if (url.isNullOrEmpty()) return
        val context = holder.binding.ivCover.context
        if (playGif && url.endsWith(".gif")) {
            val loader = ImageLoader.Builder(context)
                // 使用coil-gif库
                .components {
                    add(GifDecoder.Factory())
                }
                .build()
            loader.enqueue(
                ImageRequest.Builder(context)
                    .data(url)
                    .target(holder.binding.ivCover)
                    .build()
            )
            Log.d("main feed", "播放 GIF: $url")
        } else {
            // 普通加载（第一帧）
            holder.binding.ivCover.load(url)
            Log.d("main feed", "暂停 GIF: $url")
        }
    }

    private fun pauseAllGifs() {
        // 通知之前的中心项停止GIF
        if (centerPosition != RecyclerView.NO_POSITION) {
            recyclerView?.adapter?.notifyItemChanged(centerPosition, PAYLOAD_UPDATE_GIF)
            centerPosition = RecyclerView.NO_POSITION
        }
    }

    /**
     * Sizes each card to the screen width minus 40dp, with height at a 350:466 ratio. For example,
     * a 1080px screen at density 2.75 loses 110px, giving a width of 970, and 970 * 466 / 350 =
     * 1291.48 gives a height of 1291.
     */
    inner class VH(val binding: HomeItemCardBinding) : BaseViewHolder(binding.root) {
        init {
            val context = binding.rootView.context
            val screenWidth = ScreenUtils.getScreenWidth(context) - dpToPx(40, context)
            val screenHeight = screenWidth * 466 / 350f
            val layoutParams = binding.rootView.layoutParams as ViewGroup.LayoutParams
            Log.d("HomeCard", "width" + screenWidth + " height" + screenHeight)
            layoutParams.width = screenWidth
            layoutParams.height = screenHeight.toInt()
            binding.rootView.layoutParams = layoutParams
        }

        /**
         * Same branching as loadImage, but with no logging; the payload path uses it.
         */
        fun updateWithPayload(playGif: Boolean, url: String?) {
            if (url.isNullOrEmpty()) return
            val context = binding.ivCover.context
            if (playGif && url.endsWith(".gif")) {
                val loader = ImageLoader.Builder(context)
                    .components {
                        add(GifDecoder.Factory())
                    }
                    .build()
                loader.enqueue(
                    ImageRequest.Builder(context)
                        .data(url)
                        .target(binding.ivCover)
                        .build()
                )
            } else {
                binding.ivCover.load(url)
            }
        }
    }

    /**
     * Only the first RecyclerView parent is captured, so the listener is added once. The posted
     * block runs after layout, when children exist to find a centre. It performs the first centre
     * pick, then clears isInitialLoad so later binds stop using the visibility rule.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        // 保存RecyclerView引用并设置滚动监听
        if (recyclerView == null && parent is RecyclerView) {
            recyclerView = parent
            recyclerView?.addOnScrollListener(scrollListener)

            // 延迟初始化首次播放
            recyclerView?.post {
                if (isInitialLoad) {
                    recyclerView?.let {
                        findCenterItemAndPlayGif(it)
                    }
                    isInitialLoad = false
                }
            }
        }

        return VH(
            HomeItemCardBinding.inflate(
                LayoutInflater.from(context),
                parent, false
            )
        )
    }

    override fun convert(holder: VH, item: FeedItemData) {
        // The route opens only after checkLoginThen lets its block run.
        holder.itemView.setOnClickListener {
            checkLoginThen {
                AppRoute.startApp(item.route)
            }
        }

        with(holder.binding) {
            tvTitle.text = item.subtitle
            tvSubtitle.text = item.mainTitle
            // Any colorScheme other than "light", null included, gets text_1 and text_a90; "light"
            // gets text_1F1F1F for both lines.
            if (item.colorScheme != "light") {
                tvTitle.setTextColor(rootView.context.getColor(ColorRes.text_1))
                tvSubtitle.setTextColor(rootView.context.getColor(ColorRes.text_a90))
            } else {
                tvTitle.setTextColor(rootView.context.getColor(ColorRes.text_1F1F1F))
                tvSubtitle.setTextColor(rootView.context.getColor(ColorRes.text_1F1F1F))
            }
        }
        holder.binding.entryView.setupTheme(item)

        // 判断是否需要播放GIF
        val shouldPlayGif = (holder.bindingAdapterPosition == centerPosition &&
                recyclerView?.scrollState == RecyclerView.SCROLL_STATE_IDLE &&
                item.posterUrl?.endsWith(".gif") == true) ||
                (isInitialLoad && item.posterUrl?.endsWith(".gif") == true
                    && isItemVisible(holder.bindingAdapterPosition))

        // Before the first centre pick, every visible card with a ".gif" poster animates. After
        // that, only the card at centerPosition animates, and only while the list is idle.
        loadImage(holder, item.posterUrl, shouldPlayGif)
    }

    /**
     * A bind carrying this binder's token refreshes just the cover; any other bind, payload or
     * not, falls through to the full convert.
     */
    override fun convert(holder: VH, data: FeedItemData, payloads: List<Any>) {
        if (payloads.isNotEmpty() && payloads.contains(PAYLOAD_UPDATE_GIF)) {
            val shouldPlayGif = holder.bindingAdapterPosition == centerPosition &&
                    recyclerView?.scrollState == RecyclerView.SCROLL_STATE_IDLE &&
                    data.posterUrl?.endsWith(".gif") == true
            holder.updateWithPayload(shouldPlayGif, data.posterUrl)
        } else {
            super.convert(holder, data, payloads)
        }
    }
}
