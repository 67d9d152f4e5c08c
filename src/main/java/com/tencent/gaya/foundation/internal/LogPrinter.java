/*
 * Formats a message with its extra tags and prints it to Android's log at the given level, with an
 * optional copy on standard output.
 */
package com.tencent.gaya.foundation.internal;

import android.text.TextUtils;
import android.util.Log;

import com.tencent.gaya.foundation.api.comps.tools.logger.LogTags;

public final class LogPrinter {

    private final boolean consoleEnabled;
    private final boolean enabled;

    public LogPrinter(boolean enabled) {
        this.enabled = enabled;
        this.consoleEnabled = false;
    }

    /**
     * Does nothing when constructed disabled. A throwable selects the matching per-level Log call
     * so the stack trace is attached, and a level matching none of the six cases prints nothing.
     * Without a throwable, Log.println takes the level directly as the priority.
     */
    public final void println(int level, String tagName, String msg, Throwable tr, LogTags... tags) {
        if (!enabled) {
            return;
        }

        String wrapped = formatTags(msg, tags);

        if (tr != null) {
            switch (level) {
                case Log.DEBUG:
                    Log.d(tagName, wrapped, tr);
                    break;
                case Log.ERROR:
                    Log.e(tagName, wrapped, tr);
                    break;
                case Log.INFO:
                    Log.i(tagName, wrapped, tr);
                    break;
                case Log.VERBOSE:
                    Log.v(tagName, wrapped, tr);
                    break;
                case Log.WARN:
                    Log.w(tagName, wrapped, tr);
                    break;
                case Log.ASSERT:
                    Log.wtf(tagName, wrapped, tr);
                    break;
            }
        } else {
            Log.println(level, tagName, wrapped);
        }

        if (consoleEnabled) {
            String consoleLine = wrapped;
            if (tr != null) {
                consoleLine += " [error]:" + tr.getMessage();
            }
            // The console line looks like "[tag]:message [error]:cause message".
            System.out.println("[" + tagName + "]:" + consoleLine);
        }
    }

    /**
     * Each tag with a non-empty name becomes "#NAME " before the message; for example, tags A and
     * B with "hi" give "#A #B hi", and no tags leave the message unchanged.
     */
    private static String formatTags(String msg, LogTags... tags) {
        StringBuilder tagNames = new StringBuilder();
        for (LogTags tag : tags) {
            if (TextUtils.isEmpty(tag.name())) {
                continue;
            }
            tagNames.append("#");
            tagNames.append(tag.name());
            tagNames.append(" ");
        }
        tagNames.append(msg);
        return tagNames.toString();
    }
}
