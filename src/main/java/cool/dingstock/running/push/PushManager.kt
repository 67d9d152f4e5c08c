/*
 * Registers the app with the Tencent push service and stores the returned token in pushToken. The
 * token stays an empty string until registration succeeds with non-null data, and a failed
 * registration leaves it unchanged.
 */
package cool.dingstock.running.push

import android.content.Context

import com.tencent.android.tpush.XGIOperateCallback
import com.tencent.android.tpush.XGPushConfig
import com.tencent.android.tpush.XGPushManager

object PushManager {
    var pushToken = ""

    fun setup(applicationContext: Context){
        XGPushConfig.enableDebug(applicationContext, false)
        XGPushManager.registerPush(applicationContext, object : XGIOperateCallback {
            override fun onSuccess(data: Any?, flag: Int) {
                if (data != null) {
                    pushToken = data.toString()
                }
            }

            override fun onFail(data: Any?, errCode: Int, msg: String?) {
            }
        })
    }
}
