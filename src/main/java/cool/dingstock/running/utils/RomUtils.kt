/*
 * Device brand lookups from Build, including a case-insensitive test against one brand name.
 */
package cool.dingstock.running.utils

import android.os.Build

object RomUtils {
    fun getBrand(): String = Build.BRAND ?: ""

    fun checkIsHuaweiRom(): Boolean =
        Build.MANUFACTURER.equals("HUAWEI", ignoreCase = true) || Build.BRAND.equals("HUAWEI", ignoreCase = true)
}
