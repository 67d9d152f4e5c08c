/*
 * Implements the Logger facade: every e/w/i/d/v overload maps to an android.util.Log priority and
 * ends in logInternal. That method defaults a null tag to LogTags.SDK and hands the record to any
 * registered sinks before filtering. It then asks shouldLog whether to print through LogPrinter
 * and pass a formatted LogRecord to the callback. Filter settings (enable flag, SDK mode, minimum
 * level, white and black tag lists) are read from BizOptions on each call, so option changes apply
 * to the next message.
 */
package com.tencent.gaya.foundation.internal;

import android.util.Log;

import com.tencent.gaya.foundation.api.comps.tools.logger.LogTags;
import com.tencent.gaya.foundation.api.comps.tools.logger.Logger;
import com.tencent.gaya.framework.BizOptions;
import com.tencent.gaya.framework.SDKOptions;
import com.tencent.gaya.framework.tools.Streams;

import java.util.ArrayList;
import java.util.List;

public final class LoggerImpl implements Logger {
    private final BizOptions options;
    private final LogPrinter printer;
    /**
     * Created lazily by addSink; while null there are no sinks and logInternal skips dispatch.
     */
    List<LogSink> sinks;

    private final Options.LogCallback callback;

    /**
     * Logging counts as on when the ENABLE option is set or the SDK mode is MODE_DEBUG or later in
     * its enum order; with no mode set, MODE_RELEASE is assumed.
     */
    private boolean isLogEnabled() {
        return options.getBoolValue(Options.Attribute.ENABLE)
                || options.getValue(SDKOptions.GlobalOptions.Attribute.SDK_MODE, SDKOptions.SDKMode.class, SDKOptions.SDKMode.MODE_RELEASE).ordinal() >= SDKOptions.SDKMode.MODE_DEBUG.ordinal();
    }

    private int getLevel() {
        return options.getIntValue(Options.Attribute.LEVEL);
    }

    private String[] getWhiteTags() {
        return options.getValue(Options.Attribute.WHITE_TAGS, String[].class);
    }

    private String[] getBlackTags() {
        return options.getValue(Options.Attribute.BLACK_TAGS, String[].class);
    }

    /**
     * Matches the tag's name against the configured strings; with no list configured, no tag is
     * whitelisted.
     */
    private boolean isWhiteListed(LogTags tag) {
        if (getWhiteTags() == null) {
            return false;
        }

        return Streams.contains(Streams.asList(getWhiteTags()), tag.name());
    }

    private boolean isBlacklisted(LogTags tag) {
        if (getBlackTags() == null) {
            return false;
        }

        return Streams.contains(Streams.asList(getBlackTags()), tag.name());
    }

    /**
     * A level below the configured minimum is filtered out; for example, with LEVEL 3, VERBOSE (2)
     * is dropped and INFO (4) passes.
     */
    private boolean isLevelFiltered(int level) {
        return getLevel() > level;
    }

    /**
     * With logging on, everything passes except blacklisted tags. With it off, a message must
     * reach the minimum level and carry a whitelisted tag, and the blacklist is not consulted on
     * that path.
     */
    public final boolean shouldLog(int level, LogTags tag) {
        if (isLogEnabled()) {
            return !isBlacklisted(tag);
        } else {
            if (isLevelFiltered(level)) {
                return false;
            }

            return isWhiteListed(tag);
        }
    }

    /**
     * Ignores the level: with logging on every tag is enabled, otherwise a tag must be whitelisted
     * and not blacklisted.
     */
    public final boolean isTagEnabled(LogTags tag) {
        if (isLogEnabled()) {
            return true;
        } else {
            if (!isWhiteListed(tag)) {
                return false;
            }

            return !isBlacklisted(tag);
        }
    }

    /**
     * 调用该方法重置配置
     */
    private void clearSinks() {
        if (sinks != null) {
            sinks.clear();
        }
    }

    /**
     * Additions and the dispatch loop both lock on this instance, so the list does not change
     * during an iteration.
     */
    private void addSink(LogSink sink) {
        if (sinks == null) {
            sinks = new ArrayList<>();
        }

        synchronized (this) {
            sinks.add(sink);
        }
    }

    /**
     * Sinks receive every message, including those shouldLog later rejects, with the tag passed by
     * its name.
     */
    private void dispatchToSinks(int level, LogTags tag, String msg, Throwable tr) {
        synchronized (this) {
            for (LogSink sink : sinks) {
                sink.write(level, tag.name(), msg, tr);
            }
        }
    }

    public LoggerImpl(BizOptions options, LogPrinter printer, Options.LogCallback callback) {
        this.options = options;
        this.printer = printer;
        this.callback = callback;
    }

    @Override
    public final void e(LogTags tag, String msg, Throwable tr, LogTags... tags) {
        logInternal(Log.ERROR, tag, msg, tr, tags);
    }

    private void logInternal(int level, LogTags tag, String msg, Throwable tr, LogTags... tags) {

        // Lets the tagless overloads share this path; filters, sinks and the printer then all see
        // SDK.
        if (tag == null) {
            tag = LogTags.SDK;
        }

        if (sinks != null) {
            dispatchToSinks(level, tag, msg, tr);
        }
        if (shouldLog(level, tag)) {
            printer.println(level, tag.name(), msg, tr, tags);

            // The callback gets the same messages the printer prints, as the string that
            // LogRecord.format produces.
            if (callback != null) {
                LogRecord record = new LogRecord(level, tag.name(), msg, tr);
                callback.onLog(record.format());
            }
        }
    }

    @Override
    public final void e(LogTags tag, String msg, LogTags... tags) {
        logWithoutThrowable(Log.ERROR, tag, msg, tags);
    }

    /**
     * A null throwable makes the printer use Log.println instead of the per-level calls.
     */
    private void logWithoutThrowable(int level, LogTags tag, String msg, LogTags... tags) {
        logInternal(level, tag, msg, null, tags);
    }

    @Override
    public final void w(LogTags tag, String msg, Throwable tr, LogTags... tags) {
        logInternal(Log.WARN, tag, msg, tr, tags);
    }

    @Override
    public final void w(LogTags tag, String msg, LogTags... tags) {
        logWithoutThrowable(Log.WARN, tag, msg, tags);
    }

    @Override
    public final void i(LogTags tag, String msg, Throwable tr, LogTags... tags) {
        logInternal(Log.INFO, tag, msg, tr, tags);
    }

    @Override
    public final void i(LogTags tag, String msg, LogTags... tags) {
        logWithoutThrowable(Log.INFO, tag, msg, tags);

    }

    @Override
    public final void d(LogTags tag, String msg, Throwable tr, LogTags... tags) {
        logInternal(Log.DEBUG, tag, msg, tr, tags);
    }

    @Override
    public final void d(LogTags tag, String msg, LogTags... tags) {
        logWithoutThrowable(Log.DEBUG, tag, msg, tags);

    }

    @Override
    public final void v(LogTags tag, String msg, Throwable tr, LogTags... tags) {
        logInternal(Log.VERBOSE, tag, msg, tr, tags);

    }

    @Override
    public final void v(LogTags tag, String msg, LogTags... tags) {
        logWithoutThrowable(Log.VERBOSE, tag, msg, tags);
    }

    /**
     * 默认 SDK 的 LOG Tag，业务方法 Bag 打印时不用填 TAG
     */

    @Override
    public final void e(String msg, Throwable tr, LogTags... tags) {
        logInternal(Log.ERROR, null, msg, tr, tags);
    }

    @Override
    public final void e(String msg, LogTags... tags) {
        logWithoutThrowable(Log.ERROR, null, msg, tags);
    }

    /**
     * 默认 SDK 的 LOG Tag，业务方法 Bag 打印时不用填 TAG
     */

    @Override
    public final void w(String msg, Throwable tr, LogTags... tags) {
        logInternal(Log.WARN, null, msg, tr, tags);

    }

    @Override
    public final void w(String msg, LogTags... tags) {
        logWithoutThrowable(Log.WARN, null, msg, tags);

    }

    /**
     * 默认 SDK 的 LOG Tag，业务方法 Bag 打印时不用填 TAG
     */

    @Override
    public final void i(String msg, Throwable tr, LogTags... tags) {
        logInternal(Log.INFO, null, msg, tr, tags);
    }

    @Override
    public final void i(String msg, LogTags... tags) {
        logWithoutThrowable(Log.INFO, null, msg, tags);
    }

    /**
     * 默认 SDK 的 LOG Tag，业务方法 Bag 打印时不用填 TAG
     */

    @Override
    public final void d(String msg, Throwable tr, LogTags... tags) {
        logInternal(Log.DEBUG, null, msg, tr, tags);
    }

    @Override
    public final void d(String msg, LogTags... tags) {
        logWithoutThrowable(Log.DEBUG, null, msg, tags);

    }

    /**
     * 默认 SDK 的 LOG Tag，业务方法 Bag 打印时不用填 TAG
     */

    @Override
    public final void v(String msg, Throwable tr, LogTags... tags) {
        logInternal(Log.VERBOSE, null, msg, tr, tags);

    }

    @Override
    public final void v(String msg, LogTags... tags) {
        logWithoutThrowable(Log.VERBOSE, null, msg, tags);
    }
}
