// Stand-in for com.umeng.commonsdk.UMConfigure (Umeng common analytics SDK): no analytics is sent;
// init only records that it ran.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private static volatile boolean initDone;

    public static void setLogEnabled(boolean enabled) {
    }

    public static void preInit(Context context, String appKey, String channel) {
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        initDone = true;
    }

    public static boolean getInitStatus() {
        return initDone;
    }
}
