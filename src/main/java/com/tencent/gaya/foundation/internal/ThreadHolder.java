/*
 * Starts one background looper thread named apollo-thread and a handler for the main thread.
 * ApolloService posts network and cache work to workHandler and callbacks to mainHandler.
 */
package com.tencent.gaya.foundation.internal;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public final class ThreadHolder {

    public Handler workHandler, mainHandler;
    HandlerThread workThread;

    private Handler getWorkHandler() {
        return workHandler;
    }

    private static HandlerThread getWorkThread(ThreadHolder holder) {
        return holder.workThread;
    }

    public ThreadHolder() {
        workThread = new HandlerThread("apollo-thread");
        workThread.start();
        workHandler = new Handler(workThread.getLooper());
        mainHandler = new Handler(Looper.getMainLooper());
    }

    private Handler getMainHandler() {
        return mainHandler;
    }

    private void quit() {
        // quitSafely lets messages that are already due finish before the looper stops.
        workThread.quitSafely();
    }
}
