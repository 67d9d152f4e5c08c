@file:JvmName("Dialog_Kt")

package cool.dingstock.running.common.base.dialog

import android.app.Activity

import toast.MessageToaster
import toast.ToastStyle

fun Activity.showLoading(msg: String = "") {
    ToastStyle.show(msg).setCancelable(true)
}

/**
 * ToastStyle.dismiss() takes no Activity, so it is not tied to this receiver.
 */
fun Activity.dismissLoading(msg: String = "") {
    ToastStyle.dismiss()
}

fun Activity.showErr(msg: String) {
    MessageToaster.show(msg, ToastStyle.ToastLevel.ERROR)

}

fun Activity.showSuccess(msg: String) {
    MessageToaster.show(msg, ToastStyle.ToastLevel.SUCCESS)
}
