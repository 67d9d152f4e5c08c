/*
 * Fluent builder that records crash-monitor settings into one KeyValues map under Attribute keys;
 * each setter returns this so calls can be chained.
 */
package com.tencent.gaya.foundation.internal;

import com.tencent.gaya.foundation.api.comps.monitor.SDKCrashMonitor;
import com.tencent.gaya.framework.tools.KVMap;

public final class CrashMonitorOptions implements SDKCrashMonitor.Options {
	private final KVMap.KeyValues values = new KVMap.KeyValues();

	@Override
	public final SDKCrashMonitor.Options enable(boolean enableCrash, boolean enableNativeCrash, boolean enableANR) {
		values.addValue(Attribute.CRASH_ENABLE, boolean.class, enableCrash);
		values.addValue(Attribute.NATIVE_CRASH_ENABLE, boolean.class, enableNativeCrash);
		values.addValue(Attribute.ANR_ENABLE, boolean.class, enableANR);
		return this;
	}

	@Override
	public final SDKCrashMonitor.Options privacy(final boolean privacy) {
		values.addValue(Attribute.PRIVACY, boolean.class, privacy);
		return this;
	}

	@Override
	public final SDKCrashMonitor.Options debug(final boolean debug) {
		values.addValue(Attribute.DEBUG_ENABLE, boolean.class, debug);
		return this;
	}

	@Override
	public final SDKCrashMonitor.Options anrTrace(final boolean anrTrace) {
		values.addValue(Attribute.ANR_TRACE_ENABLE, boolean.class, anrTrace);
		return this;
	}

	@Override
	public final SDKCrashMonitor.Options maxLogSize(final int max) {
		// Stored with Integer.TYPE, the primitive int class, to match the primitive class given
		// for the boolean entries.
		values.addValue(Attribute.MAX_LOG_SIZE, Integer.TYPE, max);
		return this;
	}

	@Override
	public final SDKCrashMonitor.Options anrRecordMainStack(final boolean anrRecordMainStack) {
		values.addValue(Attribute.ANR_RECORD_MAIN_STACK, boolean.class, anrRecordMainStack);
		return this;
	}

	@Override
	public final KVMap.KeyValues data() {
		return this.values;
	}
}
