/*
 * Shape of an HTTP error body, read by ExceptionInterceptor through JsonUtil.
 */
package cool.dingstock.running.net.intercept

import androidx.annotation.Keep

@Keep
data class ErrorResponse(
    val statusCode: Int? = 400,
    val message: String?,
    val msg: String?,
)
