/*
 * Groups Retrofit suspend calls for user competition scores, media detail, heart-rate zone
 * calculation and the paged feed list. Callers build the RequestBody for the three POST calls
 * themselves, and no call depends on another having run first.
 */
package cool.dingstock.running.net.server

import cool.dingstock.running.data.model.competition.AddSourceResult
import cool.dingstock.running.data.model.competition.CompetitionItemData
import cool.dingstock.running.data.model.feed.FeedDetailData
import cool.dingstock.running.data.model.feed.FeedItemData
import cool.dingstock.running.data.model.run.CaculateHrZoneData
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface CommonApi {
    @GET("/usercompetition")
    suspend fun competitionList(@Query("page") page: Int): List<CompetitionItemData>

    @POST("/usercompetition/sync")
    suspend fun fetchUserCompetition(@Body body: RequestBody): String

    @POST("/usercompetition")
    suspend fun addNewScore(@Body body: RequestBody): AddSourceResult

    @GET("/media/{id}")
    suspend fun mediaDetail(@Path("id") id: String): FeedDetailData

    @POST("/commons/calculate/hrZone")
    suspend fun calculateHrZone(@Body body: RequestBody): CaculateHrZoneData

    /**
     * Any null mainTitle, subTitle, start or endDate is left out of the query. Passing only page
     * therefore requests the feed list with no title or date filters.
     */
    @GET("/feed/list")
    suspend fun feedList(
        @Query("page") page: Int,
        @Query("mainTitle") mainTitle: String?,
        @Query("subTitle") subTitle: String?,
        @Query("start") start: Long?,
        @Query("endDate") endDate: Long?
    ): List<FeedItemData>
}
