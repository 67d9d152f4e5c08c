/*
 * Opens an in-app page from a URL: it uses the given context or the top activity, rewrites a
 * digrun scheme to https, then has DcRouter navigate with the optional bundle.
 */
package cool.dingstock.running.common.route

import android.content.Context
import android.net.Uri
import android.os.Bundle
import cool.dingstock.running.mananger.ActivityManager
import cool.dingstock.running.route.DcRouter
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

object AppRoute {

    fun startApp(
        url: String,
        context: Context? = null,
        bundle: Bundle? = null
    ) {
        val startPage = (context ?: ActivityManager.getInstance().topActivity) as Context
        var jumpUrl: String = url
        val scheme = Uri.parse(url).scheme
        if (scheme == "digrun") {
            jumpUrl = jumpUrl.replaceFirst(scheme, "https", false)
        }
        // The launch runs on the main thread and may run after startApp returns.
        MainScope().launch {
            DcRouter(startPage).navigate(Uri.parse(jumpUrl), bundle)
        }
    }

}
