/*
 * Gates the start of a device-info request behind checks on the arguments, the calling process and
 * the state of UMConfigure, and keeps a process-wide switch for optional logging. init() returns
 * silently on a null context, an empty appkey or a non-main process. When the UMConfigure class is
 * missing or not yet initialized, init() only calls the listener back. Only after UMConfigure.init
 * has run does it store the application context and appkey in ZmdSettings and pass them to
 * ZmdInitRequester.
 */
package com.syraria.nns.zmd;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.utils.UMUtils;
import com.syraria.nns.proguard.ZmdDeviceInfo;
import com.syraria.nns.proguard.ZmdInitRequester;
import com.syraria.nns.proguard.ZmdSettings;

public class ZmdManager {

    /**
     * Read by init() to decide whether to write the optional log lines; volatile so a value set on
     * one thread is seen by init() on another.
     */
    private static volatile boolean LogEnabled = false;

    private static final String TAG = "UM_ZMD";


    /**
     * 禁用aid收集。
     */
    public static void disableCollectAid() {
        ZmdSettings.disableAid();
    }

    /**
     * 禁用oaid收集。
     */
    public static void disableCollectOaid() {
        ZmdSettings.disableOaid();
    }

    /**
     * U-Sec SDK 初始化
     * @param appkey 开发者appkey
     * @param context Context
     * @param listener InitCompleteListener
     *   !!!必须在UMConfigure.init函数执行之后再调用本函数。
     */
    public static void init(Context context, String appkey, InitCompleteListener listener) {
        if (context == null) {
            Log.e(TAG,"ZmdManager.init(): context为空，请检查传入参数!");
            return;
        }
        if (TextUtils.isEmpty(appkey)) {
            Log.e(TAG,"ZmdManager.init(): appkey为空，请检查传入参数!");
            return;
        }
        // These three early returns never call the listener, unlike the later fallbacks.
        if (!UMUtils.isMainProgress(context)) {
            Log.e(TAG,"ZmdManager.init(): U-Sec SDK必须在主进程中初始化。");
            return;
        }
        if (listener == null && LogEnabled) {
            Log.i(TAG,"ZmdManager.init(): InitCompleteListener 参数未设置.");
        }
        // Any Throwable from the class lookup is swallowed, so init falls through to the status
        // check below.
        try {
            if (ZmdSettings.findClass("com.umeng.commonsdk.UMConfigure") == null) {
                if (LogEnabled) {
                    Log.e(TAG,"ZmdManager.init(): 未发现友盟common SDK，请检查集成步骤是否有误.");
                }
                if (listener != null) {
                    listener.initComplete();
                }
                return;
            }
        } catch (Throwable e) {
            //do nothing
        }
        if (UMConfigure.getInitStatus()) {
            // The requester reads the context back through ZmdSettings.getContext(), so setContext
            // must run before the request line.
            ZmdSettings.setContext(context.getApplicationContext());
            ZmdSettings.setAppKey(appkey);
            // Passes the fixed code 201 and the device info; the listener is handed on here
            // instead of being called.
            ZmdInitRequester.request(ZmdSettings.getContext(), 201, ZmdDeviceInfo.getDeviceInfo(), listener);
        } else {
            if (LogEnabled) {
                Log.e(TAG,"ZmdManager.init(): U-Sec SDK初始化函数必须在UMConfigure.init初始化函数执行之后调用!.");
            }
            if (listener != null) {
                listener.initComplete();
            }
        }
    }

    public static boolean isLogEnabled() {
        return LogEnabled;
    }

    public static void setLogEnabled(boolean LogEnabled) {
        ZmdManager.LogEnabled = LogEnabled;
    }
}
