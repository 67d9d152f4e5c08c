/*
 * Collects an event code, type, realtime flag and parameters through a fluent builder and exposes
 * them as a ReportData. build wraps the builder itself rather than a snapshot. ReportDataImpl
 * reads the builder's fields through the static getters on every call, so changes made to the
 * builder after build show up in data already built.
 */
package com.tencent.gaya.foundation.internal;

import com.tencent.gaya.foundation.api.comps.monitor.ReportData;

import java.util.HashMap;
import java.util.Map;

public final class ReportDataBuilder implements ReportData.Builder {

    private ReportData.Type reportType;
    private String reportCode;
    private boolean realtime;
    private Map<String, String> reportParams;

    /**
     * Static accessors through which ReportDataImpl reads the private fields.
     */
    public static String getCode(ReportDataBuilder builder) {
        return builder.reportCode;
    }

    public static boolean isRealtime2(ReportDataBuilder builder) {
        return builder.realtime;
    }

    public static Map getParams(ReportDataBuilder builder) {
        return builder.reportParams;
    }

    public static ReportData.Type getType(ReportDataBuilder builder) {
        return builder.reportType;
    }

    private ReportData createReport() {
        return new ReportDataImpl(this);
    }

    @Override
    public final ReportData.Builder code(String code) {
        this.reportCode = code;
        return this;
    }

    @Override
    public final ReportData.Builder realtime(boolean isRealTime) {
        this.realtime = isRealTime;
        return this;
    }

    /**
     * The map is created on first use, so params() returns null when no parameter was added; a
     * repeated key keeps its last value.
     */
    @Override
    public final ReportData.Builder params(String key, String value) {
        if (this.reportParams == null) {
            this.reportParams = new HashMap<String, String>();
        }
        this.reportParams.put(key, value);
        return this;
    }

    @Override
    public final ReportData.Builder type(ReportData.Type type) {
        this.reportType = type;
        return this;
    }

    @Override
    public final String toString() {
        return "ReportDataBuilder{mCode='" + this.reportCode + "', mType=" + this.reportType + ", mIsRealtime=" + this.realtime + ", mParams=" + this.reportParams + "}";
    }

    @Override
    public final Object build() {
        return new ReportDataImpl(this);
    }

    /**
     * Holds only the builder reference, and every accessor reads through it at call time.
     */
    public final static class ReportDataImpl implements ReportData {

        public final ReportDataBuilder builder;

        public ReportDataImpl(ReportDataBuilder builder) {
            this.builder = builder;
        }

        @Override
        public final String code() {
            return ReportDataBuilder.getCode(this.builder);
        }

        @Override
        public final ReportData.Type type() {
            return ReportDataBuilder.getType(this.builder);
        }

        @Override
        public final boolean isRealtime() {
            return ReportDataBuilder.isRealtime2(this.builder);
        }

        @Override
        public final Map params() {
            return ReportDataBuilder.getParams(this.builder);
        }

        @Override
        public final String toString() {
            return "GayaReportData{mBuilder=" + this.builder + "}";
        }
    }
}
