// Stand-in for com.tencent.android.tpush.XGPushConfig (Tencent TPNS push SDK): holds the debug switch.
package com.tencent.android.tpush;

import android.content.Context;

public class XGPushConfig {
    private static boolean debug;

    public static void enableDebug(Context context, boolean debug) {
        XGPushConfig.debug = debug;
    }
}
