/*
 * Contract for switching to and reading the current AppEnv.
 */
package cool.dingstock.running.base.delegate

interface EnvDelegate {

    fun switchEnv(appEnv: AppEnv)

    fun getEnv(): AppEnv
}
