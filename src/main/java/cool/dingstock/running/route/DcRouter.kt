/*
 * Entry point for routing: navigate wraps the URI, the stored context and an optional bundle in a
 * RouteRequest and passes it to this router's RouterChain.
 */
package cool.dingstock.running.route

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.util.Log

class DcRouter(val context: Context?) {
    private var routeChain = RouterChain()

    fun navigate(uri: Uri, bundle: Bundle? = null) {
        Log.d("route", uri.toString() ?: "")
        // With a null or non-Activity context nothing is routed; exceptions from the chain are
        // printed, not thrown.
        if (context is Activity) {
            try {
                routeChain.handleUrl(
                    RouteRequest(
                        uri, context, bundle
                    )
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    companion object {
        const val APP_SCHEMA = "digrun"
        const val HTTP_SCHEME = "http"
        const val HTTPS_SCHEME = "https"
        const val HOST = "running.dingstock.net"
        const val browserInternal = "browser/internal"
    }
}
