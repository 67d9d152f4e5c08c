/*
 * Declares Retrofit suspend endpoints for password login, one-click login and SMS code requests.
 * Of these calls, only smsCaptcha sends no request body.
 */
package cool.dingstock.running.net.server

import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface AuthApi {
    @POST("/auth/login")
    suspend fun login(@Body body: RequestBody): String

    @POST("/auth/oneclick")
    suspend fun oneLogin(@Body body: RequestBody): String

    @POST("/auth/sms/captcha")
    suspend fun smsCaptcha(): Boolean

    @POST("/auth/sms")
    suspend fun sendCode(@Body body: RequestBody): String
}
