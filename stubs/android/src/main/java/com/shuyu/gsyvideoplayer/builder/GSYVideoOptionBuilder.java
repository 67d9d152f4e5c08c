// Stand-in for GSYVideoPlayer's GSYVideoOptionBuilder (not served here): collects the options and hands URL, title,
// looping and callbacks to the player in build(); display options are kept as set.
package com.shuyu.gsyvideoplayer.builder;

import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class GSYVideoOptionBuilder {
    private String url;
    private String title = "";
    private boolean looping, cacheWithPlay, rotateViewAuto, lockLand, showFullAnimation, needLockFull;
    private boolean touchWidget = true, autoFullWithSize, startAfterPrepared = true, needShowWifiTip;
    private String cachePath;
    private int dialogProgressHigh, dialogProgressNormal, ratioWidth, ratioHeight;
    private VideoAllCallBack videoAllCallBack;
    private GSYVideoProgressListener progressListener;

    public GSYVideoOptionBuilder setUrl(String url) { this.url = url; return this; }
    public GSYVideoOptionBuilder setVideoTitle(String title) { this.title = title; return this; }
    public GSYVideoOptionBuilder setLooping(boolean looping) { this.looping = looping; return this; }
    public GSYVideoOptionBuilder setCacheWithPlay(boolean cache) { cacheWithPlay = cache; return this; }
    public GSYVideoOptionBuilder setCachePath(String path) { cachePath = path; return this; }
    public GSYVideoOptionBuilder setRotateViewAuto(boolean auto) { rotateViewAuto = auto; return this; }
    public GSYVideoOptionBuilder setLockLand(boolean lock) { lockLand = lock; return this; }
    public GSYVideoOptionBuilder setShowFullAnimation(boolean show) { showFullAnimation = show; return this; }
    public GSYVideoOptionBuilder setNeedLockFull(boolean need) { needLockFull = need; return this; }
    public GSYVideoOptionBuilder setIsTouchWiget(boolean touch) { touchWidget = touch; return this; }
    public GSYVideoOptionBuilder setAutoFullWithSize(boolean auto) { autoFullWithSize = auto; return this; }
    public GSYVideoOptionBuilder setStartAfterPrepared(boolean start) { startAfterPrepared = start; return this; }
    public GSYVideoOptionBuilder setNeedShowWifiTip(boolean show) { needShowWifiTip = show; return this; }

    public GSYVideoOptionBuilder setDialogProgressColor(int high, int normal) {
        dialogProgressHigh = high;
        dialogProgressNormal = normal;
        return this;
    }

    public GSYVideoOptionBuilder setSizeRatio(int width, int height) {
        ratioWidth = width;
        ratioHeight = height;
        return this;
    }

    public GSYVideoOptionBuilder setVideoAllCallBack(VideoAllCallBack callBack) { videoAllCallBack = callBack; return this; }

    public GSYVideoOptionBuilder setGSYVideoProgressListener(GSYVideoProgressListener listener) {
        progressListener = listener;
        return this;
    }

    public void build(GSYVideoPlayer player) {
        // setUp gets only the URL, title and looping, so cacheWithPlay and cachePath are dropped;
        // GSYVideoPlayer's build passes both to setUp, which caches the video while it plays.
        player.setUp(url, title, looping);
        player.setShowFullAnimation(showFullAnimation);
        player.setVideoAllCallBack(videoAllCallBack);
        player.setGSYVideoProgressListener(progressListener);
    }
}
