/*
 * Runs as a network interceptor and turns every exception into a BizException subtype, which,
 * being an IOException, reaches Retrofit callers as the call's error. Non-2xx responses are not
 * passed on: their body is read into ErrorResponse and a ServerException carrying the HTTP status
 * is thrown. Transport errors such as timeouts or unknown hosts become NetworkException with a
 * readable message.
 */
package cool.dingstock.running.net.intercept

import android.util.Log
import com.fasterxml.jackson.core.JsonParseException
import cool.dingstock.running.net.exception.BizException
import cool.dingstock.running.net.exception.DataParseException
import cool.dingstock.running.net.exception.NetworkException
import cool.dingstock.running.net.exception.ServerException
import cool.dingstock.running.utils.JsonUtil
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException
import okhttp3.Interceptor
import okhttp3.Response

class ExceptionInterceptor : Interceptor {
    companion object {
        private const val TAG = "ExceptionInterceptor"
    }

    @Throws(BizException::class)
    override fun intercept(chain: Interceptor.Chain): Response {

        try {
            //进入统一异常处理拦截流程
            val response = chain.proceed(chain.request())

            return if (!response.isSuccessful) {
                // handleHttpError throws on every path, so use closes the response before the
                // exception leaves through the catch below.
                response.use { handleHttpError(it) }
                response
            } else {
                response
            }
        } catch (e: Exception) {
            throw wrapToBizException(e)
        }
    }

    // 处理HTTP错误响应
    private fun handleHttpError(response: Response) {
        try {
            // peekBody copies the body without consuming the original stream.
            val errorBody = response.peekBody(Long.MAX_VALUE).string()
            Log.d(TAG, "handleHttpError: $errorBody")
            val error = parseErrorBody(errorBody)

            throw ServerException(
                response.code,
                error.message ?: error.msg ?: "服务器返回异常"
            )
        } catch (e: JsonParseException) {
            throw DataParseException("数据解析失败: ${e.message}")
        } catch (e: Exception) {
            // Other failures while reading or mapping the body still become a ServerException
            // keyed by the HTTP status, so a 401 reaches HeaderInterceptor with errorCode 401.
            throw ServerException(
                response.code,
                e.message ?: "服务器返回异常"
            )
        }
    }

    // 解析错误响应体
    private fun parseErrorBody(body: String): ErrorResponse {
        return JsonUtil.fromJson(body, ErrorResponse::class.java) ?: throw JsonParseException(
            null, "Empty error body"
        )
    }

    // 统一转换异常类型
    private fun wrapToBizException(e: Exception): BizException {
        // Existing BizException subtypes pass through unchanged; for example a
        // SocketTimeoutException becomes NetworkException with code -1000, and an unlisted type
        // becomes code -1 named after its class.
        return when (e) {
            is BizException -> e // 已有业务异常保持原样
            is JsonParseException -> DataParseException("数据解析失败: ${e.message}")
            is UnknownHostException -> NetworkException("网络不可用，请检查连接")
            is SocketTimeoutException -> NetworkException("请求超时，请重试")
            is ConnectException -> NetworkException("无法连接服务器")
            is SSLHandshakeException -> NetworkException("安全连接失败")
            else -> BizException(-1, "网络请求失败: ${e.javaClass.simpleName}")
        }
    }
}
