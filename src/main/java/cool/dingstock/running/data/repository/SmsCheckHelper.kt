/*
 * Requests an SMS verification code for a phone number, first asking the server whether a captcha
 * must be solved. checkAndSendCaptcha calls smsCaptcha, and on true shows a captcha dialog whose
 * verify callback passes the result to getSmsCode, while on false it calls getSmsCode directly
 * with a null captcha. getSmsCode turns a SmsReqEntity into a JSON body, calls sendCode, and
 * reports through the fail and success callbacks. Both steps run as coroutines in scope, and
 * context must be an AppCompatActivity for the dialog casts.
 */
package cool.dingstock.running.data.repository

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import cool.dingstock.running.auth.CaptchaDialogFactory
import cool.dingstock.running.auth.ICaptchaCallback
import cool.dingstock.running.auth.entity.SmsReqEntity
import cool.dingstock.running.auth.entity.TencentCaptchaInfoEntity
import cool.dingstock.running.common.base.dialog.showErr
import cool.dingstock.running.common.base.dialog.showLoading
import cool.dingstock.running.net.server.AuthApi
import cool.dingstock.running.utils.Log
import cool.dingstock.running.web.utils.JSONHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class SmsCheckHelper(
    val context: Context,
    val scope: CoroutineScope = MainScope(),
) {

    private var authRunApi: AuthApi = DrcRepository().getAuthService()

    private fun getSmsCode(
        mobilePhoneNumber: String,
        captcha: TencentCaptchaInfoEntity?,
        fail: ((String) -> Unit)?,
        success: (() -> Unit)?
    ): Job = scope.launch {
        val entity =
            SmsReqEntity(mobilePhoneNumber, captcha)
        val json = JSONHelper.toJson(entity)
        // The !! throws if toJson returns null; the body is sent as UTF-8 JSON.
        val body = json!!.toRequestBody("application/json; charset=utf-8".toMediaType())
        flow {
            // No flowOn is applied here, so sendCode runs on the dispatcher of scope.
            val data = authRunApi.sendCode(body)
            emit(data)
        }.catch {
            (context as AppCompatActivity).showErr(it.message ?: "")
            fail?.invoke(it.message.toString())
        }.collectLatest {
            // The flow emits one value, so success is called once per request.
            success?.invoke()
        }
    }

    fun checkAndSendCaptcha(mobile: String, fail: ((String) -> Unit)?, success: (() -> Unit)?) {
        // An error from smsCaptcha is passed to fail, and no code is sent.
        scope.launch {
            // The server tells whether a captcha must be solved before the code is sent
            flow {
                val data = authRunApi.smsCaptcha()
                emit(data)
            }.flowOn(Dispatchers.IO).catch {
                fail?.invoke(it.message.toString())
            }.collectLatest {
                if (it) {
                    CaptchaDialogFactory().showDialog(
                        context,
                        object : ICaptchaCallback {
                            override fun onVerifyCallback(captchaBean: TencentCaptchaInfoEntity?) {
                                Log.d("SmsCheckHelper", "success $captchaBean")
                                (context as AppCompatActivity).showLoading()
                                // Sends the code with the captcha result returned by the dialog.
                                getSmsCode(mobile, captchaBean, fail, success)
                            }
                        },
                        object : CaptchaDialogFactory.OnVerifyCancelListener {
                            override fun onCancel() {

                            }
                        }
                    )
                } else {
                    // When no captcha is required, the request carries a null captcha.
                    getSmsCode(mobile, null, fail, success)

                }
            }
        }
    }
}
