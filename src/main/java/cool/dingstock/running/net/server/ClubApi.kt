/*
 * Declares Retrofit suspend calls for paging the club list and a club's feeds, following or
 * unfollowing a club, and fetching two URL strings keyed by club id. The club id is passed as a
 * path segment for feeds and follow calls, and as a query for the URL lookups.
 */
package cool.dingstock.running.net.server

import cool.dingstock.running.data.model.club.ClubFeedEntity
import cool.dingstock.running.data.model.club.ClubItemEntity
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ClubApi {
    /**
     * A null province is left out of the query.
     */
    @GET("/club")
    suspend fun clubList(
        @Query("page") page: Int,
        @Query("province") province: String?,
    ): List<ClubItemEntity>

    /**
     * The activityId argument fills the {clubId} path segment, as it also does in followClub and
     * unFollowClub.
     */
    @GET("/club/{clubId}/feeds")
    suspend fun fetchClubFeeds(
        @Path("clubId") activityId: String,
        @Query("page") page: Int,
    ): List<ClubFeedEntity>

    @POST("/club/{clubId}/unfollow")
    suspend fun unFollowClub(@Path("clubId") activityId: String): String

    @POST("/club/{clubId}/follow")
    suspend fun followClub(@Path("clubId") activityId: String): String

    @GET("/commons/url/club_activity")
    suspend fun activityCreate(@Query("clubId") clubId: String): String

    @GET("/commons/url/members")
    suspend fun clubMember(@Query("clubId") clubId: String): String
}
