/*
 * Application interceptor that rewrites every request path under an environment-dependent prefix
 * and adds auth, client and build headers. It also watches for 401, either as a response code or
 * as a BizException thrown downstream by ExceptionInterceptor, and logs the user out before
 * passing the response or error on.
 */
package cool.dingstock.running.net.intercept

import app.resources.BetaFlags
import cool.dingstock.running.base.DCLib
import cool.dingstock.running.base.delegate.AppEnv
import cool.dingstock.running.constant.isDebug
import cool.dingstock.running.mananger.EnvManager
import cool.dingstock.running.mananger.UserManager
import cool.dingstock.running.net.exception.BizException
import cool.dingstock.running.utils.AppUtil
import cool.dingstock.running.utils.Log
import cool.dingstock.running.utils.RomUtils
import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor : Interceptor {

    companion object {
        private const val TAG = "HeaderInterceptor"
        private const val COMMON_PATH_PREFIX = "drc/api"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val req = chain.request()
        val url = req.url
        val newUrlBuild = url.newBuilder()
        // Paths already under the prefix are left alone; for example /user/info becomes
        // /api/user/info in release, or /drc/api/user/info in a debug build set to the Debug
        // environment.
        if (!url.encodedPath.startsWith("/$pathPrefix")) {
            newUrlBuild.encodedPath("/$pathPrefix${url.encodedPath}")
        }
        val newUrl = newUrlBuild.build()

        val builder = req.newBuilder()
            .url(newUrl)
        /**
         * Authorization，内容格式为 Bearer xxxx，xxx为token的值
         */
        if (UserManager.hasLogin()) {
            // addHeader appends rather than replaces, so a header already on the request would be
            // sent twice.
            builder.addHeader("Authorization", "Bearer ${UserManager.accessToken}")
        } else {
            Log.d(TAG, "不添加header")
        }
        if (newUrl.toString().contains("/commons/url/appstore")) {
            builder.addHeader("brand", RomUtils.getBrand())
        }
        if (BetaFlags.isBeta) {
            builder.addHeader("source", "beta")
        }
        builder.addHeader(
            "os","android"
        )
        builder.addHeader(
            "version", AppUtil.getAppVersionName(DCLib.application)
        )

        try {
            val resp = chain.proceed(builder.build())
            if (resp.code == 401) {
                handleUnauthorized()
            }
            return resp
        } catch (throwable: Throwable) {
            // A 401 response is thrown by ExceptionInterceptor as a ServerException with errorCode
            // 401, so it is caught here; the error is still rethrown after logout.
            if (throwable is BizException && throwable.errorCode == 401) {
                handleUnauthorized()
            }
            throw throwable
        }
    }

    private fun handleUnauthorized() {
        UserManager.logout()
    }

    /**
     * Read on every request, so switching the environment takes effect without rebuilding the
     * client.
     */
    val pathPrefix: String
        get() {
            return if (isDebug() && EnvManager.getEnv() == AppEnv.Debug) {
                "drc/api"
            } else {
                "api"
            }
        }

}
