/*
 * Declares Retrofit suspend calls for listing and searching competitions and for reading filter
 * options for clubs and competitions. It also declares calls to follow or unfollow a competition
 * by id.
 */
package cool.dingstock.running.net.server

import cool.dingstock.running.data.model.competition.ClubFilterEntity
import cool.dingstock.running.data.model.competition.CompetitionEntity
import cool.dingstock.running.data.model.competition.CompetitionFilterEntity
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface CompetitionApi {
    /**
     * Every filter defaults to null, and a null query value is left out of the URL. A call such as
     * loadCompetitionList(1) therefore requests page 1 with no type, grade, month, province or
     * apply-status filters.
     */
    @GET("/competition/list")
    suspend fun loadCompetitionList(
        @Query("page") page: Int,
        @Query("type") type: String? = null,
        @Query("raceGrades") raceGrades: String? = null,
        @Query("month") month: String? = null,
        @Query("province") province: String? = null,
        @Query("applyStatus") applyStatus: String? = null
    ): List<CompetitionEntity>

    /**
     * The argument named page is sent as the keyword query, and when it is null the request
     * carries no query at all.
     */
    @GET("/competition/search")
    suspend fun searchCompetition(
        @Query("keyword") page: String? = null
    ): List<CompetitionEntity>

    @GET("/club/filters")
    suspend fun fetchClubFilterCondition(): ClubFilterEntity

    @GET("/competition/filters")
    suspend fun fetchFilterCondition(): CompetitionFilterEntity

    /**
     * The activityId argument fills the {competitionId} path segment here and in
     * unfollowCompetition.
     */
    @POST("/competition/{competitionId}/follow")
    suspend fun followCompetition(@Path("competitionId") activityId: String): String

    @POST("/competition/{competitionId}/unfollow")
    suspend fun unfollowCompetition(@Path("competitionId") activityId: String): String
}
