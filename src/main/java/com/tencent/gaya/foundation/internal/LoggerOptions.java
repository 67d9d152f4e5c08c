/*
 * Collects logger settings in a KVMap.KeyValues. The constructor seeds the defaults, and each
 * fluent setter overwrites one or more keys and returns this, so calls can be chained before
 * data() hands the map out.
 */
package com.tencent.gaya.foundation.internal;

import com.tencent.gaya.foundation.api.comps.tools.logger.Logger;
import com.tencent.gaya.framework.tools.KVMap;

public final class LoggerOptions implements Logger.Options {

    final KVMap.KeyValues values = new KVMap.KeyValues();

    // defaults: logging, console and file cache off, level 3 (debug)
    public LoggerOptions() {
        values.addValue(Attribute.ENABLE, boolean.class, false);
        values.addValue(Attribute.LEVEL, int.class, 3);
        values.addValue(Attribute.CONSOLE_ENABLE, boolean.class, false);
        values.addValue(Attribute.CACHE_ENABLE, boolean.class, false);
    }

    @Override
    public final KVMap.KeyValues data() {
        return values;
    }

    @Override
    public final Logger.Options debuggable(boolean enabled) {
        values.addValue(Attribute.ENABLE, boolean.class, enabled);
        return this;
    }

    @Override
    public final Logger.Options whiteTags(int level, String... whiteTags) {
        // The level is stored together with the whitelist; while logging is off, it is the minimum
        // level a whitelisted tag's message must reach.
        values.addValue(Attribute.LEVEL, int.class, level);
        values.addValue(Attribute.WHITE_TAGS, String[].class, whiteTags);
        return this;
    }

    @Override
    public final Logger.Options blackTags(String... blackTags) {
        values.addValue(Attribute.BLACK_TAGS, String[].class, blackTags);
        return this;
    }

    @Override
    public final Logger.Options logCallback(LogCallback logCallback) {
        return this;
    }

    @Override
    public final Logger.Options console(boolean enabled) {
        values.addValue(Attribute.CONSOLE_ENABLE, boolean.class, enabled);
        return this;
    }

    @Override
    public final Logger.Options cache2file(boolean enabled, String durationKind, String... whiteTags) {
        values.addValue(Attribute.CACHE_ENABLE, boolean.class, enabled);
        values.addValue(Attribute.CACHE_DIRNAME, String.class, durationKind);
        // An empty tag list leaves any earlier CACHE_TAGS value in place, while the enable flag
        // and directory name are always overwritten.
        if (whiteTags.length != 0) {
            values.addValue(Attribute.CACHE_TAGS, String[].class, whiteTags);
        }
        return this;
    }

    @Override
    public final Logger.Options headInfo(String customInfo) {
        // HEAD_INFO is the attribute LogFileWriter reads to replace its generated file header when
        // the value is non-empty.
        values.addValue(Attribute.HEAD_INFO, String.class, customInfo);
        return this;
    }
}
