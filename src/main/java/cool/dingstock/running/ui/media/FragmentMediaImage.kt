/*
 * Shows one feed asset as a still image. instance() stores a FeedAssetsData in the arguments
 * Bundle under "data", onFragmentCreated reads it back into feedAssets, and onViewCreated loads
 * its assetUrl into the cover view. The progress ticker and auto-scroll callbacks come from
 * AutoScrollFragment.
 */
package cool.dingstock.running.ui.media

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import app.resources.LayoutRes
import cool.dingstock.running.common.extension.load
import cool.dingstock.running.data.model.feed.FeedAssetsData
import cool.dingstock.running.databinding.FragmentImageBinding
import cool.dingstock.running.utils.viewbindingdelegate.viewBindingFragment

/**
 * 图片Fragment，扩展自动滚动Fragment基类
 */
class FragmentMediaImage : AutoScrollFragment(LayoutRes.fragment_image) {

    private val binding: FragmentImageBinding by viewBindingFragment(FragmentImageBinding::bind)

    // 可见状态
    private var isVisible = false

    var feedAssets: FeedAssetsData? = null

    // 进度更新相关变量
    private val handler = Handler(Looper.getMainLooper())
    private var progressRunnable: Runnable? = null
    private var startTime: Long = 0
    private val AUTO_SCROLL_DELAY = 5000L
    private var progressDuration: Long = AUTO_SCROLL_DELAY
    private val progressUpdateInterval = 50L // 每50ms更新一次进度

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        // If there are no arguments or no "data" entry, feedAssets stays null and no image is
        // loaded.
        feedAssets = arguments?.let { args ->
            args.getParcelable("data")
        }
    }

    companion object {
        /**
         * Passing the data through arguments rather than a constructor lets the framework restore
         * it when it recreates the fragment.
         */
        fun instance(data: FeedAssetsData): FragmentMediaImage {
            val fragment = FragmentMediaImage()
            val args = Bundle()
            args.putParcelable("data", data)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onPause() {
        super.onPause()
        stopProgressUpdate()
    }

    override fun onResume() {
        super.onResume()
        if (isVisible && isAdded) {
            startProgressUpdate()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If feedAssets is null, the cover is left empty.
        feedAssets?.let {
            binding.ivCover.load(it.assetUrl)
        }
    }

}
