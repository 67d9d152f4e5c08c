/*
 * Route helpers that Java sees as AppRouteKt: a guard that runs an action only for a signed-in
 * user and otherwise shows login, and builders of router URLs.
 */
@file:JvmName("AppRouteKt")

package cool.dingstock.running.common.route

import cool.dingstock.running.route.DcRouter
import android.content.Context
import cool.dingstock.running.helper.login.LoginHelper
import cool.dingstock.running.mananger.ActivityManager
import cool.dingstock.running.mananger.UserManager

inline fun checkLoginThen(function: () -> Unit) {
    if (UserManager.getUser() != null) {
        function() // 已经登录，直接执行
    } else {
        // 弹出登录界面，方便用户登录
        LoginHelper.showLogin(ActivityManager.getInstance().topActivity as Context)
    }
}

inline fun String.toRoute(): String {
    // E.g. "home" becomes https, then DcRouter.HOST, then /home.
    return "https://${DcRouter.HOST}/${this}"
}

/**
 * Gives Java the same builder under the name toRouteOf.
 */
@JvmName("toRouteOf")
fun toRoute(path: String): String = path.toRoute()
