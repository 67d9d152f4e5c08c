// Stand-in for XXPermissions (com.hjq.permissions): checks with checkSelfPermission and asks through the platform's
// runtime-permission request (the activity's result registry), then reports granted and denied to the callback.
package com.hjq.permissions

import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import java.util.concurrent.atomic.AtomicInteger

/**
 * Collects the asked permissions and asks the platform only for the missing ones through the
 * activity's result registry. It then splits every asked permission into granted and denied for
 * the callback.
 */
class XXPermissions private constructor(private val context: Context) {
    private val asked = LinkedHashSet<String>()

    fun permission(permission: String): XXPermissions {
        asked += permission
        return this
    }

    fun request(callback: OnPermissionCallback?) {
        val missing = asked.filter { !isGranted(context, it) }
        val activity = findActivity(context)
        if (missing.isEmpty() || activity == null) {
            report(callback)
            return
        }
        lateinit var launcher: androidx.activity.result.ActivityResultLauncher<Array<String>>
        launcher = activity.activityResultRegistry.register(
            "XXPermissions#" + next.incrementAndGet(), ActivityResultContracts.RequestMultiplePermissions()
        ) {
            launcher.unregister()
            report(callback)
        }
        launcher.launch(missing.toTypedArray())
    }

    private fun report(callback: OnPermissionCallback?) {
        val granted = asked.filter { isGranted(context, it) }.toMutableList()
        val denied = asked.filter { it !in granted }.toMutableList()
        if (granted.isNotEmpty()) callback?.onGranted(granted, denied.isEmpty())
        // doNotAskAgain is always false here, whereas XXPermissions reports true for a permission
        // that was denied for good.
        if (denied.isNotEmpty()) callback?.onDenied(denied, false)
    }

    companion object {
        private val next = AtomicInteger()

        @JvmStatic
        fun with(context: Context) = XXPermissions(context)

        @JvmStatic
        fun isGranted(context: Context, permission: String): Boolean =
            if (permission == Permission.NOTIFICATION_SERVICE) NotificationManagerCompat.from(context).areNotificationsEnabled()
            else ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

        @JvmStatic
        fun isGranted(context: Context, permissions: Array<String>): Boolean = permissions.all { isGranted(context, it) }

        private fun findActivity(ctx: Context?): ComponentActivity? = when (ctx) {
            is ComponentActivity -> ctx
            is ContextWrapper -> findActivity(ctx.baseContext)
            else -> null
        }
    }
}
