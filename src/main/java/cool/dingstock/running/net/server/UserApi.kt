/*
 * Declares the user profile endpoints that IDrcService inherits. It also declares four GET calls
 * on upload paths, each decoding into UpdateOssData.
 */
package cool.dingstock.running.net.server

import cool.dingstock.running.data.model.ModifyUserEntity
import cool.dingstock.running.data.model.ProfileCountEntity
import cool.dingstock.running.data.model.UserEntity
import cool.dingstock.running.data.model.user.UpdateOssData
import cool.dingstock.running.data.model.user.UserProfileEntity
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT

interface UserApi {

    @GET("/user/info")
    suspend fun getUserInfo(): UserEntity

    @GET("/user/profile")
    suspend fun getProfileInfo(): UserProfileEntity

    /**
     * Sends the caller's RequestBody with PUT and decodes the reply as ModifyUserEntity rather
     * than UserEntity.
     */
    @PUT("/user/edit")
    suspend fun modifyUserInfo(
        @Body body: RequestBody,
    ): ModifyUserEntity

    @GET("/user/counts")
    suspend fun getProfileCount(): ProfileCountEntity

    /**
     * This and the next three calls share one response type and differ only in path.
     */
    @GET("/group/upload/avatar")
    suspend fun ossTeamAvatar(): UpdateOssData


    @GET("/posts/upload")
    suspend fun ossPost(): UpdateOssData

    @GET("/gear/search/upload")
    suspend fun ossGearSearch(): UpdateOssData

    @GET("/user/upload/avatar")
    suspend fun getUploadImageUrl(): UpdateOssData
}
