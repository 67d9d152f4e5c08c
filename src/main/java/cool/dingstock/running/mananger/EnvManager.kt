/*
 * Saves a chosen app environment in StoreManager under "env", as 1 for Release and 0 for anything
 * else, while getEnv answers Release.
 */
package cool.dingstock.running.mananger

import cool.dingstock.running.base.delegate.AppEnv
import cool.dingstock.running.base.delegate.EnvDelegate
import cool.dingstock.running.base.store.StoreManager

object EnvManager : EnvDelegate {

    override fun getEnv(): AppEnv {
        return AppEnv.Release
    }

    private var currentEnv = AppEnv.Release

    // 读取本地保存的环境，1 为正式环境
    private fun getCurrentEnv(): AppEnv {
        // With nothing stored, the default 1 reads as Release, and any other stored value reads as
        // Debug.
        val pos = StoreManager.getInt("env", 1)
        return when (pos) {
            1 -> AppEnv.Release
            else -> AppEnv.Debug
        }
    }

    override fun switchEnv(appEnv: AppEnv) {
        currentEnv = appEnv
        when (appEnv) {
            AppEnv.Release -> StoreManager.save("env", 1)
            else -> StoreManager.save("env", 0)
        }
    }

}
