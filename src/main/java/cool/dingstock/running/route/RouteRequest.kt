/*
 * Holds one navigation's target URI, context and optional extras bundle.
 */
package cool.dingstock.running.route

import android.content.Context
import android.net.Uri
import android.os.Bundle

class RouteRequest(val uri: Uri, val context: Context, val bundle: Bundle?)
