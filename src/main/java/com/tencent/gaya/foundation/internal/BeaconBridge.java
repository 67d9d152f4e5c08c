/*
 * Wraps the Beacon UserAction API in static methods that do nothing, or return an empty string or
 * false, until init has confirmed the SDK is usable. init checks that the UserAction class can be
 * loaded and reads the SDK version, using reflection when the direct call throws. It sets the
 * shared initialized flag only when that version is at least 3.1.2. Every other method reads that
 * flag first, so init must run before setLogAble, registerTunnel or reportUserAction can reach the
 * SDK. isVersionAtLeast and leadingNumber supply the numeric version comparison.
 */
package com.tencent.gaya.foundation.internal;

import android.content.Context;

import com.tencent.tmsbeacon.event.UserAction;
import com.tencent.tmsbeacon.event.open.BeaconInitException;
import com.tencent.tmsbeacon.upload.InitHandleListener;
import com.tencent.tmsbeacon.upload.TunnelInfo;
import com.tencent.tmsbeacon.upload.UploadHandleListener;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.Map;

public final class BeaconBridge {

    // ---------------------------------------------------------------------------------------------
    // beacon sdk path: "com.tencent.tmsbeacon.event.UserAction"
    // ---------------------------------------------------------------------------------------------

    private final static String PATH_BEACON_USER_ACTION = "com.tencent.tmsbeacon.event.UserAction";
    /**
     * Version text found by init, either directly or by reflection; it stays null when neither
     * route produced a value.
     */
    private static String sdkVersion;
    /**
     * Set to true only by init after the version check passes and never cleared here; each wrapper
     * checks it before touching UserAction.
     */
    private static boolean initialized;

    private static String getSdkVersion() {
        if (!initialized) {
            return "";
        }
        return UserAction.getSDKVersion();
    }

    private static void doUploadRecords() {
        if (!initialized) {
            return;
        }
        UserAction.doUploadRecords();
    }

    private static void setAppKey(String key) {
        if (!initialized) {
            return;
        }
        UserAction.setAppKey(key);
    }

    /**
     * A repeated call resets sdkVersion to null and recomputes it, but a failing check does not
     * clear an initialized flag set by an earlier call.
     */
    public static void init(Context cx) {
        try {
            // Throws ClassNotFoundException when the Beacon class cannot be loaded, which skips
            // the version check and leaves initialized unchanged.
            Class.forName(PATH_BEACON_USER_ACTION);
            sdkVersion = null;
            try {
                // When this direct call succeeds, the reflection branch below is skipped.
                sdkVersion = UserAction.getSDKVersion();
            } catch (Exception e) {
                e.printStackTrace();
                // 从异常信息中解析出类名和方法名，反射读取版本号
                try {
                    // The fallback expects the exception text to hold a qualified method reference
                    // that starts at "com" and ends before "(". It splits that at the last dot, so
                    // "com.x.Y.getV(" gives class com.x.Y and method getV. Any parsing or
                    // reflection failure is caught below and leaves sdkVersion null.
                    String message = e.getMessage();
                    String clsStr = message.substring(message.indexOf("com"), message.indexOf("("));
                    String clsName = clsStr.substring(0, clsStr.lastIndexOf('.'));
                    String clsFuncName = clsStr.substring(clsStr.lastIndexOf('.') + 1);
                    Class<?> cls = Class.forName(clsName);

                    Object instance;
                    try {
                        // First tries a public constructor that takes a Context, to get the
                        // instance the version method is called on.
                        Constructor<?> constructor = cls.getConstructor(Context.class);
                        constructor.setAccessible(true);
                        instance = constructor.newInstance(cx);
                    } catch (Exception ex) {
                        // If the constructor route throws, it invokes the declared static method a
                        // with the Context and uses its return value as the instance.
                        Method method = cls.getDeclaredMethod("a", Context.class);
                        instance = method.invoke(null, cx);
                    }
                    // The parsed method name is called with no arguments on that instance, and the
                    // result is cast to String.
                    sdkVersion = (String) cls.getMethod(clsFuncName).invoke(instance);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            // A null version, as when both routes failed, keeps the bridge uninitialized. For
            // example "3.1.10" passes against 3.1.2, while "3.1" fails because its missing third
            // part counts as 0.
            if (sdkVersion != null && isVersionAtLeast(sdkVersion, "3.1.2")) {
                initialized = true;
            }
        } catch (ClassNotFoundException ex) {
            ex.printStackTrace();
        }

    }

    private static void initUserAction(Context cx) {
        if (!initialized) {
            return;
        }
        try {
            UserAction.initUserAction(cx);
        } catch (BeaconInitException e) {
            e.printStackTrace();
        }
    }

    private static void setReportDomain(String domain, String reportLog) {
        if (!initialized) {
            return;
        }
        UserAction.setReportDomain(domain, reportLog);
    }

    private static void initUserActionWithMode(Context cx, boolean enableBackground) {
        if (!initialized) {
            return;
        }
        try {
            UserAction.initUserAction(cx, enableBackground);
        } catch (BeaconInitException e) {
            e.printStackTrace();
        }
    }

    private static void onPageOut(String pageTag) {
        if (!initialized) {
            return;
        }
        UserAction.onPageOut(pageTag);
    }

    private static void initUserActionWithTimeout(Context cx, boolean enableListener, long extinctTimeout) {
        if (!initialized) {
            return;
        }
        try {
            UserAction.initUserAction(cx, enableListener, extinctTimeout);
        } catch (BeaconInitException e) {
            e.printStackTrace();
        }
    }

    private static void setUserIdWithType(String userId, String type) {
        if (!initialized) {
            return;
        }
        UserAction.setUserID(userId, type);
    }

    private static void initUserActionWithListeners(Context cx, boolean enableLog, long timeout, InitHandleListener initListener, UploadHandleListener uploadListener) {
        if (!initialized) {
            return;
        }
        try {
            UserAction.initUserAction(cx, enableLog, timeout, initListener, uploadListener);
        } catch (BeaconInitException e) {
            e.printStackTrace();
        }
    }

    private static void flushObjectsToDb(boolean fv) {
        if (!initialized) {
            return;
        }
        UserAction.flushObjectsToDB(fv);
    }

    private static void onPageIn(String pageTag) {
        if (!initialized) {
            return;
        }
        UserAction.onPageIn(pageTag);
    }

    /**
     * Forwards to the tunnel-based UserAction call with false as the last argument; before a
     * successful init the event is dropped silently.
     */
    public static void reportUserAction(String key, String type, Map<String, String> params, boolean isImmediately) {
        if (!initialized) {
            return;
        }
        UserAction.onUserActionToTunnel(key, type, params, isImmediately, false);
    }

    /**
     * Wraps the three strings into a TunnelInfo in the given order; ReportComponent passes the
     * product key, app version and channel id.
     */
    public static void registerTunnel(String key, String serviceName, String entityid) {
        if (!initialized) {
            return;
        }
        UserAction.registerTunnel(new TunnelInfo(key, serviceName, entityid));
    }

    private static void reportUserActionToTunnel(String key, String type, boolean isForeground, long extinctTimeout, long extinctSuffix, Map<String, String> params, boolean isImmediately, boolean slowRequest) {
        if (!initialized) {
            return;
        }
        UserAction.onUserActionToTunnel(key, type, isForeground, extinctTimeout, extinctSuffix, params, isImmediately, slowRequest);
    }

    private static void setAdditionalInfoFor(String key, Map<String, String> params) {
        if (!initialized) {
            return;
        }
        UserAction.setAdditionalInfo(key, params);
    }

    private static void setAdditionalInfo(Map<String, String> params) {
        if (!initialized) {
            return;
        }
        UserAction.setAdditionalInfo(params);
    }

    private static void setUploadMode(boolean isEnd) {
        if (!initialized) {
            return;
        }
        UserAction.setUploadMode(isEnd);
    }

    /**
     * ReportComponent calls this right after init, passing the same value for both flags.
     */
    public static void setLogAble(boolean enable, boolean isConsolePrint) {
        if (!initialized) {
            return;
        }
        UserAction.setLogAble(enable, isConsolePrint);
    }

    /**
     * Compares the dot-separated parts numerically, by the leading digits of each part, treating
     * missing parts as 0. current must not be null.
     */
    private static boolean isVersionAtLeast(String current, String comp) {
        String[] a = current.split("\\.");
        String[] b = comp.split("\\.");
        // Walks up to the length of the longer part list, and the first part that differs decides:
        // "3.2.0" against "3.1.2" stops at index 1 and returns true because 2 > 1.
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? leadingNumber(a[i]) : 0;
            int y = i < b.length ? leadingNumber(b[i]) : 0;
            if (x != y) {
                return x > y;
            }
        }
        return true;
    }

    /**
     * Builds the value of the digits at the start of part and stops at the first non-digit, so
     * "12rc" gives 12 and "rc1" gives 0.
     */
    private static int leadingNumber(String part) {
        int n = 0;
        for (int i = 0; i < part.length() && Character.isDigit(part.charAt(i)); i++) {
            n = n * 10 + (part.charAt(i) - '0');
        }
        return n;
    }

    private static boolean onUserAction(String eventCode, boolean isRealTime, long p2, long p3, Map<String,String> params, boolean isAdd) {
        if (!initialized) {
            return false;
        }
        return UserAction.onUserAction(eventCode, isRealTime, p2, p3, params, isAdd);
    }

    private static boolean onUserActionWithFlag(String eventCode, boolean isRealTime, long p2, long p3, Map<String,String> params, boolean isAdd, boolean flag) {
        if (!initialized) {
            return false;
        }
        return UserAction.onUserAction(eventCode, isRealTime, p2, p3, params, isAdd, flag);
    }

    private static boolean loginEvent(boolean isSuccess, long p2, Map<String,String> params) {
        if (!initialized) {
            return false;
        }
        return UserAction.loginEvent(isSuccess, p2, params);
    }

    private static void setOmgId(String omgId) {
        if (!initialized) {
            return;
        }
        if (isVersionAtLeast(UserAction.getSDKVersion(), "3.2.0")) {
            UserAction.setOmgId(omgId);
        }
    }

    private static void setAppVersion(String appVersion) {
        if (!initialized) {
            return;
        }
        UserAction.setAppVersion(appVersion);
    }

    private static void setChannelId(String channelId) {
        if (!initialized) {
            return;
        }
        UserAction.setChannelID(channelId);
    }

    private static void setUserId(String userId) {
        if (!initialized) {
            return;
        }
        UserAction.setUserID(userId);
    }

    private static void setQq(String qq) {
        if (!initialized) {
            return;
        }
        UserAction.setQQ(qq);
    }

    private static String getCloudParams(String key) {
        if (!initialized) {
            return "";
        }
        return UserAction.getCloudParas(key);
    }
}
