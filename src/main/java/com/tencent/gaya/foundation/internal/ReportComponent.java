/*
 * Reports SDK telemetry through two paths chosen by the configured kernels. ReportData events go
 * to Beacon, which the first accepted call starts lazily: through BeaconReport when the Beacon
 * kernel bit is set, through BeaconBridge otherwise. RecordData events take the CLS kernel path.
 * They are built against a ReportStore, queued on a handler thread, and sent in batches of at most
 * 64 by postEvents, which runs ReportRequestTask as a concurrent job and gives the result to
 * ReportResultCallback. One AtomicInteger holds the kernel, state and init bits; onCreated fills
 * it and every path, including the callback, reads it.
 */
package com.tencent.gaya.foundation.internal;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.tencent.gaya.foundation.api.comps.models.SDKInfo;
import com.tencent.gaya.foundation.api.comps.models.info.AndroidSystem;
import com.tencent.gaya.foundation.api.comps.monitor.RecordData;
import com.tencent.gaya.foundation.api.comps.monitor.ReportData;
import com.tencent.gaya.foundation.api.comps.monitor.SDKReport;
import com.tencent.gaya.foundation.api.comps.multitask.SDKJobs;
import com.tencent.gaya.foundation.api.comps.multitask.job.JobWorker;
import com.tencent.gaya.foundation.api.comps.service.SDKNetwork;
import com.tencent.gaya.foundation.api.comps.tools.Config;
import com.tencent.gaya.foundation.api.comps.tools.SDKAndroidTools;
import com.tencent.gaya.foundation.api.comps.tools.SDKCloudControl;
import com.tencent.gaya.foundation.api.comps.tools.logger.LogTags;
import com.tencent.gaya.framework.BizOptions;
import com.tencent.gaya.framework.SDKContext;
import com.tencent.gaya.framework.SDKOptions;
import com.tencent.gaya.framework.StatelessComponent;
import com.tencent.gaya.framework.annotation.SDKCompRefer;
import com.tencent.gaya.framework.tools.BitUtils;
import com.tencent.gaya.framework.tools.Streams;
import com.tencent.tmsbeacon.event.open.BeaconConfig;
import com.tencent.tmsbeacon.event.open.BeaconEvent;
import com.tencent.tmsbeacon.event.open.BeaconInitException;
import com.tencent.tmsbeacon.event.open.BeaconReport;
import com.tencent.tmsbeacon.event.open.EventType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 基于灯塔的上报组件实现。
 */
@SDKCompRefer(builderClasses = {
        ReportDataBuilder.class,
        BeaconReportBuilder.class
}, interfaceCls = SDKReport.class, optionsClasses = {ReportOptions.class})
public class ReportComponent extends StatelessComponent implements SDKReport {

    // Each flag is read or written together with one of these group masks through BitUtils, so the
    // same value means different things in different groups. In the state group 0x1 is logging,
    // 0x2 privacy consent and 0x4 enabled. In the kernel group 0x4 is the Beacon kernel and 0x2
    // the CLS kernel. In the init group 0x1 marks that initReporters has run.
    private final static int KERNEL_MASK = 0x7000;
    final static int STATE_MASK = 0xf00;
    private final static int INIT_STATE_MASK = 0xff;
    final static int LOG_FLAG = 0x1;
    private final static int INITIALIZED_FLAG = 0x1;
    private final static int PRIVACY_FLAG = 0x2;
    private final static int PENDING_FLAG = 0x2;
    private final static int ENABLED_FLAG = 0x4;
    private final static int FAILED_FLAG = 0x4;
    private final static int ACTIVE_FLAG = 0x1;
    private final static int PAUSED_FLAG = 0x2;
    // Shared by callers' threads, the handler thread and ReportResultCallback, which reads it
    // through getFlags.
    private final AtomicInteger flags = new AtomicInteger(0);
    // Created lazily by the first RecordData report; it supplies the host, path, base info and the
    // pending event queue.
    private ReportStore store;
    // Read from options in initReporters and null until then; it is used as the Beacon app key and
    // as the tunnel key.
    private String productKey;
    // Comes from the LOOPER option in onCreated, or from the default background looper on the
    // first enqueue. postEvents delivers the upload result on this handler's looper, so it must be
    // set before postEvents runs.
    private Handler handler;

    // Static accessors let the request task, the callback and the posted runnable reach the
    // private store and flags.
    public static ReportStore getStore(ReportComponent reporter) {
        return reporter.store;
    }

    public static AtomicInteger getFlags(ReportComponent reporter) {
        return reporter.flags;
    }

    // Serializes the batch through the store and runs the HTTPS request as a concurrent job. It
    // subscribes the callback on the handler's looper, so failed batches go back to the store on
    // that thread.
    public static void postEvents(ReportComponent reporter, List<ReportEvent> events) {
        SDKJobs jobs = reporter.mBizContext.getComponent(SDKJobs.class);
        SDKNetwork network = reporter.mBizContext.getComponent(SDKNetwork.class);
        byte[] jsonBytes = reporter.store.toBytes(events);
        jobs.newJob(new ReportRequestTask(reporter, network, jsonBytes))
                .subscribe(new ReportResultCallback(reporter, events), reporter.handler.getLooper())
                .postTo(JobWorker.Type.Concurrent);
    }

    @Override
    public void onCreated(SDKContext context) {
        super.onCreated(context);

        BizOptions options = context.getOptions();

        // Resets all three groups before applying options, so bits from an earlier creation do not
        // carry over.
        BitUtils.clearFlags(this.flags, KERNEL_MASK, STATE_MASK, INIT_STATE_MASK);

        Looper looper = options.getValue(SDKReport.Options.Attribute.LOOPER, Looper.class, null);
        if (looper != null) {
            handler = new Handler(looper);
        }

        // The privacy bit later decides, together with logging, whether Beacon collects process
        // info.
        if (options.isEquals(SDKOptions.GlobalOptions.Attribute.PRIVACY_POLICY, boolean.class, Boolean.TRUE)) {
            BitUtils.putFlag(flags, STATE_MASK, PRIVACY_FLAG);
        }

        boolean enableLog = options.getBoolValue(SDKReport.Options.Attribute.OPEN_LOG);
        if (enableLog) {
            BitUtils.putFlag(flags, STATE_MASK, LOG_FLAG);
        }
        // With no KERNEL option both kernels are on, so ReportData goes through BeaconReport and
        // RecordData through the store.
        SDKReport.Kernel[] kernels = context.getOptions()
                .getValue(SDKReport.Options.Attribute.KERNEL,
                        SDKReport.Kernel[].class,
                        new SDKReport.Kernel[]{SDKReport.Kernel.CLS, SDKReport.Kernel.Beacon});
        if (Streams.asList(kernels).contains(SDKReport.Kernel.Beacon)) {
            BitUtils.putFlag(flags, KERNEL_MASK, ENABLED_FLAG);
        }
        if (Streams.asList(kernels).contains(SDKReport.Kernel.CLS)) {
            BitUtils.putFlag(flags, KERNEL_MASK, PRIVACY_FLAG);
        }

        SDKCloudControl cloudControl = context.getComponent(SDKCloudControl.class);
        // The package check is only the default; an enable value in the cloud config entry
        // overrides it when the entry exists.
        boolean remoteEnable = isEnabledForApp();
        Config remoteBeaconConfig = cloudControl.getConfig(
                "base_config", "beacon", "beacon_enable");
        if (remoteBeaconConfig != null) {
            remoteEnable = remoteBeaconConfig.getBoolean("enable", isEnabledForApp());
        }
        if (remoteEnable) {
            BitUtils.putFlag(this.flags, STATE_MASK, ENABLED_FLAG);
        }
        if (enableLog) {
            Log.i(LogTags.REPORT.name(), "灯塔 remoteBeaconEnable:" + remoteEnable);
        }
    }

    // Acts only when the state enabled bit is set; report(ReportData) calls it once, guarded by
    // the init bit.
    private void initReporters(SDKContext context) {
        if (BitUtils.hasFlag(this.flags, STATE_MASK, ENABLED_FLAG)) {
            boolean enableLog = BitUtils.hasFlag(this.flags, STATE_MASK, LOG_FLAG);
            if (enableLog) {
                Log.i(LogTags.REPORT.name(), "灯塔 初始化");
            }
            Context cx = context.getContext();
            BizOptions options = context.getOptions();
            SDKInfo sdkInfo = context.getComponent(SDKInfo.class);
            Map<String, String> extraParams = options.getValue(SDKReport.Options.Attribute.EXTRA_PARAM,
                    HashMap.class, null);

            String channelId = options.getStringValue(SDKOptions.GlobalOptions.Attribute.API_KEY);
            productKey = options.getStringValue(SDKReport.Options.Attribute.PRODUCT_KEY);
            String appVersion = sdkInfo.getSdkVersion();
            String sdkSuid = sdkInfo.getSdkSUID();
            String modelName = sdkInfo.getDeviceModel();

            // A log_enable value from cloud config overrides the local log flag for Beacon only;
            // the state log bit stays as it was.
            Config config = context.getComponent(SDKCloudControl.class).getConfig("base_config", "beacon", "beacon_log_enable");

            boolean logEnable = BitUtils.hasFlag(this.flags, STATE_MASK, LOG_FLAG);
            boolean agreePrivacy = BitUtils.hasFlag(this.flags, STATE_MASK, PRIVACY_FLAG);
            if (config != null) {
                logEnable = config.getBoolean("log_enable", logEnable);
            }

            if (BitUtils.hasFlag(this.flags, KERNEL_MASK, ENABLED_FLAG)) {
                // The normal polling time passed here is 50 * 1000 = 50000.
                BeaconConfig beaconConfig = BeaconConfig.builder()
                        .setAndroidID(sdkSuid)
                        .setModel(modelName)
                        .setNormalPollingTime(50 * 1000L)
                        .build();
                // Process info is collected only when logging is on and privacy has been agreed.
                BeaconReport.getInstance().setCollectProcessInfo(
                        logEnable && agreePrivacy
                );
                BeaconReport.getInstance().setChannelID(channelId);
                BeaconReport.getInstance().setAppVersion(appVersion);
                BeaconReport.getInstance().setUserID(sdkSuid);
                BeaconReport.getInstance().setOstar(
                        sdkInfo.getSdkDUID(),
                        sdkInfo.getSdkDUID()
                );

                HashMap<String, String> additionalParams = new HashMap<String, String>();
                additionalParams.put("map_cm_key", sdkInfo.getSdkApiKey());
                additionalParams.put("cm_userid", sdkInfo.getSdkSUID());
                additionalParams.put("cm_appid", sdkInfo.getAppName());
                additionalParams.put("cm_appver", sdkInfo.getAppVersion());
                additionalParams.put("cm_duid", sdkInfo.getSdkDUID());

                // Extra params are merged last, so a supplied key replaces the SDK value; for
                // example, a given cm_appver overrides the app version.
                if (extraParams != null) {
                    additionalParams.putAll(extraParams);
                }
                BeaconReport.getInstance().setAdditionalParams(additionalParams);
                BeaconReport.getInstance().setLogAble(logEnable);

                try {
                    // A start failure is caught and logged only when logging is on; later events
                    // are still handed to BeaconReport.
                    BeaconReport.getInstance().start(cx, productKey, beaconConfig);
                } catch (BeaconInitException e) {
                    if (logEnable) {
                        Log.e(LogTags.REPORT.name(), "灯塔 启动异常", e);
                    }
                }
            } else {
                // Without the Beacon kernel bit the bridge is used, and its calls do nothing if
                // init rejected the SDK version.
                BeaconBridge.init(cx);
                BeaconBridge.setLogAble(logEnable, logEnable);
                BeaconBridge.registerTunnel(productKey, appVersion, channelId);
            }
        }
    }

    @Override
    public void report(RecordData data) {
        // Only the CLS kernel bit gates this path; the state enabled bit is not checked here.
        if (BitUtils.hasFlag(this.flags, KERNEL_MASK, PRIVACY_FLAG)) {
            if (this.store == null) {
                createStore(mSDKContext);
            }
            ReportStore store = this.store;
            // Nothing is queued when the store is disabled or the data is null.
            if (store != null && store.isEnabled() && data != null) {
                SDKInfo sdkInfo = mBizContext.getComponent(SDKInfo.class);
                ReportEvent.Builder builder = new ReportEvent.Builder(this.store.baseInfo);
                AndroidSystem.NetworkType netType = sdkInfo.getSystemNetType();
                builder.info.netType = netType.name();
                builder.data = data.toJsonModelMap();
                // Realtime records are urgent, so they flush the queue at once instead of waiting
                // for 64.
                enqueueEvent(builder.build(), data.isRealtime());
            }
        }
    }

    @Override
    public void report(ReportData data) {
        // Beacon reporting requires the state enabled bit; without it the event is dropped before
        // any initialization happens.
        if (!BitUtils.hasFlag(this.flags, STATE_MASK, ENABLED_FLAG) || data == null) {
            return;
        }

        if (BitUtils.hasFlag(this.flags, STATE_MASK, LOG_FLAG)) {
            Log.i("SDK", "灯塔 report event code:" + data.code());
        }

        // One-time lazy init on the first accepted event. The init bit is set even when Beacon
        // failed to start, so the start is not attempted again.
        if (!BitUtils.hasFlag(this.flags, INIT_STATE_MASK, INITIALIZED_FLAG)) {
            initReporters(mSDKContext);
            BitUtils.putFlag(this.flags, INIT_STATE_MASK, INITIALIZED_FLAG);
        }

        if (BitUtils.hasFlag(this.flags, KERNEL_MASK, ENABLED_FLAG)) {
            BeaconEvent event = BeaconEvent.builder()
                    .withAppKey(productKey)
                    .withCode(data.code())
                    .withParams(data.params())
                    .withType(data.isRealtime() ? EventType.REALTIME : EventType.NORMAL)
                    .build();
            BeaconReport.getInstance().report(event);
        } else {
            BeaconBridge.reportUserAction(
                    productKey,
                    data.code(),
                    data.params(),
                    data.isRealtime());
        }
    }

    // All store access runs inside the posted runnable, so queue changes stay on the handler's
    // thread.
    private void enqueueEvent(final ReportEvent event, final boolean urgent) {
        if (handler == null) {
            handler = new Handler(SDKAndroidTools.getDefBackgroundLooper());
        }

        handler.post(new Runnable() {
            @Override
            public void run() {
                getStore(ReportComponent.this).addEvent(event);

                // Non-urgent events accumulate until the queue holds 64; for example, the 64th
                // normal event triggers a flush.
                if (!urgent && getStore(ReportComponent.this).eventQueue.size() < 64) {
                    return;
                }

                ReportStore store = getStore(ReportComponent.this);
                List<ReportEvent> events = new ArrayList<ReportEvent>();
                // Takes at most 64 events from the tail of the queue, then empties the queue
                // before posting the batch.
                while (events.size() < 64 && !store.eventQueue.isEmpty()) {
                    events.add(store.eventQueue.pollLast());
                }
                store.eventQueue.clear();
                if (BitUtils.hasFlag(getFlags(ReportComponent.this), STATE_MASK, LOG_FLAG)) {
                    Log.i(LogTags.REPORT.name(), "report eventQueueToArrayBytes...");
                }
                postEvents(ReportComponent.this, events);
            }
        });
    }

    private synchronized void setup(SDKContext context) {
        initReporters(context);
        createStore(context);
    }

    private void uploadEvents(List<ReportEvent> events) {
        SDKJobs jobs = this.mBizContext.getComponent(SDKJobs.class);
        SDKNetwork network = this.mBizContext.getComponent(SDKNetwork.class);
        byte[] jsonBytes = this.store.toBytes(events);
        ReportRequestTask task_pre = new ReportRequestTask(this, network, jsonBytes);
        ReportResultCallback callback = new ReportResultCallback(this, events);
        jobs.newJob(task_pre).subscribe(callback, this.handler.getLooper()).postTo(JobWorker.Type.Concurrent);
    }

    // Returns false only for the two listed package names; a null package name counts as enabled.
    private boolean isEnabledForApp() {
        String packageName = this.mContext.getPackageName();
        if (packageName == null) {
            return true;
        }

        if (packageName.equals("com.example.alpha")) {
            return false;
        }
        if (packageName.equals("com.example.beta")) {
            return false;
        }

        return true;
    }

    @Override
    public void onAttached() {
        super.onAttached();

        ReportStore store = this.store;
        // When queued events remain at attach time, posts an urgent flush so they are sent without
        // waiting for the queue to reach 64.
        if (store != null && store.isEnabled() && !this.store.eventQueue.isEmpty()) {
            enqueueEvent(null, true);
        }

    }

    // Reads host and path from the extra params under cls_host and cls_path, with the literal
    // defaults, and copies the user, app and device fields from SDKInfo. The OS field is prefixed,
    // so system version 12 becomes "Android 12".
    private void createStore(SDKContext context) {
        Map<String, String> extraParams = context.getOptions().getValue(SDKReport.Options.Attribute.EXTRA_PARAM, HashMap.class, new HashMap());
        String clsHost = Streams.singleWhere(extraParams, "cls_host", "logs.example");
        String reportPath = Streams.singleWhere(extraParams, "cls_path", "sdk/log");
        SDKInfo logicInfo = context.getComponent(SDKInfo.class);
        String api_Key = logicInfo.getUserApiKey();
        String api_key2 = logicInfo.getUserApiKey2();
        String appId = logicInfo.getUserAppID();
        String appId2 = logicInfo.getUserAppID2();
        String userId = logicInfo.getUserID();
        String appVersion = logicInfo.getAppVersion();
        String sdkVersion = logicInfo.getSdkVersion();
        String deviceType = logicInfo.getDeviceModel();
        String osVersion = "Android " + logicInfo.getSystemVersion();
        String platformType = logicInfo.getPlatform();

        boolean logEnable = BitUtils.hasFlag(this.flags, STATE_MASK, LOG_FLAG);
        this.store = new ReportStore(
                clsHost,
                reportPath,
                api_Key,
                api_key2,
                appId,
                appId2,
                deviceType,
                userId,
                osVersion,
                appVersion,
                sdkVersion,
                platformType
        );

        // The store's log switch follows the state log bit as it stands when the store is created.
        this.store.logEnabled = logEnable;
    }

}
