// Stand-in for com.syraria.nns.proguard.ZmdInitRequester (Umeng U-Sec SDK core): no security
// service exists here, so the init request completes at once.
package com.syraria.nns.proguard;

import android.content.Context;

import com.syraria.nns.zmd.InitCompleteListener;

import java.util.Map;

public class ZmdInitRequester {
    public static void request(Context context, int type, Map<String, String> deviceInfo, InitCompleteListener listener) {
        if (listener != null) {
            listener.initComplete();
        }
    }
}
