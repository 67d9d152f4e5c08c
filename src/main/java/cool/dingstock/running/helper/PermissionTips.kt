/*
 * Gates location, photo/camera and notification features behind runtime permission checks made
 * through XXPermissions. Each public check...AndThen method tests the current grant and either
 * runs the callback at once or shows a confirm dialog. On confirm, the location and media dialogs
 * request their permissions and run the callback only when all of them are granted. The
 * notification dialog instead opens a system settings screen.
 */
package cool.dingstock.running.helper

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import cool.dingstock.running.common.base.dialog.DLCommonDialog

class PermissionTips(val context: Context) {
    /**
     * Only fine location is tested here, although the dialog also requests coarse location and
     * activity recognition.
     */
    fun hasLocationPermission(): Boolean {
        return XXPermissions.isGranted(context, Permission.ACCESS_FINE_LOCATION)
    }

    private fun checkNotificationPermission(): Boolean {
        // The check covers the NOTIFICATION_SERVICE grant, which the notification dialog does not
        // request directly but sends the user to settings for.
        return XXPermissions.isGranted(context, arrayOf(Permission.NOTIFICATION_SERVICE))
    }

    private fun checkImagePermission(): Boolean {
        return XXPermissions.isGranted(
            context, arrayOf(
                Permission.READ_MEDIA_IMAGES,
                Permission.CAMERA
            )
        )
    }

    /**
     * If the user cancels, or denies any of the three permissions, after is never called; the
     * granted list passed to the request callback is ignored.
     */
    private fun showLocationPermissionDialog(after: () -> Unit) {
        DLCommonDialog.Builder(context)
            .titleTxt(
                "你需要开启定位权限才能使用使用此功能,定位过程中为了提高精度，会同时使用GPS和网络定位，是否开启？"
            ).cancelTxt("取消").confirmTxt("开启").onConfirmClick {
                XXPermissions.with(context).permission(Permission.ACCESS_COARSE_LOCATION)
                    .permission(Permission.ACCESS_FINE_LOCATION).permission(Permission.ACTIVITY_RECOGNITION).request { _, allGranted ->
                        if (allGranted) {
                            after.invoke()
                        }
                    }
            }.build().show()
    }

    private fun showNotificationPermissionDialog(after: () -> Unit) {
        DLCommonDialog.Builder(context)
            .titleTxt(
                "使用运动功能时,由于设备系统限制，可能会出现进程关闭的情况。为了实现完整的定位功能以及更好的体验，请开启通知权限用来辅助定位"
            )
            .cancelTxt("取消").confirmTxt(
                "开启"
            ).onConfirmClick {
                routeToNotificationSetting()
            }
            .build()
            .show()
    }

    /**
     * WRITE_EXTERNAL_STORAGE is added to the two permissions that checkImagePermission tests, and
     * after runs only when every requested permission is granted.
     */
    private fun showMediaDialogAfter(after: () -> Unit) {
        DLCommonDialog.Builder(context)
            .titleTxt(
                "使用此功能需要你授予相册访问权限以及照相机权限,文件读写权限，是否继续？"
            ).cancelTxt("取消").confirmTxt(
                "继续"
            ).onConfirmClick {
                XXPermissions.with(context).permission(Permission.READ_MEDIA_IMAGES)
                    .permission(Permission.CAMERA).permission(Permission.WRITE_EXTERNAL_STORAGE)
                    .request { _, allGranted ->
                        if (allGranted) {
                            after.invoke()
                        }
                    }
            }.build().show()
    }

    private fun routeToNotificationSetting() {
        try {
            // 先跳转通知设置页，失败时回退到应用详情页
            val localIntent = Intent()
            // The package name and uid are put under both the android.provider extra keys and the
            // app_package/app_uid keys.
            localIntent.action = ("android.settings.APP_NOTIFICATION_SETTINGS")
            localIntent.putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
            localIntent.putExtra("android.provider.extra.CHANNEL_ID", context.applicationInfo.uid)
            localIntent.putExtra("app_package", context.packageName)
            localIntent.putExtra("app_uid", context.applicationInfo.uid)
            context.startActivity(localIntent)
        } catch (e: Exception) {
            // Any exception from the first startActivity, such as no activity handling that
            // action, lands here, and the app details page is opened through a package: URI
            // instead.
            e.printStackTrace()
            val localIntent = Intent()
            localIntent.action = ("android.settings.APPLICATION_DETAILS_SETTINGS")
            localIntent.data = Uri.fromParts("package", context.packageName, null)
            context.startActivity(localIntent)
        }
    }

    /**
     * When the permission is already held, after runs synchronously on the caller's thread.
     * Otherwise it can only run later, from the permission request callback.
     */
    fun checkLocationAndThen(after: () -> Unit) {
        if (!hasLocationPermission()) {
            this.showLocationPermissionDialog(after)
            return
        }
        after.invoke()
        return
    }

    fun checkImagePickerAndThen(after: () -> Unit) {
        if (!checkImagePermission()) {
            this.showMediaDialogAfter(after)
            return
        }
        after.invoke()
        return
    }

    /**
     * This works like the other two checks, but a confirmed dialog leads to the settings screen
     * rather than to a permission request.
     */
    fun checkNotificationAndThen(after: () -> Unit) {
        if (!checkNotificationPermission()) {
            this.showNotificationPermissionDialog(after)
            return
        }
        after.invoke()
        return
    }
}
