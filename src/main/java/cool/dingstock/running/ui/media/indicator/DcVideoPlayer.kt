package cool.dingstock.running.ui.media.indicator

import android.content.Context
import android.util.AttributeSet
import app.resources.LayoutRes
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

/**
 * The feed's video player: the standard player with the app's own controls layout.
 */
class DcVideoPlayer : StandardGSYVideoPlayer {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun getLayoutId(): Int = LayoutRes.video_layout_standard
}
