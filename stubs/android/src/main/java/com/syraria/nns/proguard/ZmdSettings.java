// Stand-in for com.syraria.nns.proguard.ZmdSettings (Umeng U-Sec SDK core): keeps the context that
// ZmdManager hands it; nothing is collected, so the collection switches have nothing to turn off.
package com.syraria.nns.proguard;

import android.content.Context;

public class ZmdSettings {
    private static Context context;

    public static void disableAid() {
    }

    public static void disableOaid() {
    }

    public static Class<?> findClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    public static void setContext(Context c) {
        context = c;
    }

    public static Context getContext() {
        return context;
    }

    public static void setAppKey(String key) {
    }
}
