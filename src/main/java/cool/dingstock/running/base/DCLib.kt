package cool.dingstock.running.base

import android.app.Application
import cool.dingstock.running.base.store.StoreManager
import rh.a_2

object DCLib {
    lateinit var application: Application

    /**
     * Call once before any StoreManager use or read of application; lateinit properties throw
     * until set.
     */
    fun setup(app: Application) {
        application = app
        StoreManager.setup(app)
        a_2.a.b(application)
    }
}
