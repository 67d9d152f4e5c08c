// Stand-in for XXPermissions' OnPermissionCallback (com.hjq.permissions): told which permissions were granted
// (allGranted when every asked one was) and which were denied.
package com.hjq.permissions

fun interface OnPermissionCallback {
    fun onGranted(permissions: MutableList<String>, allGranted: Boolean)

    fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {}
}
