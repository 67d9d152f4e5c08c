/*
 * Hosts one MediaView for the feed asset passed in its arguments, and relays the view's progress
 * and auto-scroll events to listeners set by its owner. The owner drives it through
 * onVisibilityChanged, the listener setters and the progress calls, which reach MediaView only
 * while a view binding exists. onPause and onResume pause and resume both video and progress.
 * startProgressUpdate keeps its own image timer on a separate Handler, apart from MediaView's
 * ProgressManager, and for other asset types restarts the video instead.
 */
package cool.dingstock.running.ui.media

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import cool.dingstock.running.data.model.feed.FeedAssetsData
import cool.dingstock.running.databinding.FragmentMediaViewBinding
import cool.dingstock.running.utils.Log

class MediaViewFragment : Fragment() {

    companion object {
        private const val ARG_FEED_DATA = "feed_data"

        /**
         * The asset travels as a Parcelable argument, so it is restored with the fragment and read
         * back in onCreate.
         */
        fun newInstance(data: FeedAssetsData): MediaViewFragment {
            return MediaViewFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_FEED_DATA, data)
                }
            }
        }
    }

    private var _binding: FragmentMediaViewBinding? = null
    /**
     * Throws outside the onCreateView to onDestroyView window, which is why the public methods
     * check _binding first.
     */
    private val binding get() = _binding!!

    private var feedData: FeedAssetsData? = null
    private var progressRunnable: Runnable? = null
    private var startTime: Long = 0
    private val AUTO_SCROLL_DELAY = 5000L // 5秒后自动下滑
    private val handler = Handler(Looper.getMainLooper())
    private val progressUpdateInterval = 50L // 进度更新间隔
    private var progressListener: ((Float) -> Unit)? = null
    private var autoScrollListener: (() -> Unit)? = null
    /**
     * Set only by onVisibilityChanged. onResume and the fragment's image timer both depend on it.
     */
    private var isVisible = false

    /**
     * Read only by the fragment's own timer. MediaView picks its delay from hasVote instead.
     */
    private var progressDuration: Long = AUTO_SCROLL_DELAY

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        feedData = arguments?.getParcelable(ARG_FEED_DATA)

        // A non-empty voteId doubles the duration to 10000 ms. A missing asset or voteId keeps
        // 5000 ms.
        if (!feedData?.voteId.isNullOrEmpty()) {
            progressDuration = AUTO_SCROLL_DELAY * 2
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMediaViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, the public methods skip MediaView until a new view is created.
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        // Pauses whether or not the page is visible, while onResume resumes only a visible page.
        if (_binding != null) {
            // 暂停MediaView的所有操作（包括视频和进度条）
            binding.mediaView.pauseVideo()
            binding.mediaView.pauseProgress()
        }
    }

    override fun onResume() {
        super.onResume()
        if (isVisible && _binding != null) {
            // 恢复MediaView的所有操作（包括视频和进度条）
            binding.mediaView.resumeVideo()
            binding.mediaView.resumeProgress()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupMediaView()
    }

    /**
     * 设置媒体视图
     * 使用统一的MediaView处理所有媒体类型
     * 自动滚动逻辑由MediaView内部处理
     */
    private fun setupMediaView() {
        // Nothing is configured if the arguments held no asset. These relays read the fragment's
        // listener fields at call time, so listeners stored later still receive events.
        feedData?.let { data ->
            binding.mediaView.apply {
                // 设置媒体数据
                setupAssertInfo(data)
                
                // 设置进度监听
                setProgressListener { progress ->
                    // 更新进度指示器
                    progressListener?.invoke(progress)
                }
                
                // 设置自动滚动监听
                setAutoScrollListener {
                    // 触发自动滚动
                    autoScrollListener?.invoke()
                }
            }
        }
    }

    /**
     * 开始进度更新
     * 图片类型在此更新进度，其他类型重新播放视频
     */
    fun startProgressUpdate() {
        // Cancels any earlier loop so repeated calls do not stack ticks.
        stopProgressUpdate()

        // Only assetType "image" uses this timer. Any other value, including unknown types that
        // MediaView shows as images, goes to replayVideo.
        if (feedData?.assetType == "image") {
            startTime = System.currentTimeMillis()
            progressRunnable = object : Runnable {
                override fun run() {
                    // The loop ends without reposting once the page is hidden or the fragment is
                    // detached. Only another startProgressUpdate call begins it again.
                    if (!isVisible || !isAdded) {
                        Log.d("Media", "autoScroll")
                        return
                    }

                    val currentTime = System.currentTimeMillis()
                    val elapsed = currentTime - startTime
                    val progress = (elapsed.toFloat() / progressDuration).coerceIn(0f, 1f)

                    // 更新进度
                    progressListener?.invoke(progress)

                    // Reaching 1 fires autoScrollListener once and ends the loop. Example: with
                    // progressDuration 10000, a tick 4000 ms in reports 0.4.
                    if (progress >= 1f) {
                        // 进度完成，触发自动滚动
                        autoScrollListener?.invoke()
                    } else {
                        handler.postDelayed(this, progressUpdateInterval)
                    }
                }
            }

            handler.post(progressRunnable!!)
            return
        }
        // Uses binding directly, so this path needs the view to exist.
        binding.mediaView.replayVideo()
    }

    /**
     * 停止进度更新
     */
    internal fun stopProgressUpdate() {
        // Removes only a queued tick, and the runnable reference is cleared so stopping twice does
        // nothing.
        progressRunnable?.let {
            handler.removeCallbacks(it)
            progressRunnable = null
        }
    }

    fun onVisibilityChanged(visible: Boolean) {
        // The flag is stored even without a binding, but MediaView is told only while the view
        // exists.
        isVisible = visible
        
        // 通知MediaView可见性变化，由MediaView内部处理视频和进度逻辑
        if (_binding != null) {
            binding.mediaView.onVisibilityChanged(visible)
        }
    }

    fun setProgressListener(listener: (Float) -> Unit) {
        // Kept for setupMediaView's relay. If the view exists, the listener also goes straight to
        // MediaView and replaces that relay.
        progressListener = listener

        if (_binding != null) {
            binding.mediaView.setProgressListener(listener)
        }
    }

    fun setAutoScrollListener(listener: () -> Unit) {
        autoScrollListener = listener

        if (_binding != null) {
            binding.mediaView.setAutoScrollListener(listener)
        }
    }

    /**
     * This and the next two methods act only on MediaView's ProgressManager, not on the timer
     * started by startProgressUpdate.
     */
    fun pauseProgress() {
        if (_binding != null) {
            binding.mediaView.pauseProgress()
        }
    }

    fun resumeProgress() {
        if (_binding != null) {
            binding.mediaView.resumeProgress()
        }
    }

    fun resetProgress() {
        if (_binding != null) {
            binding.mediaView.resetProgress()
        }
    }
}
