/*
 * Turns an incoming intent into navigation for the activity that owns it. dispatcherUrl logs the
 * intent, then handRoute checks the intent, its data Uri and its data string. If any of these is
 * missing or empty, control goes to emptyRouteJump; otherwise dispatchRouter forwards the whole
 * string. Every path ends by finishing the owning activity.
 */
package cool.dingstock.running.ui.scheme

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import cool.dingstock.running.common.route.AppRoute
import cool.dingstock.running.mananger.ActivityManager
import cool.dingstock.running.ui.main.MainActivity
import cool.dingstock.running.utils.Log

/**
 * 通用的处理deep link的类
 */
class DeepLinkHelper(val context: Activity) {
    fun dispatcherUrl(intent: Intent) {
        val ubi = intent.data
        if (ubi != null) {
            Log.d(ActivityScheme.TAG, "ulink Install ${intent.extras}")
        }
        handRoute(intent)
    }

    private fun handRoute(intent: Intent?) {
        if (intent == null) {
            emptyRouteJump()
            return
        }
        // The Elvis return ends the method right after the empty-route jump when there is no data
        // Uri.
        intent.data ?: return emptyRouteJump()
        val dataString = intent.dataString
        //从url中获取的数据里用来跳转的uri
        if (dataString.isNullOrEmpty()) {
            emptyRouteJump()
        } else {
            dispatchRouter(dataString)
        }
    }

    /**
     * The whole link is passed on unparsed under "push_notification_url" to the home tab route.
     */
    private fun dispatchRouter(dataString: String) {
        val bundle = Bundle()
        bundle.putString("push_notification_url", dataString)
        AppRoute.startApp("https://running.dingstock.net/home/tab", bundle = bundle)
        context.finish()
    }

    private fun emptyRouteJump() {
        // When the activity manager reports a non-empty list for this context, nothing new is
        // started and the activity only closes.
        if (!ActivityManager.getInstance().isActivityListEmpty(context)) {
            context.finish()
            return
        }
        //直接用户点击打开App而不是从deep linking跳转，直接打开首页
        val intent = Intent(context, MainActivity::class.java)
        context.startActivity(intent)
        context.finish()
    }
}
