// Stand-in for GSYVideoPlayer's GSYSampleCallBack (not served here): a VideoAllCallBack that ignores every event.
package com.shuyu.gsyvideoplayer.listener;

public class GSYSampleCallBack implements VideoAllCallBack {
    @Override
    public void onStartPrepared(String url, Object... objects) {
    }

    @Override
    public void onPrepared(String url, Object... objects) {
    }

    @Override
    public void onAutoComplete(String url, Object... objects) {
    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
    }
}
