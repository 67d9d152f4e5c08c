/*
 * Receives the upload result for one batch on the reporter's handler looper. A missing or
 * unavailable response hands the whole batch back to the store through addEvents. The result body
 * and the failure are logged only when the reporter's log bit is set.
 */
package com.tencent.gaya.foundation.internal;

import android.util.Log;

import com.tencent.gaya.foundation.api.comps.service.net.NetResponse;
import com.tencent.gaya.foundation.api.comps.tools.logger.LogTags;
import com.tencent.gaya.framework.tools.BitUtils;
import com.tencent.gaya.framework.tools.Streams;

import java.util.List;

public final class ReportResultCallback implements Streams.Callback<NetResponse> {

    private final ReportComponent reporter;
    private final List<ReportEvent> events;

    public ReportResultCallback(ReportComponent reporter, List<ReportEvent> events) {
        this.reporter = reporter;
        this.events = events;
    }

    @Override
    public final void callback(NetResponse t) {
        // The body is logged only for a non-null response; a null response goes straight to the
        // failure branch.
        if (BitUtils.hasFlag(
                ReportComponent.getFlags(this.reporter),
                ReportComponent.STATE_MASK, ReportComponent.LOG_FLAG
        ) && t != null) {
            Log.i(LogTags.REPORT.name(), "report result : " + t.getDataBody().dataString());
        }
        // Success requires a non-null response whose available() is true; any other result puts
        // the batch back into the store.
        if (t == null || !t.available()) {
            ReportComponent.getStore(this.reporter).addEvents(this.events);
            if (BitUtils.hasFlag(
                    ReportComponent.getFlags(this.reporter),
                    ReportComponent.STATE_MASK, ReportComponent.LOG_FLAG)
            ) {
                Log.e(LogTags.REPORT.name(), "report error to back fill events");
            }
        }
    }
}
