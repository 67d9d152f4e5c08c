/*
 * Declares the training and schedule endpoints as Retrofit suspend calls that IDrcService
 * inherits. Listings take a page number, detail, stop and join calls put the id in the path, and
 * the join and export calls post a caller-built RequestBody.
 */
package cool.dingstock.running.net.server

import cool.dingstock.running.data.model.schdule.ScheduleDetailEntity
import cool.dingstock.running.data.model.schdule.ScheduleProgressEntity
import cool.dingstock.running.data.model.schdule.VendorTrainableEntity
import cool.dingstock.running.data.model.train.ScheduleListItemData
import cool.dingstock.running.data.model.train.TrainDetailEntity
import cool.dingstock.running.data.model.train.TrainingListItemData
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface RunApi {

    /**
     * page has no default here, so every caller must choose the page explicitly.
     */
    @GET("/training/me")
    suspend fun loadTraining(@Query("page") page: Int): List<TrainingListItemData>

    @GET("/schedule")
    suspend fun scheduleList(@Query("page") page: Int): List<ScheduleListItemData>

    /**
     * This is a POST with no body. It decodes the reply as the same ScheduleProgressEntity that
     * scheduleProgress returns.
     */
    @POST("/schedule/{id}/stop")
    suspend fun scheduleStop(@Path("id") id: String): ScheduleProgressEntity

    @GET("/schedule/{id}")
    suspend fun scheduleDetail(@Path("id") id: String): ScheduleDetailEntity

    /**
     * The schedule id goes in the path and the caller's RequestBody is posted unchanged.
     */
    @POST("/schedule/{id}/join")
    suspend fun startSchedule(@Path("id") id: String, @Body body: RequestBody): String

    @GET("/vendor/trainable")
    suspend fun vendorTrainable(): List<VendorTrainableEntity>

    @GET("/schedule/me/progress")
    suspend fun scheduleProgress(): ScheduleProgressEntity

    @GET("/training/{id}")
    suspend fun trainingDetail(@Path("id") id: String): TrainDetailEntity

    @POST("/schedule/export")
    suspend fun scheduleDevice(@Body body: RequestBody): String
}
