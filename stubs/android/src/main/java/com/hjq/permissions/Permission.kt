// Stand-in for XXPermissions' Permission names (com.hjq.permissions): the platform permission strings the app asks
// for; NOTIFICATION_SERVICE stands for "notifications are enabled".
package com.hjq.permissions

object Permission {
    const val ACCESS_FINE_LOCATION = "android.permission.ACCESS_FINE_LOCATION"
    const val ACCESS_COARSE_LOCATION = "android.permission.ACCESS_COARSE_LOCATION"
    const val ACTIVITY_RECOGNITION = "android.permission.ACTIVITY_RECOGNITION"
    const val READ_MEDIA_IMAGES = "android.permission.READ_MEDIA_IMAGES"
    const val CAMERA = "android.permission.CAMERA"
    const val WRITE_EXTERNAL_STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE"
    const val NOTIFICATION_SERVICE = "android.permission.NOTIFICATION_SERVICE"
}
