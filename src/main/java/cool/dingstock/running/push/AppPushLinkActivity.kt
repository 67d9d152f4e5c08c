/*
 * Turns an incoming link intent into an in-app navigation target. onCreate and onNewIntent both
 * call goLink, which reads the activity's current intent and hands a route or URL to
 * navigateToPath. Links marked as Umeng links are resolved asynchronously through MobclickLink,
 * while other links are read from their query parameters. navigateToPath either navigates from the
 * top existing activity or starts the splash activity with the link as an extra, then finishes
 * this activity.
 */
package cool.dingstock.running.push

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils

import androidx.appcompat.app.AppCompatActivity

import com.umeng.umlink.MobclickLink
import com.umeng.umlink.UMLinkListener

import cool.dingstock.running.mananger.ActivityManager
import cool.dingstock.running.route.DcRouter
import cool.dingstock.running.utils.Log

import java.util.HashMap

class AppPushLinkActivity : AppCompatActivity() {
    private fun goLink() {
        Log.d("AppPushLinkActivity", "onNewIntent: $${intent?.data}")
        val intent = intent
        when {
            intent == null || intent.data == null -> {
                finish()
                return
            }

            // Links carrying the "_sdk_=umeng" marker are resolved by the Umeng SDK. Its onLink
            // callback supplies a parameter map whose "route" entry becomes the target; a missing
            // or empty route finishes the activity instead.
            intent.data.toString().contains("_sdk_=umeng") -> {
                MobclickLink.handleUMLinkURI(this, intent.data, object : UMLinkListener {
                    override fun onInstall(p0: HashMap<String, String>?, p1: Uri?) {

                    }

                    override fun onError(p0: String?) {
                        finish()
                    }

                    override fun onLink(p0: String?, map: HashMap<String, String>?) {
                        val route = map?.get("route")
                        if (route.isNullOrEmpty()) {
                            finish()
                            return
                        }
                        navigateToPath(route)
                    }
                })
            }

            else -> {
                val uri = intent.dataString?.let { Uri.parse(it) }
                var targetUrl: String? = uri?.getQueryParameter("url")
                if (targetUrl.isNullOrEmpty()) {
                    targetUrl = uri?.getQueryParameter("link")
                }
                if (targetUrl.isNullOrEmpty()) {
                    finish()
                    return
                }
                if (targetUrl.startsWith("www")) {
                    targetUrl = "https://$targetUrl"
                }
                navigateToPath(targetUrl)
            }
        }

    }

    private fun navigateToPath(linkUrl: String?) {
        // When other activities are alive, DcRouter navigates from the top one. Otherwise the link
        // travels to StarterActivity under the "push_notification_url" extra. That activity is
        // named by a string, so renaming it breaks this path without a compile error.
        if (!ActivityManager.instance.isActivityListEmpty(this)) {
            if (!TextUtils.isEmpty(linkUrl)) {
                // An empty link skips navigation, but the activity still finishes.
                DcRouter(ActivityManager.instance.topActivity).navigate(Uri.parse(linkUrl))
            }
            finish()
        } else {
            val intent = Intent()
            intent.setClassName(this, "cool.dingstock.running.ui.splash.StarterActivity")
            intent.putExtra("push_notification_url", linkUrl)
            startActivity(intent)
            finish()
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Clears the window background so nothing is drawn behind this short-lived activity.
        window.setBackgroundDrawable(null)
        goLink()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // goLink reads the activity's intent property, so the new intent must be stored first or
        // the original launch intent would be handled again.
        setIntent(intent)
        val uri = intent.data
        Log.d("AppPushLinkActivity", "onNewIntent: $uri")
        goLink()
    }
}
