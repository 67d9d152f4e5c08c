/*
 * Keeps recent log lines in memory for later export. log stamps each line with a time and tag and
 * posts it to one static handler on a background thread. That handler appends to the LogBuffer
 * that created it. dump copies the entries newest-first under the lock and hands them to
 * LogCompressor.
 */
package com.tencent.gaya.foundation.internal;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;

public final class LogBuffer {

    /**
     * Shared by every instance, but set only by the first LogBuffer built. Lines from log
     * therefore always land in that first instance's entries.
     */
    public static Handler handler;

    public final class WriteHandler extends Handler {
        public WriteHandler(Looper looper){
            super(looper);
        }

        @Override
        public final void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what == 0) {
                LogBuffer.append(LogBuffer.this, (String)msg.obj);
            }
        }
    }

    public static void log(String tag, String msg) {
        String time;
        // SimpleDateFormat is not thread-safe, so formatting on the shared instance is serialised.
        synchronized (DATE_FORMAT) {
            time = DATE_FORMAT.format(new Date());
        }
        Message.obtain(handler, 0, String.format("[%s][%s]%s",time,tag,msg)).sendToTarget();
    }

    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("MM-dd HH:mm:ss:SSS", Locale.CHINA);
    /**
     * Maximum number of lines kept; append drops the oldest ones beyond it.
     */
    public int capacity = 3000;
    public final Object lock = new Object();
    public final LinkedList entries = new LinkedList();
    public LogBuffer() {
        if(handler == null) {
            HandlerThread logThread = new HandlerThread("open_c_log");
            logThread.start();
            handler = new WriteHandler(logThread.getLooper());
        }
    }


    // keeps only the newest `capacity` entries
    @SuppressWarnings("unchecked")
    public static void append(LogBuffer buffer, String msg) {
        // Trims from the head, so with capacity 3000 the 3001st line evicts the oldest one.
        synchronized (buffer.lock) {
            buffer.entries.offerLast(msg);
            while (buffer.entries.size() > buffer.capacity) {
                buffer.entries.removeFirst();
            }
        }
    }

    @SuppressWarnings("unchecked")
    public final byte[] dump() {
        List<String> reversed = new ArrayList<>();
        synchronized (lock) {
            // Walks from the tail so the newest line comes first in the dump.
            for(ListIterator<String> i = entries.listIterator(entries.size());i.hasPrevious();) {
                reversed.add(i.previous());
            }
        }
        return LogCompressor.compress(reversed);
    }
}
