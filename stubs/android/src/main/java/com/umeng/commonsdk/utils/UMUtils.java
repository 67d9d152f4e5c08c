// Stand-in for com.umeng.commonsdk.utils.UMUtils (Umeng common SDK).
package com.umeng.commonsdk.utils;

import android.app.Application;
import android.content.Context;

public class UMUtils {
    /** True when called in the app's main process (the process named after the package). */
    public static boolean isMainProgress(Context context) {
        String name = Application.getProcessName();
        return name == null || name.equals(context.getPackageName());
    }
}
