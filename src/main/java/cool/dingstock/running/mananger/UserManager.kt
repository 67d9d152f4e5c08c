/*
 * Keeps the logged-in user in memory, loading it lazily from JSON saved in StoreManager, and
 * copies its token into accessToken, which decides login state. Login and logout update both the
 * cache and storage, and post the string events "login" and "logout" on the default EventBus.
 * checkSingleLoginAndUpdate compares a fetched user's token with the cached one and logs out
 * locally when they differ.
 */
package cool.dingstock.running.mananger

import org.greenrobot.eventbus.EventBus

import cool.dingstock.running.base.store.StoreManager
import cool.dingstock.running.data.model.UserEntity
import cool.dingstock.running.utils.JsonUtil
import cool.dingstock.running.utils.Log
import cool.dingstock.running.web.utils.ToastUtil

import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

object UserManager {
    const val TAG = "UserManager"
    internal var STORE_USER_KEY = "store_user_info"
    /**
     * 用户以登录成功的UserEntity
     */
    private var user: UserEntity? = null

    private val isLogoutHandled = AtomicBoolean(false)

    var accessToken: String? = null

    /**
     * Runs on first access to the object, so accessToken is filled from stored data before any
     * caller reads it.
     */
    init {
        val user = getUser()
        accessToken = user?.token
    }

    /**
     * 获取本地存储的用户信息
     */
    fun getUser(): UserEntity? {
        Log.d(TAG, "获取user")
        // Storage is read only while no user is cached. A parse failure returns null and leaves
        // accessToken unchanged.
        user ?: let {
            val json =
                StoreManager.getString(STORE_USER_KEY)
            Log.d(
                TAG,
                "currentUserInfo is " + StoreManager.getString(STORE_USER_KEY)
            )
            if (json.isNotEmpty()) {
                try {
                    user = JsonUtil.fromJson(json, UserEntity::class.java)
                    // A stored user without a token gets an empty token, and hasLogin still
                    // returns true because it only checks for null.
                    val token: String = user?.token ?: ""
                    updateToken(token)
                } catch (e: Exception) {
                    return null
                }
            } else {
                updateToken(null)
            }

        }

        return user
    }

    /**
     * 判断是否登录
     */
    fun hasLogin(): Boolean {
        return accessToken != null
    }

    /**
     * 更新用户信息
     */
    fun updateUser(userEntity: UserEntity) {
        user = userEntity
        updateToken(userEntity.token)
        val json = JsonUtil.toJson(userEntity)
        json?.let { StoreManager.save(STORE_USER_KEY, it) }
    }


    /**
     * 更新用户信息
     */
    fun updateUser(username: String, mobile: String, avatar: String) {
        // Does nothing when no user is cached, and leaves accessToken as it was.
        val userEntity = user
        userEntity?.let {
            userEntity.username = username
            userEntity.mobile = mobile
            userEntity.avatar = avatar
            val json = JsonUtil.toJson(userEntity)
            json?.let { StoreManager.save(STORE_USER_KEY, it) }
        }

    }

    /**
     * 登录成功保存用户信息
     */
    fun loginSuccess(userEntity: UserEntity) {
        isLogoutHandled.set(false)
        updateUser(userEntity)
        EventBus.getDefault().post("login")
    }

    /**
     * 退出登录时调用这个方法
     */
    fun logout() {
        Log.d(TAG, "退出登录")
        // The flag goes to true and straight back to false, and loginSuccess also clears it.
        if (isLogoutHandled.compareAndSet(false, true)) {
            isLogoutHandled.set(false)
            val userEntity = user
            if (userEntity != null) {
                Log.d(TAG, "执行退出逻辑")
                ToastUtil.getInstance().commonShort("退出登录成功")
                clearUserInfo()
                // Memory and token are cleared at once, while the events and the final removal
                // from storage run later on the main thread.
                val mainScope = MainScope()
                mainScope.launch {
                    EventBus.getDefault().post("logout")
                    EventBus.getDefault().post("update_widget")
                    StoreManager.remove(STORE_USER_KEY)
                }
            }
        }
    }

    /**
     * 清除用户数据
     */
    private fun clearUserInfo() {
        user = null
        updateToken(null)
        StoreManager.save(STORE_USER_KEY, "")
        StoreManager.remove(STORE_USER_KEY)
    }

    /**
     * 更新token
     */
    fun updateToken(ch: String?) {
        accessToken = ch
    }

    fun checkSingleLoginAndUpdate(userEntity: UserEntity): UserEntity? {
        // Example: a cached token "a" and a fetched token "b" clear the session, show a toast,
        // post "logout" and return null. Equal tokens, or no cached token, save the fetched user
        // and return it.
        return if (!user?.token.isNullOrEmpty()) {
            if (user?.token != userEntity.token) {
                clearUserInfo()
                ToastUtil.getInstance().commonShort("已在其他设备登录")
                EventBus.getDefault().post("logout")
                return null
            } else {
                updateUser(userEntity)
                return userEntity
            }
        } else {
            updateUser(userEntity)
            userEntity
        }
    }

}
