/*
 * Wraps DialogX's WaitDialog and TipDialog as Activity extensions for loading, error and success
 * prompts. It also provides plain top-level functions for Java callers. The Activity receiver is
 * never passed to the dialog calls.
 */
@file:JvmName("Dialog_Kt")

package cool.dingstock.running.common.base.dialog

import android.app.Activity

import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog

fun Activity.showLoading(msg: String = "") {
    WaitDialog.show(msg).setCancelable(true)
}

/**
 * WaitDialog.dismiss() takes no Activity, so it is not tied to this receiver.
 */
fun Activity.dismissLoading(msg: String = "") {
    WaitDialog.dismiss()
}

fun Activity.showErr(msg: String) {
    TipDialog.show(msg, WaitDialog.TYPE.ERROR)

}

fun Activity.showSuccess(msg: String) {
    TipDialog.show(msg, WaitDialog.TYPE.SUCCESS)
}

/**
 * Both forms would compile to a static showLoading(Activity, String), so JvmName gives this one a
 * separate JVM name.
 */
@JvmName("showLoadingOn")
fun showLoading(activity: Activity, msg: String = "") = activity.showLoading(msg)

@JvmName("dismissLoadingOn")
fun dismissLoading(activity: Activity, msg: String = "") = activity.dismissLoading(msg)

@JvmName("showErrOn")
fun showErr(activity: Activity, msg: String) = activity.showErr(msg)

@JvmName("showSuccessOn")
fun showSuccess(activity: Activity, msg: String) = activity.showSuccess(msg)
