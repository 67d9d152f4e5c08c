/*
 * Measures each HTTP request and response passing through the SDK's network pipeline, reports one
 * "cm_nf" event per exchange, and keeps per-URL debug traffic totals. onRequest runs first: it
 * sets the URL, the upload size and the start time, and picks a business type from the rule map.
 * onResponseConnection then computes the download size, gathers TLS, network and DNS diagnostics
 * plus error text, and calls reportEvent. Instance fields carry state from request to response
 * without locking, so an instance should serve one exchange at a time. The static
 * FlowStatsCollector and the static NetDiagnostics counters are shared by every instance.
 */
package com.tencent.gaya.foundation.internal;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.tencent.gaya.foundation.api.comps.monitor.ReportData;
import com.tencent.gaya.foundation.api.comps.monitor.SDKReport;
import com.tencent.gaya.foundation.api.comps.service.net.NetFlow;
import com.tencent.gaya.foundation.api.comps.service.net.NetRequest;
import com.tencent.gaya.foundation.api.comps.service.net.NetResponse;
import com.tencent.gaya.foundation.api.comps.service.net.NetUtil;
import com.tencent.gaya.foundation.api.comps.service.net.processor.RequestProcessor;
import com.tencent.gaya.foundation.api.comps.service.net.processor.ResponseWithConnectionProcessor;
import com.tencent.gaya.foundation.api.comps.tools.SDKLog;
import com.tencent.gaya.foundation.api.comps.tools.logger.CommonLogTags;
import com.tencent.gaya.framework.SDKContext;
import com.tencent.gaya.framework.tools.KVMap;
import com.tencent.gaya.framework.tools.MD5Tool;
import com.tencent.gaya.framework.tools.Streams;
import com.tencent.gaya.framework.tools.StringUtils;
import com.tencent.gaya.framework.tools.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.URLConnection;
import java.security.cert.Certificate;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Pattern;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSocketFactory;

/**
 * 网络流量监控器，上报cm_nf事件，实例字段没有加锁.
 */
public final class NetFlowMonitor extends ResponseWithConnectionProcessor implements RequestProcessor {

    /**
     * One collector for the whole process, so debug totals add up across every monitor instance;
     * its public methods are synchronized on this shared object.
     */
    private static final FlowStatsCollector flowStats = new FlowStatsCollector();
    private static final String reportCode = "cm_nf";

    /**
     * 流量统计收集器
     */
    public static final class FlowStatsCollector {

        /**
         * Running totals for one key; sizes are in bytes and counts tally how many uploads or
         * downloads were recorded for it.
         */
        public static final class UriFlowStats {
            public final long firstSeen;
            public double upBytes;
            public double downBytes;
            public int upCount;
            public int downCount;

            public UriFlowStats() {
                this.firstSeen = System.currentTimeMillis();
            }

            public UriFlowStats(long firstSeen) {
                this.firstSeen = firstSeen;
            }
        }

        /**
         * Orders entries by first-seen timestamp; the long difference is cast to int, so the sign
         * decides the order.
         */
        public static int compareByFirstSeen(Map.Entry<String, UriFlowStats> entry1, Map.Entry<String, UriFlowStats> entry2) {
            return (int) (entry1.getValue().firstSeen - entry2.getValue().firstSeen);
        }

        /**
         * Keyed by the describeRequest string ("[METHOD]url" plus "#md5" for POST) and filled by
         * addUpload and addDownload.
         */
        public Map uriStats = new HashMap<>();
        /**
         * Per-address snapshot from the previous dump, used to print how much each address grew
         * since then.
         */
        public Map previousUriStats = new HashMap<>();
        public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        /**
         * Totals printed by the last dump; 0 means no dump has run yet, so no difference is shown.
         */
        public double lastTotalUp = 0;
        public double lastTotalDown = 0;

        /**
         * Logs the accumulated traffic in three parts: per-address totals with deltas, keys seen
         * more than once, and a grand total compared with the last dump. It logs through SDKLog
         * when a context is given and through android.util.Log otherwise.
         */
        public final synchronized void dump(SDKContext sdkContext) {
            SDKLog log = sdkContext == null ? null : sdkContext.getComponent(SDKLog.class);
            StringBuilder dumpInfo = new StringBuilder();
            dumpInfo.append("\n");
            double totalUp = 0;
            double totalDown = 0;

            // 按地址（authority+path）汇总流量
            Map<String, UriFlowStats> domainStats = new HashMap<>();
            // 重复请求的汇总
            Map<String, KVMap.KeyValues> repeatStats = new HashMap<>();
            for (Map.Entry<String, UriFlowStats> next : (Set<Map.Entry<String, UriFlowStats>>) uriStats.entrySet()) {
                String uriKey = next.getKey();
                UriFlowStats flowStats = next.getValue();
                Uri uri = Uri.parse(next.getKey());
                String combineKey = uri.getAuthority() + uri.getEncodedPath();
                // The merged entry takes the firstSeen of whichever raw entry the HashMap yields
                // first for that address.
                UriFlowStats domainStat = domainStats.get(combineKey);
                if (domainStat == null) {
                    domainStat = new UriFlowStats(flowStats.firstSeen);
                    domainStats.put(combineKey, domainStat);
                }
                domainStat.upBytes += flowStats.upBytes;
                domainStat.downBytes += flowStats.downBytes;
                // Each raw key is visited once, so each repeat entry gets exactly one upTimes and
                // one dwTimes value.
                if (flowStats.upCount > 1 || flowStats.downCount > 1) {
                    KVMap.KeyValues repeatKeyValues = repeatStats.get(uriKey);
                    if (repeatKeyValues == null) {
                        repeatKeyValues = new KVMap.KeyValues();
                        repeatStats.put(uriKey, repeatKeyValues);
                    }
                    repeatKeyValues.addValue("upTimes", int.class, flowStats.upCount);
                    repeatKeyValues.addValue("dwTimes", int.class, flowStats.downCount);
                }
            }

            ArrayList<Map.Entry<String, UriFlowStats>> sortedUris = new ArrayList<>(domainStats.entrySet());
            //按照首次发现的时间排序
            Collections.sort(sortedUris, (entry1, entry2) -> compareByFirstSeen(entry1, entry2));

            int index = 0;
            for (Map.Entry<String, UriFlowStats> next : sortedUris) {
                dumpInfo.append("(").append(index++).append("->").append(dateFormat.format(new Date(next.getValue().firstSeen)))
                        .append(") uri:").append(next.getKey())
                        .append(" up:").append(TextUtils.humanSize(next.getValue().upBytes));
                // Removing the old snapshot and putting the new one back afterwards keeps exactly
                // one previous value per printed address; addresses that no longer appear keep
                // their old snapshot.
                UriFlowStats previous = (UriFlowStats) previousUriStats.remove(next.getKey());
                double incrementalUpBytes = 0;
                double incrementalDownBytes = 0;
                // The delta is raw bytes and is printed unformatted: 1000 bytes then 1500 bytes
                // gives "+500.0", while a first sighting prints no delta.
                if (previous != null) {
                    incrementalUpBytes = next.getValue().upBytes - previous.upBytes;
                    incrementalDownBytes = next.getValue().downBytes - previous.downBytes;
                }
                if (incrementalUpBytes > 0) {
                    dumpInfo.append("+").append(incrementalUpBytes);
                } else if (incrementalUpBytes < 0) {
                    dumpInfo.append(incrementalUpBytes);
                }
                dumpInfo.append(" dw:").append(TextUtils.humanSize(next.getValue().downBytes));
                if (incrementalDownBytes > 0) {
                    dumpInfo.append("+").append(incrementalDownBytes);
                } else if (incrementalDownBytes < 0) {
                    dumpInfo.append(incrementalDownBytes);
                }
                dumpInfo.append("\n");
                totalUp += next.getValue().upBytes;
                totalDown += next.getValue().downBytes;
                previousUriStats.put(next.getKey(), next.getValue());
            }

            index = 0;
            // Lists keys uploaded or downloaded more than once, shown as repeat[upTimes->dwTimes].
            for (Map.Entry<String, KVMap.KeyValues> repeatEntry : repeatStats.entrySet()) {
                int upTimes = repeatEntry.getValue().getValue("upTimes", int.class);
                int dtTimes = repeatEntry.getValue().getValue("dwTimes", int.class);
                dumpInfo.append("(").append(index++).append(")")
                        .append("repeat[").append(upTimes).append("->").append(dtTimes).append("] ")
                        .append("url:").append(repeatEntry.getKey())
                        .append("\n");
            }

            // 显示总流量对比
            String dumpUp = String.valueOf(totalUp);
            String dumpDown = String.valueOf(totalDown);
            // With lastTotalUp at 3000 and totalUp at 3500, dumpUp becomes "3500.0+500.0"; a
            // decrease is shown with "-" and the absolute difference.
            if (lastTotalUp != 0) {
                if (totalUp > lastTotalUp) {
                    dumpUp += "+" + (totalUp - lastTotalUp);
                } else if (totalUp < lastTotalUp) {
                    dumpUp += "-" + (lastTotalUp - totalUp);
                }
            }
            if (lastTotalDown != 0) {
                if (totalDown > lastTotalDown) {
                    dumpDown += "+" + (totalDown - lastTotalDown);
                } else if (totalDown < lastTotalDown) {
                    dumpDown += "-" + (lastTotalDown - totalDown);
                }
            }
            if (log != null) {
                log.i(CommonLogTags.NET, "[dump]: 总量 " + dumpUp + "/" + dumpDown + dumpInfo, CommonLogTags.NET_FLOW);
            } else {
                Log.i(CommonLogTags.NET.name(), "[dump]: 总量 " + dumpUp + "/" + dumpDown + dumpInfo);
            }

            // Stored so the next dump can show the change in the grand totals.
            lastTotalUp = totalUp;
            lastTotalDown = totalDown;
        }


        /**
         * Creates the entry on first use, stamping firstSeen with the current time, then adds the
         * bytes and counts one upload.
         */
        public final synchronized void addUpload(String url, double upBytes) {
            UriFlowStats stats = (UriFlowStats) uriStats.get(url);
            if (stats == null) {
                stats = new UriFlowStats();
                uriStats.put(url, stats);
            }
            stats.upBytes += upBytes;
            stats.upCount++;
        }

        /**
         * Same as addUpload, for the download side; the first of the two calls for a key sets its
         * firstSeen.
         */
        public final synchronized void addDownload(String url, double downBytes) {
            UriFlowStats stats = (UriFlowStats) uriStats.get(url);
            if (stats == null) {
                stats = new UriFlowStats();
                uriStats.put(url, stats);
            }
            stats.downBytes += downBytes;
            stats.downCount++;
        }
    }

    /**
     * Maps host+path keys or regular expressions to business type strings; it is read only by
     * matchUrlRule.
     */
    private final Map<String, String> netFlowRuleMap;
    /**
     * Set to true on the first match and never reset by this class.
     */
    private boolean ruleMatched = false;
    private boolean logEnabled = false;
    /**
     * Sizes for the current exchange in KB with three decimals, or a negative value when the
     * response had no body.
     */
    private double upBytes;
    private double downBytes;
    /**
     * Both timestamps are epoch milliseconds; their difference is reported as "rt".
     */
    private long upStartTime;
    private long downEndTime;
    private String bizType;
    private String url;
    /**
     * -100 until a response arrives, after which it holds the response's error code.
     */
    private int errorCode = -100;
    private int statusCode = 0;
    private String errorInfo = "";
    private String netInfo = "";
    private SDKContext sdkContext;
    /**
     * Holds no instance state of its own; the counters it uses are static, so they are shared
     * across monitors.
     */
    private final NetDiagnostics diagnostics = new NetDiagnostics();

    public static final class NetDiagnostics {

        /**
         * Counts available responses since the last unavailable one and wraps to 0 at 100. Only
         * the first few values allow diagnostics on success.
         */
        public static final AtomicInteger errorCounter = new AtomicInteger(0);
        /**
         * Per-URL exception counters used by buildErrorInfo to limit full stack traces; entries
         * are never removed here.
         */
        public static final Map errorCounters = new ConcurrentHashMap<>();
        /**
         * MD5 of the last full diagnostics string, so a failure with unchanged diagnostics can be
         * reported as just the digest.
         */
        public static String lastDigest;

        /**
         * Builds "label:value;" pairs describing TLS factories, hostname verifiers, certificates
         * and principals; a plain HTTP connection yields "".
         */
        public final String describeTlsInfo(URLConnection conn) {
            StringBuilder builder = new StringBuilder();
            try {
                if (conn instanceof HttpsURLConnection) {
                    final HttpsURLConnection httpsConn = (HttpsURLConnection) conn;
                    // Each probe is wrapped so one failing call, for example peer data before the
                    // handshake, writes "unfounded" instead of dropping the remaining fields.
                    builder.append("Sys_SSLSocF:").append(callOrUnknown(() -> systemSocketFactoryInfo())).append(";");
                    builder.append("Def_SSLSocF:").append(callOrUnknown(() -> defaultSocketFactoryInfo())).append(";");
                    builder.append("SSLSocF:").append(callOrUnknown(() -> socketFactoryInfo(httpsConn))).append(";");
                    builder.append("Def_HV:").append(callOrUnknown(() -> defaultHostnameVerifierInfo())).append(";");
                    builder.append("HV:").append(callOrUnknown(() -> hostnameVerifierInfo(httpsConn))).append(";");
                    builder.append("LocCerts:").append(callOrUnknown(() -> localCertsInfo(httpsConn))).append(";");
                    builder.append("SerCerts:").append(callOrUnknown(() -> serverCertsInfo(httpsConn))).append(";");
                    builder.append("LocP:").append(callOrUnknown(() -> localPrincipalInfo(httpsConn))).append(";");
                    builder.append("PeerP:").append(callOrUnknown(() -> peerPrincipalInfo(httpsConn))).append(";");
                }
            } catch (Exception e) {
            }
            return builder.toString();
        }

        public final String localCertsInfo(HttpsURLConnection httpsConn) {
            return certificatesToString(httpsConn.getLocalCertificates());
        }

        /**
         * Runs one probe: a null callable gives "" and an exception gives "unfounded".
         */
        public static String callOrUnknown(Callable<String> callable) {
            if (callable == null) {
                return "";
            }
            try {
                return callable.call();
            } catch (Exception e) {
                return "unfounded";
            }
        }

        public final String serverCertsInfo(HttpsURLConnection httpsConn) throws SSLPeerUnverifiedException {
            return certificatesToString(httpsConn.getServerCertificates());
        }

        /**
         * Joins the text form of every certificate inside "[...]", one ";" after each certificate;
         * a null array gives "" and a certificate whose toString throws is skipped.
         */
        public static String certificatesToString(Certificate[] certificates) {
            if (certificates == null) {
                return "";
            }
            StringBuilder builder = new StringBuilder();
            builder.append("[");
            for (Certificate cert : certificates) {
                try {
                    String certInfo = cert.toString();
                    String[] lines = certInfo.split("\n");
                    for (String line : lines) {
                        if (TextUtils.isEmpty(line)) {
                            continue;
                        }
                        // 跳过第9或第10个字符是空格的行
                        if (line.lastIndexOf(' ', 9) < 8) {
                            builder.append(line).append("\n");
                        }
                    }
                    builder.append(";");
                } catch (Exception e) {
                    // ignore
                }
            }
            builder.append("]");
            return builder.toString();
        }

        public static String systemSocketFactoryInfo() {
            return "" + SSLSocketFactory.getDefault();
        }

        public static String defaultSocketFactoryInfo() {
            return "" + HttpsURLConnection.getDefaultSSLSocketFactory();
        }

        public static String socketFactoryInfo(HttpsURLConnection httpsConn) {
            return "" + httpsConn.getSSLSocketFactory();
        }

        public static String defaultHostnameVerifierInfo() {
            return "" + HttpsURLConnection.getDefaultHostnameVerifier();
        }

        public static String hostnameVerifierInfo(HttpsURLConnection httpsConn) {
            return "" + httpsConn.getHostnameVerifier();
        }

        public static String localPrincipalInfo(HttpsURLConnection httpsConn) {
            return "" + httpsConn.getLocalPrincipal();
        }

        public static String peerPrincipalInfo(HttpsURLConnection httpsConn) throws SSLPeerUnverifiedException {
            return "" + httpsConn.getPeerPrincipal();
        }

        /**
         * Returns "" when the response carries no exception. Otherwise it returns the exception
         * text, cut to 256 characters, or the full stack trace for the first five exceptions of
         * each 100 on a URL.
         */
        public static String buildErrorInfo(String url, NetResponse response) {
            // URLs containing this marker get no error text and no counter.
            if (url.contains("rttserverex")) {
                return "";
            }
            AtomicInteger counter = (AtomicInteger) errorCounters.get(url);
            if (counter == null) {
                counter = new AtomicInteger(0);
                errorCounters.put(url, counter);
            }
            Throwable ex = response.getDataBody().exception();
            String resultError;
            boolean hasThrowable = ex != null;
            // Decided before incrementing: with counts 0 to 4 the trace is printed, so exactly
            // five traces per cycle.
            boolean printStack = hasThrowable && counter.get() < 5;
            if (hasThrowable) {
                counter.incrementAndGet();
                // The wrap to 0 at 100 starts a new cycle, so stack traces come back after every
                // hundred exceptions for the same URL.
                if (counter.get() >= 100) {
                    counter.set(0);
                }
            }
            if (hasThrowable) {
                resultError = StringUtils.limit(ex.toString(), 256);
                // If writing the trace fails, resultError keeps the 256-character text set just
                // above.
                if (printStack) {
                    ByteArrayOutputStream bo = null;
                    PrintStream ps = null;
                    try {
                        bo = new ByteArrayOutputStream();
                        ps = new PrintStream(bo, true, "UTF-8");
                        ex.printStackTrace(ps);
                        resultError = bo.toString("UTF-8");
                    } catch (Exception ignore) {
                    } finally {
                        Streams.safeClose(ps);
                        Streams.safeClose(bo);
                    }
                }
            } else {
                resultError = "";
            }
            return resultError;
        }

    }

    /**
     * Leaves sdkContext null and logging off, so reportEvent does nothing and debug logs go to
     * android.util.Log.
     */
    private NetFlowMonitor(NetFlow netFlow) {
        this.netFlowRuleMap = netFlow.getNetFlowRuleMap();
    }

    private NetFlowMonitor(NetFlow netFlow, SDKContext sdkContext) {
        this.netFlowRuleMap = netFlow.getNetFlowRuleMap();
        this.logEnabled = netFlow.isEnableLogPrint();
        this.sdkContext = sdkContext;
    }

    /**
     * Builds the key used for debug logs and the flow stats: "[GET]url", or "[POST]url#" plus the
     * MD5 of the body, so distinct POST bodies to one URL are counted apart.
     */
    private static String describeRequest(NetRequest request) {
        String postInfo = "";
        if (request.getMethod() == NetRequest.NetMethod.POST) {
            postInfo = "#" + MD5Tool.md5(request.getPostData());
        }
        return "[" + request.getMethod() + "]" + request.getUrl() + postInfo;
    }

    /**
     * Sends one event with the sizes, timing, business type, URL, HTTP status, error code and
     * diagnostics of the current exchange; it silently does nothing without a context or an
     * SDKReport component.
     */
    private void reportEvent() {
        if (sdkContext == null) {
            // 无SDKContext时忽略
            return;
        }
        SDKReport sdkReport = sdkContext.getComponent(SDKReport.class);
        if (sdkReport == null) {
            return;
        }
        sdkReport.report(ReportData.Companion.newBuilder().type(ReportData.Type.Event).code(reportCode)
                .params("up", upBytes + "")
                .params("dw", downBytes + "")
                .params("rt", (downEndTime - upStartTime) + "")
                .params("up_time", upStartTime + "")
                .params("dw_time", downEndTime + "")
                .params("biz_type", bizType)
                .params("url", url)
                .params("http", statusCode + "")
                .params("err", errorCode + "")
                .params("err_info", errorInfo)
                .params("net_info", netInfo)
                .build());
    }

    @Override
    public final void onRequest(NetRequest request) {
        // Resetting here matters because the instance is reused: the sum below must not carry over
        // from a previous request.
        upBytes = 0;
        url = request.getUrl();
        Map<String, String> headers = request.getHeaders();

        // The upload size is an estimate: URL bytes plus body length plus every header name and
        // value, in the platform charset. After the loop it is rounded to whole bytes and divided
        // by 1000, so 1234.6 bytes becomes 1.235.
        upBytes += request.getUrl().getBytes().length;
        if (request.getPostData() != null) {
            upBytes += request.getPostData().length;
        }
        for (Map.Entry<String, String> header : headers.entrySet()) {
            upBytes += header.getKey().getBytes().length + header.getValue().getBytes().length;
        }
        // byte to KB
        upBytes = (double) Math.round(upBytes / 1000 * 1000) / 1000;

        // errorInfo and netInfo are cleared so a response without new diagnostics does not report
        // the last request's values.
        upStartTime = System.currentTimeMillis();
        errorInfo = "";
        netInfo = "";

        if (request.isDebuggable()) {
            String desc = describeRequest(request);
            if (sdkContext != null) {
                sdkContext.getComponent(SDKLog.class).d(CommonLogTags.NET, "[up] url = " + desc + " size = " + TextUtils.humanSize(upBytes * 1000), CommonLogTags.NET_FLOW);
            } else {
                Log.i(CommonLogTags.NET.name(), "[up] url = " + desc + " size = " + TextUtils.humanSize(upBytes * 1000));
            }
            // upBytes is in KB here, so multiplying by 1000 turns it back into bytes for the
            // collector.
            flowStats.addUpload(desc, upBytes * 1000);
        }

        // On a match matchUrlRule sets bizType itself; with no match it is cleared so the report
        // does not carry the previous request's type.
        if (!matchUrlRule(request.getUrl())) {
            bizType = "";
        }
    }

    @Override
    public final void onResponseConnection(URLConnection connection, NetResponse response) {
        // Available with a non-empty body uses its length; an empty body or missing error data
        // gives -1; otherwise the length of the error data is used.
        if (response.available()) {
            if (response.getDataBody().length() <= 0) {
                downBytes = -1;
            } else {
                downBytes = response.getDataBody().length();
            }
        } else if (response.getDataBody().errorData() == null) {
            downBytes = -1;
        } else {
            downBytes = response.getDataBody().errorData().length;
        }

        Context context = sdkContext == null ? null : sdkContext.getContext();
        String info = "";
        // Reads url as set by onRequest, so that call must come first; URLs with this marker skip
        // diagnostics.
        if (!url.contains("rttserverex")) {
            Exception ex = response.getDataBody().exception();
            // 仅在连续成功的前几次或出错时采集网络诊断信息
            boolean collectOnSuccess = ex == null && NetDiagnostics.errorCounter.get() < 5;
            // Diagnostics are gathered only on a success within the first five values of the
            // counter, or on any exception.
            boolean hasException = ex != null;
            // The counter is read before this update, so after a failure reset the next five
            // successes still collect diagnostics.
            if (response.available()) {
                NetDiagnostics.errorCounter.incrementAndGet();
                if (NetDiagnostics.errorCounter.get() >= 100) {
                    NetDiagnostics.errorCounter.set(0);
                }
            } else {
                NetDiagnostics.errorCounter.set(0);
            }
            if (collectOnSuccess || hasException) {
                String tlsInfo = "" + diagnostics.describeTlsInfo(connection);
                String withNetInfo = tlsInfo + response.getDataBody().netInfo();
                String withDns = withNetInfo + NetUtil.getDns(context);
                String digest = MD5Tool.md5(withDns);
                String lastDigest = NetDiagnostics.lastDigest;
                // 出错时诊断信息未变化则只上报摘要
                if (lastDigest != null && !collectOnSuccess && lastDigest.equals(digest)) {
                    // Only a repeated failure is shortened to the digest; a success with the same
                    // digest still sends the full string.
                    info = NetDiagnostics.lastDigest;
                } else {
                    NetDiagnostics.lastDigest = digest;
                    info = withDns + "md5:" + digest;
                }
            }
        }
        // Left as "" when diagnostics were skipped, so the report carries an empty net_info.
        netInfo = info;

        errorInfo = diagnostics.buildErrorInfo(this.url, response);
        this.statusCode = response.getStatusCode();
        // Next, downBytes is rounded to KB the same way as upBytes; the -1 marker for a missing
        // body comes out as -0.001.
        this.errorCode = response.getErrorCode();

        // byte to KB
        downBytes = (double) Math.round(downBytes / 1000 * 1000) / 1000;
        downEndTime = System.currentTimeMillis();

        if (response.getRequest().isDebuggable()) {
            String desc = describeRequest(response.getRequest());
            if (sdkContext != null) {
                sdkContext.getComponent(SDKLog.class).d(CommonLogTags.NET, "[dw] url = " + desc
                        + " code = " + errorCode + " size = " + TextUtils.humanSize(downBytes * 1000) + " errorInfo = " + errorInfo + " netInfo = " + netInfo, CommonLogTags.NET_FLOW);
            } else {
                Log.i(CommonLogTags.NET.name(), "[dw] url = " + desc
                        + " code = " + errorCode + " netInfo = " + netInfo + " errorInfo = " + errorInfo + " size = " + TextUtils.humanSize(downBytes * 1000) + " errorInfo = " + errorInfo + " netInfo = " + netInfo);
            }
            // The download is recorded under the same key as its upload, so both sides land in one
            // UriFlowStats.
            flowStats.addDownload(desc, downBytes * 1000);
            // A full dump runs after every debuggable response when log printing is enabled, so
            // the log grows with the number of tracked keys.
            if (logEnabled) {
                flowStats.dump(sdkContext);
            }
        }
        // Reported for every response, debuggable or not, with the values collected across both
        // callbacks.
        reportEvent();
    }

    private static NetFlowMonitor newInstance(NetFlow netFlow) {
        return new NetFlowMonitor(netFlow);
    }

    /**
     * The only public factory; it passes the context and the log flag that the private
     * one-argument constructor leaves unset.
     */
    public static NetFlowMonitor create(NetFlow netFlow, SDKContext sdkContext) {
        return new NetFlowMonitor(netFlow, sdkContext);
    }

    /**
     * Returns true and sets bizType when an http or https URL's host+path matches a rule.
     * Otherwise it returns false and leaves bizType unchanged.
     */
    private boolean matchUrlRule(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Uri uri = Uri.parse(url);
        if (uri == null) {
            return false;
        }
        String scheme = uri.getScheme();
        if (scheme != null && (scheme.startsWith("http"))) {
            String key = uri.getHost() + uri.getPath();
            Object obtain = null;
            // An exact key lookup is tried first; only if that fails is every rule key tried as a
            // regular expression.
            if (!netFlowRuleMap.containsKey(key)) {
                String matchedRule = null;
                for (String next : netFlowRuleMap.keySet()) {
                    // Pattern.matches requires the whole key to match, so rule "h/a/.*" matches
                    // "h/a/b" but rule "a/b" does not; the first match in map iteration order
                    // wins.
                    if (Pattern.matches(next, key)) {
                        matchedRule = next;
                        break;
                    }
                }
                if (matchedRule == null) {
                    // No rule matches this key.
                    return false;
                }
                obtain = netFlowRuleMap.get(matchedRule);
            } else {
                obtain = netFlowRuleMap.get(key);
            }
            bizType = (String) obtain;
            ruleMatched = true;
            return ruleMatched;
        }
        return false;
    }

}
