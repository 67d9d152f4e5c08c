package cool.dingstock.running.route.handler

import android.content.Context
import android.content.Intent
import android.net.Uri
import cool.dingstock.running.common.ToastUtil

/**
 * Opens a mini-program link: hands it to the WeChat app when one is installed; no mini-program
 * SDK is linked here.
 */
object MiniRouter {
    private const val WECHAT_PACKAGE = "com.tencent.mm"

    fun openMiNi(context: Context, uri: Uri) {
        val launch = context.packageManager.getLaunchIntentForPackage(WECHAT_PACKAGE)
        if (launch == null) {
            ToastUtil.shortMsg("未安装微信")
            return
        }
        launch.data = uri
        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(launch)
    }
}
