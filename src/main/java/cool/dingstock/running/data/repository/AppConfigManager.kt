/*
 * A singleton whose setup hands startup work to ZoneHelper.calculateHrZone.
 */
package cool.dingstock.running.data.repository

object AppConfigManager {

    fun setup(){
        ZoneHelper.calculateHrZone()
    }

}
