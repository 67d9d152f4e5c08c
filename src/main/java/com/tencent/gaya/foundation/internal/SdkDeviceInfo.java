/*
 * Collects device and app identity for one SDK context: a device id and an SDK id kept in
 * file-backed preferences, screen size, app label, package name, version strings and the API key.
 * Each getter computes its value once and caches it in an instance field, or for screenSize and
 * duid in a static field shared by all instances. The device id, SDK id and screen size return an
 * empty string without caching while the privacy option is not accepted. Both ids are first looked
 * for in an older preference file; if found, they are moved into "tmosdk_infos" and the older file
 * is deleted.
 */
package com.tencent.gaya.foundation.internal;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;
import android.util.Log;

import com.tencent.gaya.foundation.api.comps.models.SDKInfo;
import com.tencent.gaya.foundation.api.comps.tools.SDKAndroidTools;
import com.tencent.gaya.foundation.api.comps.tools.SDKFileFinder;
import com.tencent.gaya.foundation.api.comps.tools.SDKFunc;
import com.tencent.gaya.foundation.api.comps.tools.files.FileSharePrefer;
import com.tencent.gaya.framework.BizOptions;
import com.tencent.gaya.framework.SDKContext;
import com.tencent.gaya.framework.SDKOptions;
import com.tencent.gaya.framework.tools.Streams;
import com.tencent.gaya.framework.tools.TextUtils;

import java.net.URLEncoder;

/**
 * Android设备信息实现
 */
@SuppressWarnings("WeakerAccess")
public final class SdkDeviceInfo {

    public static String defaultValue = "";

    /**
     * All four are taken from the SDKContext in the constructor, and the SDKFileFinder and SDKFunc
     * lookups also go through sdkContext.
     */
    public final SDKContext sdkContext;
    public final int bizId;
    public final Context context;
    public final BizOptions options;
    /**
     * Source of the device id when none is stored; getDuid uses its synchronous or its
     * asynchronous fetch.
     */
    public final OaidFetcher duidProvider = new OaidFetcher();

    /**
     * Static, so once any instance computes them, every instance in the process returns the same
     * value.
     */
    public static String screenSize;
    public static String duid;

    public String apiKeyCache = null,
            debugNameCache = null,
            extraInfo = null;
    public String packageName;
    public String suid;
    /**
     * Invoked by getDuid or onDuidFetched with a fetched or stored device id, even an empty fetch
     * result; it is not invoked when the id is migrated from the older file or already cached.
     */
    public Streams.Callback callback;

    /**
     * -1 marks a dimension not yet read; the constructor sets both to it.
     */
    public int screenWidth, screenHeight;
    public int cacheSeq = -1;
    public int[] pixelSizes;
    public static float density = -1.0f;
    public String appName, mapApiKey;

    public SdkDeviceInfo(com.tencent.gaya.framework.SDKContext sdkContext) {
        this.bizId = sdkContext.getBizId();
        this.sdkContext = sdkContext;
        this.context = sdkContext.getContext();
        this.options = sdkContext.getOptions();
        screenWidth = -1;
        screenHeight = -1;
    }


    public static String getSdkType() {
        return "androidsdk";
    }

    /**
     * Ignores a null or empty id so a failed fetch never overwrites a stored one; otherwise it
     * persists the id and updates the shared static.
     */
    public static void saveDuid(FileSharePrefer prefer, String duid) {
        if (!TextUtils.isEmpty(duid)) {
            prefer.saveShareValue("key_duid", duid);
            SdkDeviceInfo.duid = duid;
        }
    }

    public String sdkVersionInfo;

    /**
     * Example, with privacy accepted and nothing cached: if neither file holds a value and sync is
     * true, the fetched id is saved under "key_duid" and returned. With sync false, the fetch
     * finishes later through onDuidFetched, so this call returns null and a later call returns the
     * saved id.
     */
    public final String getDuid(boolean sync) {
        if (!isPrivacyAccepted()) {
            return "";
        }
        if (duid == null) {
            SDKFileFinder finder = sdkContext.getComponent(SDKFileFinder.class);
            FileSharePrefer txlbs_prefers = finder.getFileSharePrefer("txlbs_duid");
            FileSharePrefer prefers = finder.getFileSharePrefer("tmosdk_infos");
            String oldId = txlbs_prefers.getShareValue("txlbs_key_duid");
            if (!TextUtils.isEmpty(oldId)) {
                //如果是之前版本已有值
                duid = oldId;
                prefers.saveShareValue("key_duid", duid);
                txlbs_prefers.deleteShare(context);
            } else {
                String savedId = prefers.getShareValue("key_duid");
                if (TextUtils.isEmpty(savedId)) {
                    //如果新版本没有值, 获取oaid, 如果是同步则直接返回, 异步则直到获取值
                    if (sync) {
                        // The lambda given to the synchronous fetch saves through saveDuid, which
                        // also ignores empty values.
                        String oaid = duidProvider.fetchOaidSync(context, oaid1 -> saveDuid(prefers, oaid1));
                        if (!TextUtils.isEmpty(oaid)) {
                            prefers.saveShareValue("key_duid", oaid);
                            duid = oaid;
                        }
                        // The callback receives the raw fetch result even when it is empty.
                        if (callback != null) callback.callback(oaid);
                    } else {
                        duidProvider.fetchOaid(context, oaid -> onDuidFetched(prefers, oaid));
                    }
                } else {
                    duid = savedId;
                    if (callback != null) {
                        callback.callback(savedId);
                    }
                }
            }
        }
        return duid;
    }

    /**
     * Completion path of the asynchronous fetch: it stores a non-empty id and always notifies the
     * callback.
     */
    public final void onDuidFetched(FileSharePrefer prefers, String oaid) {
        if (!TextUtils.isEmpty(oaid)) {
            prefers.saveShareValue("key_duid", oaid);
            duid = oaid;
        }
        if (callback != null) callback.callback(oaid);
    }

    public final boolean isPrivacyAccepted() {
        return options.getBoolValue(SDKOptions.GlobalOptions.Attribute.PRIVACY_POLICY);
    }

    /**
     * Example: a 1080 by 2340 display yields "1080*2340". If reading the metrics throws, the empty
     * string is cached in the static field and returned from then on.
     */
    public final String getScreenSize() {
        if (!isPrivacyAccepted()) return "";
        if (screenSize == null) {
            String ss = "";
            try {
                DisplayMetrics dm = context.getResources().getDisplayMetrics();
                ss = dm.widthPixels + "*" + dm.heightPixels;
            } catch (Exception ignore) {
            }
            screenSize = ss;
        }
        return screenSize;
    }

    /**
     * The label is URL-encoded as UTF-8, so "My App" becomes "My+App"; an unknown package uses a
     * fallback label, and an encoding failure caches an empty string.
     */
    public final String getAppName() {
        if (appName == null) {
            PackageManager pm = context.getPackageManager();
            CharSequence an;
            PackageItemInfo ai;
            try {
                ai = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                ai = null;
            }
            an = (ai != null) ? ai.loadLabel(pm) : "can't find app name";
            String enAn = "";
            try {
                enAn = URLEncoder.encode(an.toString(), "utf-8");
            } catch (Exception ignore) {
            }
            appName = enAn;
        }
        return appName;
    }

    public final String getPackageName() {
        if (packageName == null) {
            packageName = context.getPackageName();
        }
        return packageName;
    }

    public String versionName = null;

    /**
     * Lookup order is the cached value, the VERSION_NAME option, then a metadata entry whose name
     * ends in "_7" when bizId is 7 and has no suffix when bizId is 0. The result is compared with
     * the MIN_SDK_VERSION option (default "1.0.0"); a warning is logged when the helper reports it
     * lower, and the value is returned either way.
     */
    public final String getVersionName() {
        if (!TextUtils.isEmpty(versionName)) {
            return versionName;
        }
        versionName = options.getStringValue(SDKInfo.Options.Attribute.VERSION_NAME);
        if (!TextUtils.isEmpty(versionName)) {
            return versionName;
        }
        String bizVersionName = options.getStringValue(BizOptions.Attribute.MIN_SDK_VERSION, "1.0.0");

        versionName = sdkContext.getComponent(SDKFunc.class)
                .readMetaData(bizId != 0 ? "TMOSDK_Version_Name_" + bizId :
                        "TMOSDK_Version_Name");

        if (SDKAndroidTools.ApiLevelUtil.compareLowThanTarget(versionName, bizVersionName, 3)) {
            Log.w("SDK.FDA.INFO", "当前版本[" + versionName + "]低于最低版本[" + bizVersionName + "]的限制，请及时更新版本");
        }
        return versionName;
    }

    /**
     * Joins the app's versionName and versionCode with a dot, so "2.1" and 21 give "2.1.21"; a
     * lookup failure caches an empty string.
     */
    public final String getFullVersion() {
        if (sdkVersionInfo == null) {
            String vn = "";
            try {
                PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                vn = pi.versionName + "." + pi.versionCode;
            } catch (Exception e) {
                e.printStackTrace();
            }
            sdkVersionInfo = vn;
        }
        return sdkVersionInfo;
    }

    /**
     * The API_KEY option wins when set; otherwise the metadata value is read once into mapApiKey
     * and reused. An option equal to that cached value takes the same path and returns it.
     */
    public final String getApiKey() {
        String key = options.getStringValue(SDKOptions.GlobalOptions.Attribute.API_KEY);
        if (TextUtils.isEmpty(key) || key.equals(mapApiKey)) {
            if (mapApiKey == null) {
                mapApiKey = sdkContext.getComponent(SDKFunc.class).readMetaData("TencentMapSDK");
            }
            key = mapApiKey;
        }
        return key;
    }

    /**
     * Read from display metrics on the first call only, so later size changes are not picked up.
     */
    public final int getScreenWidth() {
        if (screenWidth == -1) {
            Context context = this.context;
            screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        }
        return screenWidth;
    }

    public final int getScreenHeight() {
        if (screenHeight == -1) {
            Context context = this.context;
            screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        }
        return screenHeight;
    }

    /**
     * Same migration as getDuid: an id from the older file is copied under "key_suid" and the
     * older file deleted. Otherwise a stored id is reused, and when none exists, a new one from
     * SDKFunc.uuid is saved so the id persists across runs.
     */
    public final String getSuid() {
        if (!isPrivacyAccepted()) {
            return "";
        }
        if (suid == null) {
            SDKFileFinder finder = sdkContext.getComponent(SDKFileFinder.class);
            FileSharePrefer txlbs_prefers = finder.getFileSharePrefer("txlbs_suid");
            FileSharePrefer prefers = finder.getFileSharePrefer("tmosdk_infos");
            String oldId = txlbs_prefers.getShareValue("txlbs_key_suid");
            if (!TextUtils.isEmpty(oldId)) {
                //如果是之前版本已有值
                suid = oldId;
                prefers.saveShareValue("key_suid", suid);
                txlbs_prefers.deleteShare(context);
            } else {
                // This local shadows the field and is copied to this.suid at the end of the
                // branch.
                String suid = prefers.getShareValue("key_suid");
                if (TextUtils.isEmpty(suid)) {
                    //如果新版本没有值, 则生成并保存
                    suid = sdkContext.getComponent(SDKFunc.class).uuid();
                    prefers.saveShareValue("key_suid", suid);
                }
                this.suid = suid;
            }
        }
        return suid;
    }
}
