/*
 * Plays one feed asset's video with GSYVideoPlayer and drives the inherited listeners from player
 * events instead of the base timer. The playback callback reports currentPosition divided by
 * duration as progress, and completion fires autoScrollListener. Because onVisibilityChanged here
 * does not call super, visibility never starts the base ticker. Visibility starts or pauses
 * playback, pause and stop pause the player, and resume restarts it only when visible and not
 * ended. The flags isPlay, isPause and isVideoEnded coordinate these paths, and resetVideo clears
 * the ended state.
 */
package cool.dingstock.running.ui.media

import android.os.Bundle
import android.view.View
import app.resources.LayoutRes
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer
import cool.dingstock.running.data.model.feed.FeedAssetsData
import cool.dingstock.running.databinding.FragmentVideoBinding
import cool.dingstock.running.utils.viewbindingdelegate.viewBindingFragment
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.utils.Debuger
import com.shuyu.gsyvideoplayer.utils.GSYVideoType

class FragmentMediaVideo : AutoScrollFragment(LayoutRes.fragment_video) {

    private val binding: FragmentVideoBinding by viewBindingFragment(FragmentVideoBinding::bind)
    var feedAssets: FeedAssetsData? = null

    private var isPause = false

    // 播放状态
    private var isPlay = false
    private var isVisible = false
    private var isVideoEnded = false

    /**
     * Calls go to the full-window player when one exists, so pause, resume and release act on
     * whichever player is on screen.
     */
    private fun getCurPlay(): GSYVideoPlayer {
        return if (binding.pvContent.fullWindowPlayer != null) {
            binding.pvContent.fullWindowPlayer
        } else binding.pvContent
    }

    private fun setupPlayer() {
        binding.pvContent.run {
            setShowDragProgressTextOnSeekBar(false)
            setShowPauseCover(false)
            setShowFullAnimation(false)
            setLooping(false)
        }
        val builder = GSYVideoOptionBuilder()
        GSYVideoType.setShowType(-4)
        builder.setCacheWithPlay(true)  //设置边播边缓存
            .setRotateViewAuto(false)
            .setLockLand(false)
            .setShowFullAnimation(false)
            .setNeedLockFull(true)
            .setIsTouchWiget(false)
            .setAutoFullWithSize(true)
            .setUrl(feedAssets?.assetUrl)
            .setStartAfterPrepared(true)
            .setCachePath("")
            .setDialogProgressColor(0, 0)
            .setVideoAllCallBack(object : GSYSampleCallBack() {

                override fun onPrepared(url: String?, vararg objects: Any?) {
                    super.onPrepared(url, *objects)
                    // isPlay gates release in onDestroyView and pausing when the page is hidden.
                    isPlay = true
                    isVideoEnded = false // 重置结束状态
                }

                override fun onQuitFullscreen(url: String?, vararg objects: Any?) {
                    super.onQuitFullscreen(url, *objects)
                    Debuger.printfLog("***** onQuitFullscreen **** " + objects[0])
                    Debuger.printfLog("***** onQuitFullscreen **** " + objects[1])
                }

                override fun onAutoComplete(url: String?, vararg objects: Any?) {
                    super.onAutoComplete(url, *objects)
                    // Marking the video as ended stops onResume and onVisibilityChanged from
                    // restarting it until resetVideo clears the flag.
                    isVideoEnded = true
                    autoScrollListener?.invoke()
                }
            }).setGSYVideoProgressListener { progress, secProgress, currentPosition, duration ->
                if (duration > 0) {
                    // The duration > 0 guard avoids dividing before the length is known; for
                    // example, a position of 3000 with a duration of 12000 reports 0.25. The local
                    // progress shadows the lambda's parameter.
                    val progress = currentPosition.toFloat() / duration
                    progressListener?.invoke(progress)
                }
            }.build(binding.pvContent)
    }

    companion object {
        fun instance(data: FeedAssetsData): FragmentMediaVideo {
            val fragment = FragmentMediaVideo()
            val args = Bundle()
            args.putParcelable("data", data)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The player is released only if playback was started at some point.
        if (isPlay) {
            getCurPlay().release()
        }
    }


    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        feedAssets = arguments?.let { args ->
            args.getParcelable("data")
        }
    }


    override fun onPause() {
        super.onPause()
        // While isPause is set, becoming visible does not start playback.
        isPause = true
        getCurPlay().onVideoPause()

    }

    override fun onResume() {
        super.onResume()

        // A video that is ended or off screen is left paused on resume.
        if (isVisible && !isVideoEnded) {
            getCurPlay().onVideoResume(false)
            isPlay = true
        }
        isPause = false
    }

    override fun onStop() {
        super.onStop()
        // onStop pauses again, covering a stop without a matching visibility change.
        isPause = true
        getCurPlay().onVideoPause()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupPlayer()
    }

    override fun onVisibilityChanged(isVisible: Boolean) {
        this.isVisible = isVisible
        if (this.isVisible) {
            // A visible video starts only if it has not finished and the host is not paused.
            if (!isVideoEnded && !isPause) {
                getCurPlay().startPlayLogic()
                isPlay = true
            }
        } else {
            // Pausing is attempted only if playback had been started.
            if (isPlay) {
                getCurPlay().onVideoPause()
            }
        }
    }

    override fun resetProgress() {
        // super stops the base ticker and reports 0 to progressListener; resetVideo then clears
        // the ended flag and restarts playback if the page is visible.
        super.resetProgress()
        resetVideo()
    }

    fun resetVideo() {
        // 重置视频状态
        isVideoEnded = false
        // When the page is hidden, this only clears the flag, and playback starts at the next
        // onVisibilityChanged(true).
        if (isVisible) {
            getCurPlay().startPlayLogic()
            isPlay = true
        }
    }
}
