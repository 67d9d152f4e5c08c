/*
 * Drives captcha login: sendCaptcha hands the repository's code flow to the caller to collect,
 * while login collects the login flow in viewModelScope, showing a wait dialog until a user or an
 * error arrives. A logged-in user is posted to loginLiveData and passed to UserManager. commonUrl
 * fetches a URL by type and opens it through AppRoute.
 */
package cool.dingstock.running.ui.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cool.dingstock.running.base.DCLib
import cool.dingstock.running.common.ToastUtil
import cool.dingstock.running.common.base.vm.BaseViewModel
import cool.dingstock.running.common.route.AppRoute
import cool.dingstock.running.data.model.UserEntity
import cool.dingstock.running.mananger.UserManager
import cool.dingstock.running.push.PushManager
import cool.dingstock.running.utils.AppUtil
import com.kongzue.dialogx.dialogs.WaitDialog
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class LoginViewModel : BaseViewModel() {

    companion object {
        const val TAG = "LoginViewModel"
    }

    /**
    获取登录中用户返回信息
     *  */
    private val loginLiveData: MutableLiveData<UserEntity> = MutableLiveData()


    /**
     * Returns the mutable holder itself, so observers could also write to it; it gets a value only
     * after a successful login.
     */
    fun getLoginLiveData(): MutableLiveData<UserEntity> {
        return loginLiveData
    }

    /**
    发送验证码
     *  */
    suspend fun sendCaptcha(mobile: String): Flow<String> {
        return repository.sendCode(mobile)
    }

    /**
    用户登录,无密码，验证码登录
     *  */
    fun login(mobile: String, code: String) {
        viewModelScope.launch {
            val pushToken = PushManager.pushToken
            // The client string joins "android" to the version name with no separator, so version
            // 1.2.0 gives "android1.2.0".
            repository.loginAndGetUserInfo(
                mobile,
                code,
                pushToken,
                "android" + AppUtil.getAppVersionName(DCLib.application),
                AppUtil.getAndroidVersion()
            )
                .onStart {
                    // Nothing here ties the dialog to the coroutine, so cancelling the dialog does
                    // not stop the request.
                    WaitDialog.show("").setCancelable(true)
                }
                .catch {
                    WaitDialog.dismiss()
                    // An exception with no message shows an empty toast.
                    ToastUtil.shortMsg(it.message ?: "")
                }.collectLatest {
                    WaitDialog.dismiss()
                    // postValue lets this run off the main thread; observers see the user before
                    // UserManager records it.
                    loginLiveData.postValue(it)
                    UserManager.loginSuccess(it)
                    UserManager.updateUser(it)
                }
        }
    }


    fun commonUrl(userAgreement: CommonUrl) {
        viewModelScope.launch {
            // A failed request opens nothing and shows no message.
            repository.commonUrl(userAgreement.type).catch {
                // errors are ignored
            }.collectLatest {
                AppRoute.startApp(it)
            }
        }
    }


}
