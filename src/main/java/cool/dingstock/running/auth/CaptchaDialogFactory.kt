/*
 * Shows a captcha dialog and reports how it ended: a verified ticket through ICaptchaCallback, or
 * a cancel through OnVerifyCancelListener. The factory's isValidation flag tells these apart when
 * the dialog is dismissed. showDialog clears the flag before each show, and the success handler
 * sets it. Dialogs from the same factory share that one flag.
 */
package cool.dingstock.running.auth

import android.content.Context
import android.content.DialogInterface

import com.tencent.captchasdk.TCaptchaDialog

import cool.dingstock.running.auth.entity.CaptchaEntity
import cool.dingstock.running.utils.Log
import cool.dingstock.running.web.utils.JSONHelper

class CaptchaDialogFactory {


    fun showDialog(
        context: Context,
        captchaCallback: ICaptchaCallback,
        onCancelListener: OnVerifyCancelListener?
    ) {
        isValidation = false
        val captchaDialog = CaptchaDialog(context, captchaCallback,onCancelListener)
        captchaDialog.show()
    }


    private var isValidation = false

    /**
     * Declared inner so that both the success lambda and the dismiss listener read and write the
     * outer factory's isValidation.
     */
    inner class CaptchaDialog(
        context: Context,
        captchaCallback: ICaptchaCallback,
        onCancelListener: OnVerifyCancelListener?
    ) : TCaptchaDialog(
        context,
        "YOUR_CAPTCHA_APP_ID",
        { o ->
            Log.d("SmsCheckHelper", "success $o")
            /**
             * The result is round-tripped through JSON into CaptchaEntity. A null result or a
             * missing or empty ticket is not treated as success, and the callback is skipped.
             */
            val bean = JSONHelper.fromJson(JSONHelper.toJson(o).toString(), CaptchaEntity::class.java) as CaptchaEntity?
            if (bean?.nameValuePairs?.ticket?.isNotEmpty() == true) {
                isValidation = true
                captchaCallback.onVerifyCallback(bean.nameValuePairs)
            }
        },
        null
    ) {
        init {
            // Every dismiss passes through here. It counts as a cancel only if no ticket was
            // accepted, and only when a listener was given.
            setOnDismissListener { dialogInterface: DialogInterface? -> if (!isValidation)onCancelListener?.onCancel() }
        }
    }

    interface OnVerifyCancelListener {
        fun onCancel()
    }
}
