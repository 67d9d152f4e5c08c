/*
 * Holds the Application; setup must run first, storing it and initialising StoreManager and
 * ToastUtil with it.
 */
package cool.dingstock.running.base

import android.app.Application
import cool.dingstock.running.base.store.StoreManager
import cool.dingstock.running.web.utils.ToastUtil

object DCLib {
    lateinit var application: Application

    fun setup(app: Application) {
        application = app
        StoreManager.setup(app)
        ToastUtil.init(application)
    }
}
