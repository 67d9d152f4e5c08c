package cool.dingstock.running.app

import android.app.Application
import com.syraria.nns.zmd.InitCompleteListener
import com.syraria.nns.zmd.ZmdManager
import cool.dingstock.running.core.location.DrcLocationManager
import cool.dingstock.running.utils.Log

/** The libraries that may start only once the user has agreed to the privacy policy. */
object AppStarter {
    private const val TAG = "AppStarter"

    fun initLibAfterAgreePrivacy(application: Application) {
        // 同意隐私政策之后才开始获取定位
        DrcLocationManager.instance.setup(application)
        ZmdManager.setLogEnabled(false)
        ZmdManager.init(application, "YOUR_UMENG_APP_KEY", object : InitCompleteListener {
            override fun initComplete() {
                Log.i(TAG, "initComplete")
            }
        })
    }
}
