/*
 * Shows one feed asset as either an image or a video in a single layout, and turns its time on
 * screen into a progress value and a final auto-scroll signal. setupAssertInfo picks the media
 * type, and the host then drives the view through onVisibilityChanged and the pause, resume and
 * reset calls. For images, the inner ProgressManager runs a timer on the main looper that reports
 * progress and fires the auto-scroll listener when the delay runs out. For videos, the player's
 * progress and completion callbacks do the same job. Both paths report through progressListener
 * and autoScrollListener, so events sent before those are set are dropped.
 */
package cool.dingstock.running.ui.media

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer

import cool.dingstock.running.common.extension.load
import cool.dingstock.running.data.model.feed.FeedAssetsData
import cool.dingstock.running.databinding.ViewDrcMediaBinding

import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener

import com.shuyu.gsyvideoplayer.utils.Debuger
import com.shuyu.gsyvideoplayer.utils.GSYVideoType

class MediaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * This is about one frame at 60 Hz. Each tick recomputes progress from wall-clock time, so
         * a late tick does not add drift.
         */
        private const val PROGRESS_UPDATE_INTERVAL = 16L
        const val AUTO_SCROLL_DELAY_WITHOUT_VOTE = 5000L
        /**
         * Used when the asset has a vote, giving twice the 5000 ms used for an asset without one.
         */
        const val AUTO_SCROLL_DELAY_WITH_VOTE = 10000L
    }

    private val binding: ViewDrcMediaBinding =
        ViewDrcMediaBinding.inflate(LayoutInflater.from(context), this, true)

    private val progressManager = ProgressManager()
    private var feedAssetsData: FeedAssetsData? = null
    /**
     * Defaults to IMAGE. Before setupAssertInfo, a visibility change therefore starts the image
     * timer with 5000 ms, because the null feedAssetsData makes hasVote() == true false.
     */
    private var currentMediaType = MediaType.IMAGE
    /**
     * Recorded even before data arrives, so showImageMedia and loadVideo can start at once if the
     * page is already visible.
     */
    private var isVisible = false
    /**
     * Set on prepare and cleared by pauseVideo. resumeVideo skips its resume only while this is
     * true and the type is VIDEO.
     */
    private var videoIsPlay = false
    private var isVideoEnded = false
    private var progressListener: ((Float) -> Unit)? = null
    private var autoScrollListener: (() -> Unit)? = null

    init {
        setupView()
    }

    /**
     * Showing the page restarts the image timer from zero rather than resuming it. Hiding stops
     * the timer outright, so a later resumeProgress does nothing until the timer is started again.
     */
    fun onVisibilityChanged(visible: Boolean) {
        this.isVisible = visible
        if (visible) {
            when (currentMediaType) {
                MediaType.IMAGE -> {
                    val delay =
                        if (feedAssetsData?.hasVote() == true)
                            AUTO_SCROLL_DELAY_WITH_VOTE
                        else
                            AUTO_SCROLL_DELAY_WITHOUT_VOTE
                    progressManager.startProgress(delay)
                }

                MediaType.VIDEO -> {
                    // Goes through curPlay so a fullscreen player, when present, is the one
                    // resumed.
                    // A video never started while hidden is started by replayVideo, which the
                    // host calls after marking the page visible.
                    curPlay.onVideoResume()
                }
            }
        } else {
            progressManager.stopProgress()
            if (currentMediaType == MediaType.VIDEO) {
                curPlay.onVideoPause()
            }
        }
    }

    private fun loadImage(url: String) {
        binding.ivMediaImage.load(url)
    }

    /**
     * Resolved on each access rather than cached, because the fullscreen player exists only while
     * fullscreen is active.
     */
    private val curPlay: GSYVideoPlayer
        get() {
            return if (binding.videoMedia.fullWindowPlayer != null) {
                binding.videoMedia.fullWindowPlayer
            } else {
                binding.videoMedia
            }
        }

    /**
     * build applies these options to binding.videoMedia. The callbacks set here update videoIsPlay
     * and feed the shared progressListener and autoScrollListener.
     */
    private fun loadVideo(url: String) {
        val gsyVideoOption = GSYVideoOptionBuilder()
        // This is a static call, so the setting is process-wide rather than limited to this view.
        GSYVideoType.setShowType(-4)

        gsyVideoOption.setIsTouchWiget(true)
            .setRotateViewAuto(false)
            .setLockLand(false)
            .setNeedLockFull(false)
            .setCacheWithPlay(true)
            .setLooping(false)
            .setStartAfterPrepared(true)
            .setUrl(url)
            .setNeedShowWifiTip(true)
            .setVideoTitle("")
            .setSizeRatio(0, 0)
            .setVideoAllCallBack(object : GSYSampleCallBack() {
                override fun onPrepared(url: String?, vararg objects: Any?) {
                    super.onPrepared(url, *objects)
                    videoIsPlay = true
                    isVideoEnded = false
                }

                // Looping is off, so this runs once per play-through. Videos get no
                // ProgressManager timer and rely on this callback to trigger auto-scroll.
                override fun onAutoComplete(url: String?, vararg objects: Any?) {
                    super.onAutoComplete(url, *objects)
                    // 视频播放完成后通知Fragment进行自动滚动
                    isVideoEnded = true
                    autoScrollListener?.invoke()
                }

                override fun onQuitFullscreen(url: String?, vararg objects: Any?) {
                    super.onQuitFullscreen(url, *objects)
                    Debuger.printfLog("***** onQuitFullscreen **** " + objects[0])
                    Debuger.printfLog("***** onQuitFullscreen **** " + objects[1])
                }
            })
            .setGSYVideoProgressListener(object : GSYVideoProgressListener {
                override fun onProgress(progress: Long, secProgress: Long, currentPosition: Long, duration: Long) {
                    // Guards the division while the duration is still unknown. Example:
                    // currentPosition 3000 with duration 12000 reports 0.25.
                    if (duration > 0) {
                        val value = currentPosition.toFloat() / duration
                        onProgressUpdate(value)
                    }
                }
            })
            .build(binding.videoMedia)
        // Playback is also set to begin as soon as the player is prepared, but only while the
        // page is visible.
        if (isVisible) {
            curPlay.startPlayLogic()
        }
    }

    /**
     * Clears videoIsPlay so that a following resumeVideo really calls onVideoResume.
     */
    fun pauseVideo() {
        if (currentMediaType == MediaType.VIDEO) {
            curPlay.onVideoPause()
            videoIsPlay = false
        }
    }

    fun resumeVideo() {
        // The early return needs both the playing flag and the VIDEO type. In every other case,
        // including an image asset, onVideoResume is called.
        if (videoIsPlay && currentMediaType == MediaType.VIDEO) {
            return
        }

        curPlay.onVideoResume()
    }

    /**
     * resetProgress stops any image timer and pushes 0f to progressListener before playback
     * restarts from the beginning.
     */
    fun replayVideo() {
        resetProgress()
        curPlay.startPlayLogic()
    }

    private fun getVideoDuration(): Long {
        return binding.videoMedia.duration
    }

    /**
     * Applied once from init. The builder in loadVideo later sets looping off again for each
     * loaded URL.
     */
    private fun setupVideoPlayer() {
        binding.videoMedia.apply {
            setShowDragProgressTextOnSeekBar(false)
            isShowPauseCover = false
            isShowFullAnimation = false
            isLooping = false
        }
    }

    private fun setupImageView() {
        // no-op
    }

    private fun setupView() {
        setupVideoPlayer()
        setupImageView()
    }

    /**
     * Any assetType other than "image" or "video" is shown as an image. For a video, playback
     * starts here only if isVisible is already true.
     */
    fun setupAssertInfo(data: FeedAssetsData) {
        feedAssetsData = data

        when (data.assetType) {
            "image" -> {
                currentMediaType = MediaType.IMAGE
                showImageMedia(data)
            }

            "video" -> {
                currentMediaType = MediaType.VIDEO
                showVideoMedia(data)
            }

            else -> {
                // 默认当作图片处理，尝试显示图片
                currentMediaType = MediaType.IMAGE
                showImageMedia(data)
            }
        }
    }

    /**
     * Starts the timer right away if the page is already visible, since onVisibilityChanged may
     * have run before the data was set.
     */
    private fun showImageMedia(data: FeedAssetsData) {
        binding.videoMedia.visibility = GONE
        binding.ivMediaImage.visibility = VISIBLE

        loadImage(data.assetUrl)
        // 如果当前可见，立即启动进度条
        if (isVisible) {
            val delay =
                if (data.hasVote()) AUTO_SCROLL_DELAY_WITH_VOTE else AUTO_SCROLL_DELAY_WITHOUT_VOTE
            progressManager.startProgress(delay)
        }
    }

    private fun showVideoMedia(data: FeedAssetsData) {
        binding.ivMediaImage.visibility = GONE
        binding.videoMedia.visibility = VISIBLE

        loadVideo(data.assetUrl)
    }

    /**
     * Stops the image timer so no queued tick outlives the view. The player is released only when
     * the asset was a video.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        progressManager.destroy()
        if (currentMediaType == MediaType.VIDEO) {
            binding.videoMedia.release()
        }
    }

    /**
     * Single path for both image timer ticks, which are clamped to 0..1, and video position over
     * duration.
     */
    fun onProgressUpdate(progress: Float) {
        progressListener?.invoke(progress)
    }

    fun setProgressListener(listener: (Float) -> Unit) {
        this.progressListener = listener
    }

    fun setAutoScrollListener(listener: () -> Unit) {
        this.autoScrollListener = listener
    }

    fun pauseProgress() {
        progressManager.pauseProgress()
    }

    fun resumeProgress() {
        progressManager.resumeProgress()
    }

    fun resetProgress() {
        progressManager.resetProgress()
    }

    enum class MediaType {
        IMAGE, VIDEO
    }

    /**
     * Inner class so its ticks can reach the enclosing view's onProgressUpdate and
     * autoScrollListener. Progress is (now - startTime + pausedTime) / duration, and all posting
     * happens on the main looper.
     */
    inner class ProgressManager {
        private val handler = Handler(Looper.getMainLooper())
        private var progressRunnable: Runnable? = null
        private var startTime: Long = 0
        private var duration: Long = 0
        private var pausedTime: Long = 0
        private var isRunning = false
        private var isPaused = false

        fun startProgress(totalDuration: Long) {
            // Removing the earlier runnable first means two tick loops from this manager do not
            // start side by side. Example: with duration 5000, a tick 2500 ms after the start
            // reports 0.5.
            stopProgress()

            duration = totalDuration
            startTime = System.currentTimeMillis()
            pausedTime = 0
            isPaused = false
            isRunning = true

            progressRunnable = object : Runnable {
                override fun run() {
                    // A paused or stopped loop simply ends here. resumeProgress reposts the same
                    // runnable to continue.
                    if (!isRunning || isPaused) {
                        return
                    }

                    // pausedTime holds the time already elapsed before the last pause
                    val currentTime = System.currentTimeMillis()
                    val elapsed = currentTime - startTime + pausedTime
                    val progress = (elapsed.toFloat() / duration).coerceIn(0f, 1f)

                    onProgressUpdate(progress)

                    // On completion the listener fires once and the loop ends. isRunning false
                    // then turns later pause and resume calls into no-ops.
                    if (progress >= 1f) {
                        autoScrollListener?.invoke()
                        isRunning = false
                    } else {
                        handler.postDelayed(this, PROGRESS_UPDATE_INTERVAL)
                    }
                }
            }

            handler.post(progressRunnable!!)
        }

        /**
         * Banks the elapsed time. Example: started at 0 and paused at 2000 gives pausedTime 2000;
         * after a resume at 7000, a tick at 8000 gives 8000 - 7000 + 2000 = 3000.
         */
        fun pauseProgress() {
            if (isRunning && !isPaused) {
                isPaused = true
                pausedTime += System.currentTimeMillis() - startTime
            }
        }

        fun resumeProgress() {
            if (isRunning && isPaused) {
                isPaused = false
                // Moving startTime to now leaves the paused gap uncounted, while pausedTime
                // carries the earlier part.
                startTime = System.currentTimeMillis()
                progressRunnable?.let { handler.post(it) }
            }
        }

        fun stopProgress() {
            isRunning = false
            isPaused = false
            progressRunnable?.let { handler.removeCallbacks(it) }
            progressRunnable = null
        }

        /**
         * Unlike stopProgress, this also pushes 0f so a progress indicator is cleared.
         */
        fun resetProgress() {
            stopProgress()
            onProgressUpdate(0f)
        }

        fun destroy() {
            stopProgress()
        }
    }
}
