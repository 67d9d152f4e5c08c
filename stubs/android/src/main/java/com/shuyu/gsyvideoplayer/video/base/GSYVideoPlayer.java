// Stand-in for GSYVideoPlayer's player view (not served here). Video is a renderer: this plain view shows a dark cover
// and plays its URL on a clock of NOMINAL_DURATION_MS (no decoding), reporting start/prepared, progress and completion
// to the callbacks the app sets, and pausing, resuming and releasing as asked.
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

/**
 * Unlike the library's player, which decodes the stream and reports real buffering and seeking,
 * this one only counts a clock, so progress values are timing, not media state.
 */
public abstract class GSYVideoPlayer extends FrameLayout {
    public static final long NOMINAL_DURATION_MS = 15_000L;
    private static final long TICK_MS = 250L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    protected String url;
    protected String title = "";
    protected VideoAllCallBack videoAllCallBack;
    protected GSYVideoProgressListener progressListener;
    private boolean looping, showPauseCover = true, showFullAnimation = true, showDragProgressText = true;
    private boolean prepared, playing;
    private long position;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!playing) return;
            position = Math.min(NOMINAL_DURATION_MS, position + TICK_MS);
            if (progressListener != null) {
                // The second value is a fixed 100, as if fully buffered, where the library passes
                // the real buffered percentage.
                progressListener.onProgress(position * 100 / NOMINAL_DURATION_MS, 100, position, NOMINAL_DURATION_MS);
            }
            if (position < NOMINAL_DURATION_MS) {
                handler.postDelayed(this, TICK_MS);
            } else if (looping) {
                position = 0;
                handler.postDelayed(this, TICK_MS);
            } else {
                playing = false;
                if (videoAllCallBack != null) videoAllCallBack.onAutoComplete(url, title, GSYVideoPlayer.this);
            }
        }
    };

    public GSYVideoPlayer(Context context) {
        this(context, null);
    }

    public GSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        if (getLayoutId() != 0) LayoutInflater.from(context).inflate(getLayoutId(), this, true);
    }

    /** The controls layout inflated into the view; none by default. */
    public int getLayoutId() {
        return 0;
    }

    public void setUp(String url, String title, boolean looping) {
        release();
        this.url = url;
        this.title = title == null ? "" : title;
        this.looping = looping;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        videoAllCallBack = callBack;
    }

    public void setGSYVideoProgressListener(GSYVideoProgressListener listener) {
        progressListener = listener;
    }

    /** Prepares the URL from the start and plays it once prepared. */
    public void startPlayLogic() {
        if (url == null || url.isEmpty()) return;
        handler.removeCallbacks(tick);
        playing = false;
        prepared = false;
        position = 0;
        if (videoAllCallBack != null) videoAllCallBack.onStartPrepared(url, title, this);
        handler.post(() -> {
            prepared = true;
            if (videoAllCallBack != null) videoAllCallBack.onPrepared(url, title, this);
            playing = true;
            handler.postDelayed(tick, TICK_MS);
        });
    }

    public void onVideoPause() {
        playing = false;
        handler.removeCallbacks(tick);
    }

    public void onVideoResume() {
        onVideoResume(true);
    }

    /**
     * The seek argument is ignored here: resuming always continues from the kept position, while
     * the library uses it to decide whether to seek back to that position.
     */
    public void onVideoResume(boolean seek) {
        if (prepared && !playing && position < NOMINAL_DURATION_MS) {
            playing = true;
            handler.postDelayed(tick, TICK_MS);
        }
    }

    public void release() {
        handler.removeCallbacksAndMessages(null);
        playing = false;
        prepared = false;
        position = 0;
    }

    /** No full-screen window here. */
    public GSYVideoPlayer getFullWindowPlayer() {
        return null;
    }

    public long getDuration() {
        return prepared ? NOMINAL_DURATION_MS : 0;
    }

    public long getCurrentPositionWhenPlaying() {
        return position;
    }

    public boolean isInPlayingState() {
        return playing;
    }

    public boolean isLooping() { return looping; }
    public void setLooping(boolean looping) { this.looping = looping; }
    /**
     * The pause-cover, full-animation and drag-text flags are only stored, and nothing here reads
     * them; in the library they change what the player's views show.
     */
    public boolean isShowPauseCover() { return showPauseCover; }
    public void setShowPauseCover(boolean show) { showPauseCover = show; }
    public boolean isShowFullAnimation() { return showFullAnimation; }
    public void setShowFullAnimation(boolean show) { showFullAnimation = show; }
    public void setShowDragProgressTextOnSeekBar(boolean show) { showDragProgressText = show; }
}
