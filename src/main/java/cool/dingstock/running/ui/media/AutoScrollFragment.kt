/*
 * Runs a main-thread ticker that reports a progress fraction from 0 to 1 every 50 ms while the
 * fragment is visible and added, and fires the auto-scroll callback once that fraction reaches 1
 * after progressDuration. Visibility arrives through onVisibilityChanged. onResume restarts the
 * ticker and onPause stops it. resetProgress reports 0 and starts a fresh cycle. Hosts register
 * callbacks through the setter methods, because the property setters are private, and
 * onDestroyView drops both callbacks.
 */
package cool.dingstock.running.ui.media

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import cool.dingstock.running.common.base.LazyFragment
import cool.dingstock.running.utils.Log

/**
 * 自动滚动Fragment基类，提供自动滚动和控制功能
 */
open class AutoScrollFragment(layoutId: Int) : LazyFragment(layoutId) {

    // 进度更新监听器
    var progressListener: ((Float) -> Unit)? = null
        /**
         * The JvmName renames the private property setter so it does not clash on the JVM with
         * setProgressListener below, which has the same signature.
         */
        @JvmName("assignProgressListener") private set

    // 自动滚动监听器
    var autoScrollListener: (() -> Unit)? = null
        @JvmName("assignAutoScrollListener") private set

    // 自动滚动延迟(毫秒)
    private val AUTO_SCROLL_DELAY = 5000L
    private val progressUpdateInterval = 50L // 每50ms更新一次进度

    // 进度更新相关变量
    private val handler = Handler(Looper.getMainLooper())
    private var progressRunnable: Runnable? = null
    private var startTime: Long = 0
    /**
     * The ticker reads this value on every tick, so setProgressDuration also affects a cycle that
     * is already running.
     */
    private var progressDuration: Long = AUTO_SCROLL_DELAY
    /**
     * Only onVisibilityChanged sets this field; onResume, resetProgress and the ticker read it to
     * decide whether to run.
     */
    private var isVisible = false
    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {

    }

    fun setProgressListener(listener: (Float) -> Unit) {
        this.progressListener = listener
    }

    fun setAutoScrollListener(listener: () -> Unit) {
        this.autoScrollListener = listener
    }

    fun setProgressDuration(duration: Long) {
        this.progressDuration = duration
    }

    override fun onDestroyView() {
        super.onDestroyView()
        stopProgressUpdate()
        // Clearing these fields drops the host's lambdas once the view is gone.
        this.progressListener = null
        this.autoScrollListener = null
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

    /**
     * Fragment可见性变化回调
     */
    open fun onVisibilityChanged(isVisible: Boolean) {
        this.isVisible = isVisible
        if (this.isVisible && isAdded) {
            startProgressUpdate()
        } else {
            stopProgressUpdate()
        }
    }

    /**
     * 重置进度和状态
     */
    open fun resetProgress() {
        stopProgressUpdate()
        progressListener?.invoke(0F)

        // 重新开始进度更新
        if (isVisible && isAdded) {
            startProgressUpdate()
        }
    }

    /**
     * 开始进度更新
     */
    fun startProgressUpdate() {
        // Cancelling first keeps only one runnable posting, and resetting startTime makes each
        // start begin again from 0.
        stopProgressUpdate()
        startTime = System.currentTimeMillis()
        progressRunnable = object : Runnable {
            override fun run() {
                // When the fragment is hidden or detached, the runnable returns without reposting,
                // which ends the chain.
                if (!isVisible || !isAdded) {
                    Log.d("Media", "autoScroll")

                    return
                }
                val elapsedTime = System.currentTimeMillis() - startTime
                // For example, 2500 ms elapsed out of 5000 gives 0.5; at 5000 ms or later the
                // value clamps to 1, the listener receives 1, auto scroll fires once and no
                // further tick is posted.
                val progress = elapsedTime.toFloat() / progressDuration
                val clampedProgress = progress.coerceIn(0f, 1f)
                progressListener?.invoke(clampedProgress)
                if (clampedProgress >= 1f) {
                    // 进度完成，通知自动滚动
                    autoScrollListener?.invoke()
                } else {
                    // 继续更新进度
                    handler.postDelayed(this, progressUpdateInterval)
                }
            }
        }
        handler.post(progressRunnable!!)
    }

    /**
     * 停止进度更新
     */
    internal fun stopProgressUpdate() {
        progressRunnable?.let {
            // The field is nulled so that a second stop call does nothing.
            handler.removeCallbacks(it)
            progressRunnable = null
        }
    }
}
