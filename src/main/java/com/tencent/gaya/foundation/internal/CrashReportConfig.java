/*
 * Holds process-wide crash-report settings in static fields with built-in defaults: on/off
 * switches, two retry delays in milliseconds and, per module key, a list of name fragments.
 * loadConfig replaces them from the SDK's cloud-control config, parsing each module's list from a
 * JSON array string, and then logs the result through logConfig. Until loadConfig runs, or when it
 * returns early, readers see the defaults.
 */
package com.tencent.gaya.foundation.internal;

import android.util.Log;

import com.tencent.gaya.foundation.api.comps.tools.Config;
import com.tencent.gaya.foundation.api.comps.tools.SDKCloudControl;
import com.tencent.gaya.framework.SDKContext;
import com.tencent.gaya.framework.tools.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;

public final class CrashReportConfig {
	/**
	 * Package-private switches, on by default; loadConfig overwrites them from the keys
	 * crash_report_beacon_switch_all, crash_report_bugly and crash_report_buglyqq.
	 */
	static boolean enableReport = true;
	static boolean enableBugly = true;
	static boolean enableBuglyqq = true;
	public static long retryDelay1 = 5000;
	/**
	 * 5000 * 6 = 30000 ms before any cloud config is loaded.
	 */
	public static long retryDelay2 = 5000 * 6;

	static final String MODULE_NAV = "nav";
	static final String MODULE_MAP = "map";
	static final String MODULE_LOC = "loc";
	static final String MODULE_LS = "ls";
	static final String MODULE_TRACK = "track";
	static final String MODULE_BASE = "base";
	static final String MODULE_TTS = "tts";
	static final String MODULE_TENCENT = "tencent";
	static final String MODULE_OTHER = "other";

	/**
	 * Default fragments per module; each array is replaced wholesale when its matching
	 * module_rule_ key holds a non-empty JSON array.
	 */
	static String[] navRules = new String[]{"com.tencent.navix", "libnavicore", "libtxnavengine", "libmapbiz",};
	static String[] mapRules = new String[]{"com.tencent.mapsdk", "com.tencent.tencentmap", "com.tencent.lbssearch", "libtxmapengine", "libtxmapvis", "libtxmapsdk"};
	static String[] locRules = new String[]{"c.t.m", "com.tencent.map.fusionlocation", "com.tencent.map.geolocation", "libtxfusionloc"};
	static String[] lsRules = new String[]{"com.tencent.map.lsdriver", "com.tencent.map.lspassenger", "com.tencent.map.lssupport"};
	static String[] trackRules = new String[]{"com.tencent.trackx"};
	static String[] baseRules = new String[]{"com.tencent.gaya", "libnerdapi", "libmapbase", "libOlRoute", "libplog", "libbase.cr", "libgeos"};
	static String[] ttsRules = new String[]{"libsynthesizer"};
	static String[] tencentRules = new String[]{"tencent"};

	private static final String TAG = "CrashReportConfig";

	/**
	 * Writes every current setting and rule to logcat at debug level, one line per rule; it runs
	 * only at the end of a load that gets that far.
	 */
	private static void logConfig() {
		Log.d(TAG, "enableReport " + enableReport);
		Log.d(TAG, "enableBugly " + enableBugly);
		Log.d(TAG, "enableBuglyqq " + enableBuglyqq);
		Log.d(TAG, "retryDelay1 " + retryDelay1);
		Log.d(TAG, "retryDelay2 " + retryDelay2);

		for (String s : CrashReportConfig.navRules) {
			Log.d(TAG, "RULE_NAV " + s);
		}
		for (String s : CrashReportConfig.mapRules) {
			Log.d(TAG, "RULE_MAP " + s);
		}
		for (String s : CrashReportConfig.locRules) {
			Log.d(TAG, "RULE_LOC " + s);
		}
		for (String s : CrashReportConfig.lsRules) {
			Log.d(TAG, "RULE_LS " + s);
		}
		for (String s : CrashReportConfig.trackRules) {
			Log.d(TAG, "RULE_TRACK " + s);
		}
		for (String s : CrashReportConfig.baseRules) {
			Log.d(TAG, "RULE_BASE " + s);
		}
		for (String s : CrashReportConfig.ttsRules) {
			Log.d(TAG, "RULE_TTS " + s);
		}
		for (String s : CrashReportConfig.tencentRules) {
			Log.d(TAG, "RULE_TENCENT " + s);
		}
	}

	/**
	 * Reads from the SDKCloudControl component; with no such component, nothing changes. Each
	 * getter is passed its own fallback, which for the second delay is 25000 rather than the
	 * field's initial 30000.
	 */
	public static void loadConfig(SDKContext ctx) {
		try {
			SDKCloudControl cloudControl = ctx.getComponent(SDKCloudControl.class);
			if (null == cloudControl) {
				return;
			}
			Config config = cloudControl.getConfig("base_config", "crash_report", "crash_report_config_android");
			enableReport = config.getBoolean("crash_report_beacon_switch_all", true);
			enableBugly = config.getBoolean("crash_report_bugly", true);
			enableBuglyqq = config.getBoolean("crash_report_buglyqq", true);
			retryDelay1 = config.getInt("crash_report_buglyqq_delay_1", 5000);
			retryDelay2 = config.getInt("crash_report_buglyqq_delay_2", 25000);

			// Each module list is parsed in its own try, so malformed JSON for one key is printed
			// and only that list keeps its earlier value. An empty string also keeps it, while []
			// yields an empty list; for example ["libfoo","com.bar"] becomes a two-element array.
			try {
				String moduleRuleStr = config.getString("module_rule_nav", "");
				if (!TextUtils.isEmpty(moduleRuleStr)) {
					JSONArray moduleRuleJSONArray = new JSONArray(moduleRuleStr);
					navRules = new String[moduleRuleJSONArray.length()];
					for (int i = 0; i < moduleRuleJSONArray.length(); i++) {
						navRules[i] = moduleRuleJSONArray.getString(i);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

			try {
				String moduleRuleStr = config.getString("module_rule_map", "");
				if (!TextUtils.isEmpty(moduleRuleStr)) {
					JSONArray moduleRuleJSONArray = new JSONArray(moduleRuleStr);
					mapRules = new String[moduleRuleJSONArray.length()];
					for (int i = 0; i < moduleRuleJSONArray.length(); i++) {
						mapRules[i] = moduleRuleJSONArray.getString(i);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

			try {
				String moduleRuleStr = config.getString("module_rule_loc", "");
				if (!TextUtils.isEmpty(moduleRuleStr)) {
					JSONArray moduleRuleJSONArray = new JSONArray(moduleRuleStr);
					locRules = new String[moduleRuleJSONArray.length()];
					for (int i = 0; i < moduleRuleJSONArray.length(); i++) {
						locRules[i] = moduleRuleJSONArray.getString(i);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

			try {
				String moduleRuleStr = config.getString("module_rule_ls", "");
				if (!TextUtils.isEmpty(moduleRuleStr)) {
					JSONArray moduleRuleJSONArray = new JSONArray(moduleRuleStr);
					lsRules = new String[moduleRuleJSONArray.length()];
					for (int i = 0; i < moduleRuleJSONArray.length(); i++) {
						lsRules[i] = moduleRuleJSONArray.getString(i);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

			try {
				String moduleRuleStr = config.getString("module_rule_track", "");
				if (!TextUtils.isEmpty(moduleRuleStr)) {
					JSONArray moduleRuleJSONArray = new JSONArray(moduleRuleStr);
					trackRules = new String[moduleRuleJSONArray.length()];
					for (int i = 0; i < moduleRuleJSONArray.length(); i++) {
						trackRules[i] = moduleRuleJSONArray.getString(i);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

			try {
				String moduleRuleStr = config.getString("module_rule_base", "");
				if (!TextUtils.isEmpty(moduleRuleStr)) {
					JSONArray moduleRuleJSONArray = new JSONArray(moduleRuleStr);
					baseRules = new String[moduleRuleJSONArray.length()];
					for (int i = 0; i < moduleRuleJSONArray.length(); i++) {
						baseRules[i] = moduleRuleJSONArray.getString(i);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

			try {
				String moduleRuleStr = config.getString("module_rule_tts", "");
				if (!TextUtils.isEmpty(moduleRuleStr)) {
					JSONArray moduleRuleJSONArray = new JSONArray(moduleRuleStr);
					ttsRules = new String[moduleRuleJSONArray.length()];
					for (int i = 0; i < moduleRuleJSONArray.length(); i++) {
						ttsRules[i] = moduleRuleJSONArray.getString(i);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

			try {
				String moduleRuleStr = config.getString("module_rule_tencent", "");
				if (!TextUtils.isEmpty(moduleRuleStr)) {
					JSONArray moduleRuleJSONArray = new JSONArray(moduleRuleStr);
					tencentRules = new String[moduleRuleJSONArray.length()];
					for (int i = 0; i < moduleRuleJSONArray.length(); i++) {
						tencentRules[i] = moduleRuleJSONArray.getString(i);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// Logging happens only after every list is parsed. An exception from the component
			// lookup or the config getters skips it: fields assigned before the failure keep their
			// new values and later ones keep their old ones.
			logConfig();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static final int BASE_INDEX = 0;
}
