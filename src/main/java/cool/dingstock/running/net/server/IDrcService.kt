/*
 * Declares the app's HTTP endpoints as Retrofit suspend functions. On each method, the annotation
 * gives the verb and the path. @Path arguments fill the braces in the path, @Query arguments
 * become URL parameters, and @Body arguments are sent as the request payload. IDrcService also
 * inherits the nine interfaces listed after its name, so one implementation of it exposes all of
 * their methods as well as its own. A call suspends until the response arrives and then returns
 * the converted body, or Unit where no return type is declared. A non-success status surfaces as
 * an exception. No state is kept here and no call order is required.
 */
package cool.dingstock.running.net.server

import cool.dingstock.running.data.model.UserEntity
import cool.dingstock.running.data.model.VendorData
import cool.dingstock.running.data.model.WorkoutDetailEntity
import cool.dingstock.running.data.model.achievement.AchievementCategory
import cool.dingstock.running.data.model.achievement.AchievementDetailEntity
import cool.dingstock.running.data.model.achievement.AchievementItemEntity
import cool.dingstock.running.data.model.activity.ActivityDetailEntity
import cool.dingstock.running.data.model.activity.ActivityItemEntity
import cool.dingstock.running.data.model.challenge.ChallengeDetailEntity
import cool.dingstock.running.data.model.club.ClubActivityEntity
import cool.dingstock.running.data.model.club.ClubDetailEntity
import cool.dingstock.running.data.model.community.CommunityEntity
import cool.dingstock.running.data.model.competition.ActivityFilterEntity
import cool.dingstock.running.data.model.config.AppConfigEntity
import cool.dingstock.running.data.model.map.HeatmapEntity
import cool.dingstock.running.data.model.rank.RankFriendEntity
import cool.dingstock.running.data.model.rank.RankGroupEntity
import cool.dingstock.running.data.model.rank.RankWrapEntity
import cool.dingstock.running.data.model.req.CancelVoteReq
import cool.dingstock.running.data.model.run.WorkoutChartData
import cool.dingstock.running.data.model.run.WorkoutGroupData
import cool.dingstock.running.data.model.run.WorkoutItemData
import cool.dingstock.running.data.model.run.detail.DetailHeartZone
import cool.dingstock.running.data.model.train.TrainDetailEntity
import cool.dingstock.running.data.model.user.UpdateOssData
import cool.dingstock.running.data.model.vote.VoteGroupEntity
import cool.dingstock.running.ui.competition.dialog.CompetitionGrade
import cool.dingstock.running.ui.gear.ShoesDetailInfo
import cool.dingstock.running.ui.mine.activity.AttendItemData
import cool.dingstock.running.ui.mine.club.ClubEntity
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Both the inherited methods and the ones declared below are reachable through this single type.
 */
interface IDrcService : GearApi, AuthApi, UserApi, CommonApi, RunApi,
    WidgetApi, CompetitionApi, WorkoutApi, ClubApi {

    @GET("/activities/list/user")
    suspend fun userActivities(): List<ClubActivityEntity>

    @GET("/club/me")
    suspend fun userClubs(): List<ClubEntity>

    @GET("/club/detail/{id}")
    suspend fun fetchClubDetail(@Path("id") id: String): ClubDetailEntity

    /**
     * page is sent as a query parameter and defaults to 0 when the caller omits it, so
     * getFriendPost() requests /posts/friends?page=0.
     */
    @GET("/posts/friends")
    suspend fun getFriendPost(@Query("page") page: Int = 0): List<WorkoutDetailEntity>

    @GET("/posts/group/{groupId}")
    suspend fun getGroupPost(
        @Path("groupId") groupId: String,
        @Query("page") page: Int = 0
    ): List<WorkoutDetailEntity>

    /**
     * Uses the same /rank path as getRank. With the default argument it sends /rank?friend=1 and
     * decodes a plain list, not the RankWrapEntity that getRank expects.
     */
    @GET("/rank")
    suspend fun fetchFriendRank(
        @Query("friend") friend: String = "1"
    ): List<RankFriendEntity>

    /**
     * Retrofit leaves out any query parameter whose argument is null. For example, groupId = null,
     * friend = "1" and period = P yields /rank?friend=1&period=P, while period is always present.
     */
    @GET("/rank")
    suspend fun getRank(
        @Query("groupId") groupId: String?,
        @Query("friend") friend: String?,
        @Query("period") period: String
    ): RankWrapEntity


    @GET("/group/{groupId}")
    suspend fun teamDetail(
        @Path("groupId") id: String
    ): RankGroupEntity

    @GET("/vendor")
    suspend fun fetchVendor(): List<VendorData>

    @GET("/activities/filters")
    suspend fun fetchActivityCondition(): ActivityFilterEntity

    @GET("/achievements")
    suspend fun achievementList(): List<AchievementItemEntity>

    /**
     * status and province are optional filters: a null argument removes that parameter from the
     * URL. page has no default and is always sent.
     */
    @GET("/activities/list")
    suspend fun activityList(
        @Query("page") page: Int,
        @Query("status") status: String?,
        @Query("province") province: String?
    ): List<ActivityItemEntity>

    /**
     * The activity id is substituted into the path, and the caller-built RequestBody is posted
     * unchanged. Its content type comes from the RequestBody itself.
     */
    @POST("/activities/join/{activityId}")
    suspend fun joinActivity(
        @Path("activityId") activityId: String,
        @Body body: RequestBody
    ): String

    @GET("/achievements/counts")
    suspend fun fetchAchievementCount(): List<AchievementCategory>

    /**
     * A null category omits the parameter entirely, which is different from sending an empty
     * value.
     */
    @GET("/achievements/me")
    suspend fun fetchUserAchievement(
        @Query("category") category: String?
    ): List<AchievementItemEntity>

    @GET("/achievements/detail")
    suspend fun fetchAchievementDetail(
        @Query("id") id: String
    ): AchievementDetailEntity

    /**
     * This path has no leading slash, so Retrofit resolves it against the base URL's path rather
     * than the host root. The two results differ only when the base URL has a path segment. The
     * counts decode into the same AchievementCategory type that fetchAchievementCount uses.
     */
    @GET("community/counts")
    suspend fun getCommunityCount(): List<AchievementCategory>

    /**
     * Also relative to the base URL's path, because there is no leading slash.
     */
    @GET("community/me")
    suspend fun getCommunityList(
        @Query("category") category: String?
    ): List<AttendItemData>

    /**
     * Both coordinates are nullable. Passing null drops that parameter, so a call without a
     * location sends neither latitude nor longitude.
     */
    @GET("/community/index")
    suspend fun fetchCommunity(
        @Query("latitude") latitude: Double?,
        @Query("longitude") longitude: Double?
    ): CommunityEntity

    @GET("/activities/detail/{activityId}")
    suspend fun fetchActivityDetail(
        @Path("activityId") activityId: String
    ): ActivityDetailEntity

    /**
     * Both bounds default to null, so fetchHeatmap() requests /workout/polylines with no query at
     * all. Long values are written as decimal numbers in the URL.
     */
    @GET("/workout/polylines")
    suspend fun fetchHeatmap(
        @Query("start") start: Long? = null,
        @Query("end") end: Long? = null
    ): HeatmapEntity

    /**
     * With every default, the request is /workout/chart/data?page=0&periodType=all. startDate and
     * endDate appear only when they are non-null.
     */
    @GET("/workout/chart/data")
    suspend fun workoutChart(
        @Query("page") page: Int = 0,
        @Query("periodType") periodType: String = "all",
        @Query("startDate") startDate: Long? = null,
        @Query("endDate") endDate: Long? = null
    ): WorkoutChartData

    /**
     * Unlike the chart and list calls, periodType has no default here and must be passed. Null
     * dates are still left out of the URL.
     */
    @GET("/workout/chart/heartzone")
    suspend fun getRecordHeartZone(
        @Query("periodType") periodType: String,
        @Query("startDate") startDate: Long?,
        @Query("endDate") endDate: Long?
    ): List<DetailHeartZone>

    /**
     * Pace zones decode into the same DetailHeartZone type as heart zones.
     */
    @GET("/workout/chart/pacezone")
    suspend fun getRecordPaceZone(
        @Query("periodType") periodType: String,
        @Query("startDate") startDate: Long?,
        @Query("endDate") endDate: Long?
    ): List<DetailHeartZone>

    /**
     * workoutList, workoutListPage and workoutListGroup take the same four parameters with the
     * same defaults. They differ only in path and in whether they decode item data or grouped
     * data.
     */
    @GET("/workout/list")
    suspend fun workoutList(
        @Query("page") page: Int = 0,
        @Query("periodType") periodType: String = "all",
        @Query("startDate") startDate: Long? = null,
        @Query("endDate") endDate: Long? = null
    ): List<WorkoutItemData>

    @GET("/workout/list/page")
    suspend fun workoutListPage(
        @Query("page") page: Int = 0,
        @Query("periodType") periodType: String = "all",
        @Query("startDate") startDate: Long? = null,
        @Query("endDate") endDate: Long? = null
    ): List<WorkoutItemData>

    @GET("/workout/list/group")
    suspend fun workoutListGroup(
        @Query("page") page: Int = 0,
        @Query("periodType") periodType: String = "all",
        @Query("startDate") startDate: Long? = null,
        @Query("endDate") endDate: Long? = null
    ): List<WorkoutGroupData>

    @GET("/workout/detail/{id}")
    suspend fun workout(
        @Path("id") id: String,
    ): WorkoutDetailEntity

    @GET("/challenge/{id}")
    suspend fun fetchChallengeDetail(
        @Path("id") id: String
    ): ChallengeDetailEntity

    @POST("/workout")
    suspend fun createWorkout(
        @Body body: RequestBody
    ): String

    @PATCH("/workout/{id}")
    suspend fun updateWorkout(
        @Path("id") id: String,
    )

    /**
     * Targets the same PATCH path as updateWorkout, but sends the caller's RequestBody and returns
     * the reply as a String. The {id} segment is filled from the parameter named groupId.
     */
    @PATCH("/workout/{id}")
    suspend fun updateWorkoutDetail(
        @Path("id") groupId: String,
        @Body body: RequestBody
    ): String


    @DELETE("/workout/{id}")
    suspend fun deleteWorkout(
        @Path("id") id: String,
    ): String


    @GET("/challenge/{id}/join")
    suspend fun joinChallenge(
        @Path("id") id: String,
    ): String

    @GET("/challenge/{id}/unjoin")
    suspend fun quitChallenge(
        @Path("id") id: String,
    ): String


    /**
     * Deletion uses the DELETE verb, whereas report and block below are plain GETs on /posts with
     * the id in the path.
     */
    @DELETE("/posts/{id}")
    suspend fun postDelete(
        @Path("id") id: String
    ): String

    @GET("/posts/report/{id}")
    suspend fun postReport(
        @Path("id") id: String
    ): String

    @GET("/posts/block/{id}")
    suspend fun postBlock(
        @Path("id") id: String
    ): String


    /**
     * Unlike addReaction, no id is in the path here, so the body alone identifies the target.
     */
    @POST("/rank/reaction")
    suspend fun rankAddReaction(
        @Body body: RequestBody
    ): String

    @GET("/vote/group/{voteGroupId}")
    suspend fun fetchVoteGroup(
        @Path("voteGroupId") id: String
    ): VoteGroupEntity

    @POST("/vote")
    suspend fun vote(@Body body: RequestBody): String

    @HTTP(hasBody = true, method = "DELETE", path = "/vote")
    suspend fun cancelVote(@Body body: CancelVoteReq): String

    @GET("/commons/url/{key}")
    suspend fun commonUrl(@Path("key") key: String): String


    @POST("/training")
    suspend fun createTrain(@Body body: RequestBody): TrainDetailEntity

    /**
     * Both createTrain and updateTrain decode the reply as a TrainDetailEntity, but updateTrain
     * uses PUT with the id in the path.
     */
    @PUT("/training/{id}")
    suspend fun updateTrain(@Path("id") id: String, @Body body: RequestBody): TrainDetailEntity

    @DELETE("/training/{id}")
    suspend fun deleteTraining(
        @Path("id") id: String
    ): String

    @DELETE("/gear/delete/{userGearId}")
    suspend fun deleteGear(
        @Path("userGearId") userGearId: String
    ): String

    /**
     * Both path segments are substituted by name, so argument order does not need to match their
     * order in the URL.
     */
    @GET("/gear/brand/{brandId}/series/{seriesId}")
    suspend fun getGearList(
        @Path("brandId") brandId: String,
        @Path("seriesId") seriesId: String
    ): List<ShoesDetailInfo>

    /**
     * This path is relative to the base URL's path because it has no leading slash. The user to
     * remove goes in the query, not the path.
     */
    @GET("group/{groupId}/remove")
    suspend fun removeUser(
        @Path("groupId") groupId: String,
        @Query("userId") userId: String
    ): String

    @GET("/invite/club/{clubId}")
    suspend fun getInviteUrl(
        @Path("clubId") userId: String
    ): String

    /**
     * count is a required query parameter sent next to the group id in the path.
     */
    @GET("/invite/group/{groupId}")
    suspend fun groupInvite(
        @Path("groupId") groupId: String,
        @Query("count") count: Int
    ): String


    @GET("/usercompetition/grades")
    suspend fun loadCompetitionGrade(): List<CompetitionGrade>

    @GET("/invite/friend/")
    suspend fun inviteFriend(): String

    /**
     * Relative path with no leading slash. The code is passed as a query parameter.
     */
    @GET("auth/invite")
    suspend fun checkInvite(@Query("code") code: String): String

    @GET("/commons/config")
    suspend fun appConfig(): AppConfigEntity

    /**
     * Relative path with no leading slash.
     */
    @GET("group/{groupId}/leave")
    suspend fun quitGroup(@Path("groupId") groupId: String): String

    @POST("/training/export")
    suspend fun trainingExport(@Body body: RequestBody): String

    /**
     * No return type is declared, so the call completes with Unit once the response arrives.
     * Failures still throw.
     */
    @PUT("/group/{groupId}")
    suspend fun updateTeam(@Path("groupId") groupId: String, @Body body: RequestBody)

    @GET("/group/upload/bg")
    suspend fun ossTeamBg(): UpdateOssData


    /**
     * Both user update calls post a caller-built body and decode the reply as a UserEntity.
     */
    @POST("/user/update/MaxHeartRate")
    suspend fun updateUserMaxHR(@Body body: RequestBody): UserEntity

    @POST("/user/update/paceZone")
    suspend fun updateUserPaceZone(@Body body: RequestBody): UserEntity

    /**
     * Like updateTeam, this has no declared return value, so only success or failure reaches the
     * caller.
     */
    @POST("/group")
    suspend fun createTeam(@Body body: RequestBody)
}
