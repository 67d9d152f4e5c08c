/*
 * Keeps process-wide app settings in one object; only the mobile number is persisted through
 * StoreManager, while the unit, coordinate-order and theme flags reset on each launch.
 */
package cool.dingstock.running.manager.config

import cool.dingstock.running.base.store.StoreManager
import cool.dingstock.running.config.DRCUnit

object AppConfig {

    var mobile = ""
        get() {
            // While the cached value is empty, every read goes back to the store, until a
            // non-empty number is loaded or saved.
            if (field.isEmpty()) {
                field = StoreManager.getString("mobile")
            }
            return field
        }
        private set

    fun updateMobile(text: String) {
        mobile = text
        StoreManager.save("mobile", mobile)
    }

    fun hasAuthOtherApp(): Boolean {
        return false
    }

    var running_unit_is_mile = false
    var drc_distance_unit = DRCUnit.km

    /**
     * 经纬度显示的反转
     *
     */
    var latFirst = true

    /**
     * APP夜间模式
     *
     */
    var isNightTheme = true


    fun isTransparentStatusBar(): Boolean {
        return false
    }

}
