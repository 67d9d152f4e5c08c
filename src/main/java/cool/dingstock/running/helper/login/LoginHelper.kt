/*
 * Runs a one-tap phone-number login through the FlyVerify SDK and falls back to the app's regular
 * login screen when needed. preVerify prefetches the number only while no user is stored and sets
 * a companion flag on success. showLogin configures the SDK auth page and starts verification. A
 * returned token triple goes to oneLogin, which exchanges it with the backend for a session token,
 * stores it, then loads the account profile through getAccountInfo to mark the user as logged in.
 * All state and entry points sit in the companion object.
 */
package cool.dingstock.running.helper.login

import android.content.Context

import cn.fly.verify.FlyVerify
import cn.fly.verify.GetTokenCallback
import cn.fly.verify.OAuthPageEventCallback
import cn.fly.verify.PageCallback
import cn.fly.verify.PreVerifyCallback
import cn.fly.verify.common.exception.VerifyException
import cn.fly.verify.datatype.VerifyResult

import cool.dingstock.running.base.DCLib
import cool.dingstock.running.common.ToastUtil
import cool.dingstock.running.common.base.dialog.showLoading
import cool.dingstock.running.common.route.AppRoute
import cool.dingstock.running.common.route.toRoute
import cool.dingstock.running.data.repository.DrcRepository
import cool.dingstock.running.mananger.ActivityManager
import cool.dingstock.running.mananger.UserManager
import cool.dingstock.running.push.PushManager
import cool.dingstock.running.ui.login.LoginActivity
import cool.dingstock.running.utils.AppUtil
import cool.dingstock.running.utils.Log

import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class LoginHelper {

    companion object {
        const val TAG = "LoginHelper"

        private var preVerifySuccess = false

        fun preVerify() {
            Log.d(TAG, "preVerify")
            // The prefetch is skipped entirely when a user is already stored, so preVerifySuccess
            // keeps its previous value.
            if (UserManager.getUser() == null) {
                FlyVerify.preVerify(object : PreVerifyCallback() {
                    override fun onComplete(data: Void?) {
                        Log.d(TAG, "预取号成功")
                        preVerifySuccess = true
                    }

                    override fun onFailure(exception: VerifyException) {
                        val stackTrace = exception.cause
                        val message = exception.message
                        val code = exception.code
                        Log.d(TAG, "预取号失败" + exception)
                    }
                })
            }
        }


        /**
         * 显示一键登录
         */
        fun showLogin(context: Context) {

            Log.d(TAG, "showLogin")
            // This blank wait dialog is closed in pageCallback, the first SDK callback for the
            // page.
            WaitDialog.show("")
            //拉起授权页
            FlyVerify.autoFinishOAuthPage(true)
            FlyVerify.otherLoginAutoFinishOAuthPage(false)
            FlyVerify.setAdapterClass(DrcLoginUIAdapter::class.java)
            FlyVerify.OtherOAuthPageCallBack(object : OAuthPageEventCallback {
                override fun initCallback(eventCallback: OAuthPageEventCallback.OAuthPageEventResultCallback ?) {

                }
            })
            // The first callback reports auth page events and decides on the fallback. The second
            // delivers the verification result.
            FlyVerify.verify(object : PageCallback {
                override fun pageCallback(p0: Int, message: String?) {
                    WaitDialog.dismiss()
                    Log.d(TAG, "pageCallback $p0 $message ")
                    // page event codes that need no fallback login
                    when (p0) {
                        // Any code not listed here, including one this list has never seen, sends
                        // the user to userNormalLogin.
                        6119123,
                        6119140,
                        6119150,
                        6119151,
                        6119163,
                        -> {}
                        else -> {
                            //其它登录方式
                            userNormalLogin()
                        }
                    }
                }
            }, object : GetTokenCallback() {
                override fun onComplete(data: VerifyResult ?) {
                    Log.d(TAG, "onClickOneLogin")
                    // A null result only shows a toast; no fallback screen is opened from here.
                    if (data == null) {
                        ToastUtil.shortMsg("一键登录失败,使用其他登录方式")
                        return
                    }
                    val o = data.opToken
                    val t = data.token
                    val op = data.operator

                    // The fields are passed in a different order from the one they are read in:
                    // operator, then opToken, then token.
                    oneLogin(context, op, o, t)
                }

                override fun onFailure(p0: VerifyException ?) {
                    Log.d(TAG, "$p0")

                }

                override fun onOtherLogin() {
                    Log.d(TAG, "onOtherLogin")
                    // Unlike userNormalLogin, this opens the login route without checking whether
                    // LoginActivity is already on top.
                    AppRoute.startApp("user/login".toRoute())

                }

                override fun onUserCanceled() {
                    Log.d(TAG, "onUserCanceld")
                }

            })
        }

        fun saveToken(token: String) {
            UserManager.updateToken(token)
        }

        /**
         * On failure only an error tip is shown. On success the user is stored first, then
         * loginSuccess is called with the same object.
         */
        fun getAccountInfo(scope: CoroutineScope) {
            scope.launch {
                DrcRepository().getUserInfo()
                    .catch {
                        Log.d(TAG, "getUserInfo failed $it")
                        TipDialog.show(it.localizedMessage, WaitDialog.TYPE.ERROR)
                    }
                    .collectLatest {
                        UserManager.updateUser(it)
                        UserManager.loginSuccess(it)
                    }
            }
        }

        /**
         * 一键登录网络请求
         */
        fun oneLogin(context: Context, operator: String?, opToken: String?, token: String?) {
            // The loading dialog is shown only when a top activity exists; the request runs either
            // way.
            ActivityManager.instance.topActivity?.let {
                showLoading(it, "登录中")
            }
            MainScope().launch {
                DrcRepository().oneLogin(
                    PushManager.pushToken,
                    null,
                    "android" + AppUtil.getAppVersionName(DCLib.application),
                    AppUtil.androidVersion,
                    token + "",
                    opToken + "",
                    operator + ""
                ).onStart {
                    // The wait dialog here is cancelable, unlike the one shown by showLogin.
                    WaitDialog.show("").setCancelable(true)
                }.catch {
                    Log.d(TAG, "failed $it")
                    TipDialog.show(it.localizedMessage, WaitDialog.TYPE.ERROR)
                }.collectLatest {
                    WaitDialog.dismiss()
                    saveToken(it)
                    // The profile fetch starts only after the new token has been saved, in a fresh
                    // main scope.
                    getAccountInfo(MainScope())
                    Log.d(TAG, "success")
                }
            }
        }


        fun userNormalLogin() {
            // Returning early keeps a second login screen from opening on top of an existing one.
            if (ActivityManager.instance.topActivity is LoginActivity) {
                return
            }
            AppRoute.startApp("user/login".toRoute())

        }

    }

}
