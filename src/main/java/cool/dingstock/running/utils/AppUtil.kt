/*
 * App and system version helpers, including a check of the installed version name against a
 * required minimum.
 */
package cool.dingstock.running.utils

import android.content.Context
import android.os.Build
import androidx.core.content.pm.PackageInfoCompat
import cool.dingstock.running.base.DCLib

object AppUtil {

    fun getAppVersionName(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

    fun getAppVersionCode(context: Context): Long =
        PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0))

    /**
     * Renames the getter on the JVM, where it would otherwise clash with getAndroidVersion().
     */
    @get:JvmName("androidVersionValue")
    val androidVersion: String
        get() = Build.VERSION.RELEASE ?: ""

    fun getAndroidVersion(): String = androidVersion

    /** True when this app's version name is below [minVersion] (dotted numbers, e.g. "1.2.10"). */
    fun needUpdateApp(minVersion: String): Boolean =
        compareVersion(getAppVersionName(DCLib.application), minVersion) < 0

    /**
     * Compares the versions part by part as numbers, and missing or non-numeric parts count as 0.
     * So "1.2" equals "1.2.0", and "1.2.10" is below "1.10" because 2 < 10.
     */
    private fun compareVersion(a: String, b: String): Int {
        val x = a.split(".").map { it.trim().toIntOrNull() ?: 0 }
        val y = b.split(".").map { it.trim().toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(x.size, y.size)) {
            val c = x.getOrElse(i) { 0 }.compareTo(y.getOrElse(i) { 0 })
            if (c != 0) return c
        }
        return 0
    }
}
