/*
 * Buffers timestamped log lines in memory for one target file at a time and writes them to dated
 * files under a log directory on a scheduled background job. append2 derives the file name from
 * the tag, the entry's level and today's date. It flushes a buffer that belongs to a different
 * file before starting a new one, and it writes once the buffer reaches 10240 characters;
 * flushLevel forces out whatever is pending. Buffer state is guarded by the instance lock, and
 * each completed file write is reported to the FileHandler according to its level.
 */
package com.tencent.gaya.foundation.internal;

import android.util.Pair;

import com.tencent.gaya.foundation.api.comps.models.SDKInfo;
import com.tencent.gaya.foundation.api.comps.models.info.InfoSDK;
import com.tencent.gaya.foundation.api.comps.multitask.SDKJobs;
import com.tencent.gaya.foundation.api.comps.multitask.job.JobWorker;
import com.tencent.gaya.foundation.api.comps.tools.SDKFileFinder;
import com.tencent.gaya.foundation.api.comps.tools.logger.CommonLogTags;
import com.tencent.gaya.foundation.api.comps.tools.logger.Logger;
import com.tencent.gaya.framework.SDKContext;
import com.tencent.gaya.framework.tools.FileUtil;
import com.tencent.gaya.framework.tools.TextUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class LogFileWriter {
    public static final String LOG_PREFIX = "LOG-";
    public static final String TRACE_PREFIX = CommonLogTags.TRACE.name() + "-";

    /**
     * Resolved once in the constructor from the SDK log directory plus the relative path; every
     * file is written here.
     */
    final File logDir;
    final FileHandler fileHandler;

    private final SDKContext context;
    /**
     * Only one file's lines are buffered at a time; null means nothing is pending.
     */
    private Pair<String /*FileName*/, StringBuilder /*Buffered Line LogEntry*/> pendingBuffer;
    /**
     * Level of the buffered file, kept so that a later flush writes and reports that file as LOG
     * or TRACE even when flushLevel was asked about another level.
     */
    private int pendingLevel;

    /**
     * Shared by all instances, so formatDate locks on it, because SimpleDateFormat is not
     * thread-safe.
     */
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy_MM_dd", Locale.CHINA);

    public static final class LogEntry {
        /**
         * Time is captured when the entry is created, not when it is written, so buffered lines
         * keep their own times.
         */
        final long timestamp = System.currentTimeMillis();
        public int level;
        public String tag;

        public static final class WriteMode {
            public static final int LOG = 2;
            public static final int TRACE = 1;

            private WriteMode(String name, int ordinal) {  // 防外部构造
            }

            private static final int[] VALUES = {TRACE, LOG};

            private static int[] values() {
                return VALUES.clone();
            }
        }

        private String formatPrefix() {
            return LogTimeFormat.FORMATTER.format(timestamp) + " : ";
        }
    }

    public LogFileWriter(SDKContext context, String relDir, FileHandler fileHandler) {
        this.context = context;
        this.fileHandler = fileHandler;

        this.logDir = context.getComponent(SDKFileFinder.class).getSdkDirLog().addPath(relDir).getFile();
    }

    private File getLogDirectory() {
        return logDir;
    }

    private static String formatDate() {
        synchronized (dateFormat) {
            return dateFormat.format(new Date());
        }
    }

    /**
     * Uses the HEAD_INFO option when it is non-empty; otherwise it joins API key, version, version
     * code, flavor and build type with ", ". Either way the header line sits between two rows of
     * hashes.
     */
    private String buildHeader() {
        String head = context.getOptions().getStringValue(Logger.Options.Attribute.HEAD_INFO);
        if (TextUtils.isEmpty(head)) {
            InfoSDK sdkInfo = context.getComponent(SDKInfo.class);
            String sdkVer = sdkInfo.getSdkVersion();
            String sdkVerCode = sdkInfo.getSdkVersionCode();
            String flavor = sdkInfo.getSdkFlavor();
            String buildType = sdkInfo.getSdkBuildType();
            String sdkName = sdkInfo.getSdkApiKey();

            head = sdkName + ", " + sdkVer + ", " + sdkVerCode + ", " + flavor + ", " + buildType;
        }
        return "###########\n"
                + head + "\n"
                + "###########\n";
    }

    /**
     * Level 2 gives "LOG-" and level 1 gives the TRACE prefix, each followed by "tag-" only when
     * the tag is non-empty, then the day as yyyy_MM_dd; for example, tag "net" at level 2 gives
     * "LOG-net-" plus the date. Any other level puts the tag and a dash first, so a null tag there
     * yields "null-".
     */
    private static String buildFileName(String tag, int writeMode) {
        StringBuilder filename = new StringBuilder();
        String date = formatDate();

        if (writeMode == LogEntry.WriteMode.LOG) {
            filename.append(LOG_PREFIX);
            filename.append(TextUtils.isEmpty(tag) ? "" : tag + "-");
        } else if (writeMode == LogEntry.WriteMode.TRACE) {
            filename.append(TRACE_PREFIX);
            filename.append(TextUtils.isEmpty(tag) ? "" : tag + "-");
        } else {
            filename.append(tag);
            filename.append("-");
        }

        filename.append(date);
        return filename.toString();
    }

    public final synchronized void append2(String tag, LogEntry entry) {
        String filename = buildFileName(tag, entry.level);
        if (pendingBuffer != null && !pendingBuffer.first.equals(filename)) { // 填写到不同文件时，先把之前文件补全了
            flushPending(pendingBuffer.first, pendingLevel);
        }

        if (pendingBuffer == null) {
            pendingBuffer = new Pair<>(filename, new StringBuilder());
            pendingLevel = entry.level;
        }

        StringBuilder sb = pendingBuffer.second;
        sb.append(entry.formatPrefix());
        sb.append(entry.tag);
        sb.append("\n");
        // Below 10240 characters the line only stays buffered; at that size the whole buffer is
        // written without the separator that flushPending adds.
        if (sb.length() < 10240) {
            return;
        }

        writeToFile(filename, sb.toString(), entry.level);
        // Cleared after a String copy has been handed off, so the next entry starts a fresh
        // buffer.
        pendingBuffer = null;
    }

    /**
     * Pending content goes to the file it was buffered for, with that file's level.
     */
    public final void flushLevel(int level) {
        // This name is only a fallback for when nothing is pending, and flushPending then writes
        // nothing because it needs a non-empty buffer.
        String filename = buildFileName(null, level);
        synchronized (this) {
            if (pendingBuffer != null) {
                filename = pendingBuffer.first;
                level = pendingLevel;
            }
            flushPending(filename, level);
        }
    }

    /**
     * @param filename must not null
     */
    private void writeToFile(final String filename, final String content, final int level) {

        // Writing runs on the scheduled job worker, so callers don't block on disk; content is
        // already a String, so later buffer changes cannot alter it.
        context.getComponent(SDKJobs.class).newJob(new Runnable() {
            @Override
            public void run() {

                File fileRef = new File(getLogDirectory(), filename);

                String line = content;
                // A new file gets the header before its first content; an existing file with the
                // same name and day is appended to.
                if (!fileRef.exists()) {
                    FileUtil.createFile(fileRef);
                    line = buildHeader() + content;
                }
                FileUtil.writeLine(fileRef, line);
                // Levels other than LOG and TRACE are written but not reported to the handler.
                notifyFileHandler(level, fileRef);
            }
        }).postTo(JobWorker.Type.Scheduled);
    }

    private void notifyFileHandler(int level, File fileRef) {
        if (level == LogEntry.WriteMode.LOG) {
            fileHandler.onLogFile(fileRef);
        } else if (level == LogEntry.WriteMode.TRACE) {
            fileHandler.onTraceFile(fileRef);
        }
    }

    private void appendDefault(LogEntry entry) {
        append2(null, entry);
    }

    private synchronized void flushPending(String filename, int level) {
        // An empty or missing buffer writes nothing. Otherwise a separator row is appended to
        // close the block, the text is posted, and the buffer is dropped.
        if (pendingBuffer != null && pendingBuffer.second != null && pendingBuffer.second.length() != 0) {
            writeToFile(filename, pendingBuffer.second.append("\n ====================================== \n").toString(), level);
            pendingBuffer = null;
        }
    }
}
