/*
 * Turns the app's server requests into coroutine flows, plus a few plain suspend functions, all
 * backed by the one IDrcService held in service. Most methods wrap one service call in flow {
 * emit(...) } and add flowOn(Dispatchers.IO). The larger bodies live in DrcRepository extension
 * functions such as updateTrainFlow and voteFlow, which build their request and leave the
 * dispatcher to the wrapper here. Request bodies are JSON made by JsonUtil, either from a map
 * through Map.toRequestBody or from a model object. The loadCommonAndGo overloads differ: they
 * collect by themselves and hand the resolved URL to a route or a callback.
 */
package cool.dingstock.running.data.repository

import cool.dingstock.running.core.location.DrcLocationEntity
import cool.dingstock.running.data.model.GearBrandEntity
import cool.dingstock.running.data.model.GearSeries
import cool.dingstock.running.data.model.ModifyUserEntity
import cool.dingstock.running.data.model.ProfileCountEntity
import cool.dingstock.running.data.model.UserEntity
import cool.dingstock.running.data.model.VendorData
import cool.dingstock.running.data.model.WorkoutDetailEntity
import cool.dingstock.running.data.model.WrapWidgetData
import cool.dingstock.running.data.model.achievement.AchievementCategory
import cool.dingstock.running.data.model.achievement.AchievementDetailEntity
import cool.dingstock.running.data.model.achievement.AchievementItemEntity
import cool.dingstock.running.data.model.activity.ActivityDetailEntity
import cool.dingstock.running.data.model.activity.ActivityItemEntity
import cool.dingstock.running.data.model.challenge.ChallengeDetailEntity
import cool.dingstock.running.data.model.club.ClubActivityEntity
import cool.dingstock.running.data.model.club.ClubDetailEntity
import cool.dingstock.running.data.model.club.ClubFeedEntity
import cool.dingstock.running.data.model.club.ClubItemEntity
import cool.dingstock.running.data.model.community.CommunityEntity
import cool.dingstock.running.data.model.competition.ActivityFilterEntity
import cool.dingstock.running.data.model.competition.AddSourceResult
import cool.dingstock.running.data.model.competition.ClubFilterEntity
import cool.dingstock.running.data.model.competition.CompetitionEntity
import cool.dingstock.running.data.model.competition.CompetitionFilterEntity
import cool.dingstock.running.data.model.competition.CompetitionItemData
import cool.dingstock.running.data.model.config.AppConfigEntity
import cool.dingstock.running.data.model.feed.FeedDetailData
import cool.dingstock.running.data.model.feed.FeedItemData
import cool.dingstock.running.data.model.gear.GearEntity
import cool.dingstock.running.data.model.map.HeatmapEntity
import cool.dingstock.running.data.model.rank.RankFriendEntity
import cool.dingstock.running.data.model.rank.RankGroupEntity
import cool.dingstock.running.data.model.rank.RankWrapEntity
import cool.dingstock.running.data.model.req.CreateTeamReq
import cool.dingstock.running.data.model.req.ModifyWorkoutEntity
import cool.dingstock.running.data.model.run.CaculateHrZoneData
import cool.dingstock.running.data.model.run.WorkoutChartData
import cool.dingstock.running.data.model.run.WorkoutGroupData
import cool.dingstock.running.data.model.run.WorkoutItemData
import cool.dingstock.running.data.model.run.detail.DetailHeartZone
import cool.dingstock.running.data.model.run.inrun.InRunUploadData
import cool.dingstock.running.data.model.schdule.ScheduleDetailEntity
import cool.dingstock.running.data.model.schdule.ScheduleProgressEntity
import cool.dingstock.running.data.model.schdule.VendorTrainableEntity
import cool.dingstock.running.data.model.train.ScheduleListItemData
import cool.dingstock.running.data.model.train.TrainDetailEntity
import cool.dingstock.running.data.model.train.TrainingListItemData
import cool.dingstock.running.data.model.user.UserProfileEntity
import cool.dingstock.running.data.model.vote.VoteGroupEntity
import cool.dingstock.running.manager.run.InRunLogger
import cool.dingstock.running.net.Net
import cool.dingstock.running.net.server.AuthApi
import cool.dingstock.running.net.server.ClubApi
import cool.dingstock.running.net.server.CompetitionApi
import cool.dingstock.running.net.server.IDrcService
import cool.dingstock.running.net.server.RunApi
import cool.dingstock.running.ui.competition.dialog.CompetitionGrade
import cool.dingstock.running.ui.competition.dialog.ScoreAddEntity
import cool.dingstock.running.ui.gear.ShoesDetailInfo
import cool.dingstock.running.ui.login.CommonUrl
import cool.dingstock.running.ui.mine.activity.AttendItemData
import cool.dingstock.running.ui.mine.club.ClubEntity
import cool.dingstock.running.ui.record.PeriodType
import cool.dingstock.running.ui.setting.pace.PaceZone
import cool.dingstock.running.ui.training.create.CreateTrainReq
import cool.dingstock.running.ui.widget.WidgetType
import cool.dingstock.running.utils.JsonUtil
import cool.dingstock.running.utils.Log
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Serializes the map with JsonUtil and wraps it as a UTF-8 JSON body; a null JSON result becomes
 * an empty body rather than an exception. Map's value type is covariant, so a HashMap<String,
 * String> is accepted too, as joinActivity and voteFlow use it.
 */
fun Map<String, Any?>.toRequestBody(): RequestBody {
    val toJson = JsonUtil.toJson(this)
    val toMediaTypeOrNull = "application/json; charset=utf-8".toMediaType()
    return (toJson ?: "").toRequestBody(toMediaTypeOrNull)
}

/**
 * 接口调用仓库类
 *
 * Each method returns a cold flow: the request runs again on every collection, on Dispatchers.IO
 * through flowOn, and a failing service call throws in the collector.
 */
class DrcRepository @Inject constructor(
    //基本接口服务
    val service: IDrcService
) {

    /**
     * Builds the repository without injection, taking the service from Net.
     */
    constructor() : this(Net.service<IDrcService>())

    /** The sign-in endpoints are part of the one service. */
    fun getAuthService(): AuthApi = service


    /**
     * 活动列表
     */
    fun activityList(page: Int, status: String?, province: String?): Flow<List<ActivityItemEntity>> =
        flow {
            // status and province may be null and are passed on unchanged next to the page number.
            emit(service.activityList(page, status, province))
        }.flowOn(Dispatchers.IO)


    /**
     * A plain suspend call, not a flow: it runs in the caller's context with no switch to IO, and
     * a failure throws straight to the caller.
     */
    suspend fun appConfig(): AppConfigEntity {
        return service.appConfig()
    }

    fun activityCreate(id: String): Flow<String> =
        flow {
            emit(service.activityCreate(id))
        }.flowOn(Dispatchers.IO)

    /**
     * Emits the raw URL for type and leaves it to the collector; the loadCommonAndGo overloads
     * below also open or deliver it.
     */
    fun commonUrl(type: String): Flow<String> =
        flow {
            emit(service.commonUrl(type))
        }.flowOn(Dispatchers.IO)

    /**
     * 添加成绩
     */
    fun addNewScore(entity: ScoreAddEntity): Flow<AddSourceResult> {
        // The map is filled when addNewScore is called, not on collection, so every collection of
        // the returned flow sends the same field values.
        val obj = HashMap<String, Any?>()
        obj["raceName"] = entity.raceName
        obj["raceGrades"] = entity.raceGrades
        obj["competitionType"] = entity.competitionType
        obj["itemName"] = entity.itemName // 项目名称
        obj["entryDate"] = entity.entryDate
        obj["duration"] = entity.duration
        return flow<AddSourceResult> {
            emit(service.addNewScore(obj.toRequestBody()))
        }.flowOn(Dispatchers.IO)
    }


    /**
     * 心率区间计算
     */
    fun calculateHrZone(string: Int, type: String): Flow<CaculateHrZoneData> =
        calculateHrZone(type, string).flowOn(Dispatchers.IO)

    fun cancelVote(groupId: String, voteId: String, optionId: String): Flow<String> =
        cancelVote(groupId, voteId).flowOn(Dispatchers.IO)

    /**
     * Serializing and both log calls happen as soon as createWorkout runs, and only the upload
     * waits for collection, so collecting twice uploads twice but logs once. It is marked suspend
     * although nothing here suspends, so it can only be called from a coroutine.
     */
    suspend fun createWorkout(runDetail: InRunUploadData): Flow<String> {
        val json = JsonUtil.toJson(runDetail)
        Log.d("Upload", "上传数据$json")
        // The logger is given a fresh MainScope, so its work is not tied to the caller's scope; a
        // null JSON result is logged as an empty string.
        InRunLogger.drcLogger.log(MainScope(), "InRun", "跑步成功", json ?: "")
        return flow<String> {
            // A null JSON result uploads an empty body through orEmpty.
            emit(
                service.createWorkout(
                    json.orEmpty().toRequestBody("application/json; charset=utf-8".toMediaType())
                )
            )
        }.flowOn(Dispatchers.IO)
    }


    fun clubList(page: Int, province: String?): Flow<List<ClubItemEntity>> =
        flow {
            emit(service.clubList(page, province))
        }.flowOn(Dispatchers.IO)


    /**
     * Every filter defaults to null, so feedList(page) sends only the page number with all filters
     * null.
     */
    fun feedList(
        page: Int,
        mainTitle: String? = null,
        subTitle: String? = null,
        startDate: Long? = null,
        endDate: Long? = null,
    ): Flow<List<FeedItemData>> =
        flow {
            emit(service.feedList(page, mainTitle, subTitle, startDate, endDate))
        }.flowOn(Dispatchers.IO)

    /**
     * 成就墙
     */
    fun fetchAchievementCategory(): Flow<List<AchievementCategory>> = flow {
        emit(service.fetchAchievementCount())
    }.flowOn(Dispatchers.IO)

    /**
     * 成就详情
     */
    fun fetchAchievementDetail(id: String): Flow<AchievementDetailEntity> = flow {
        emit(service.fetchAchievementDetail(id))
    }.flowOn(Dispatchers.IO)

    /**
     * 赛事条件筛选列表
     */
    fun fetchActivityCondition(): Flow<ActivityFilterEntity> = flow {
        emit(service.fetchActivityCondition())
    }.flowOn(Dispatchers.IO)

    /**
     * 赛事详情
     */
    fun fetchActivityDetail(id: String): Flow<ActivityDetailEntity> = flow {
        emit(service.fetchActivityDetail(id))
    }.flowOn(Dispatchers.IO)

    /**
     * 挑战详情
     */
    fun fetchChallengeDetail(string: String): Flow<ChallengeDetailEntity> = flow {
        emit(service.fetchChallengeDetail(string))
    }.flowOn(Dispatchers.IO)

    /**
     * Each delete emits the service's String reply once; nothing is cached or removed locally
     * here.
     */
    fun deleteGear(gearId: String): Flow<String> = flow {
        emit(service.deleteGear(gearId))
    }.flowOn(Dispatchers.IO)

    fun deleteTrain(id: String): Flow<String> = flow {
        emit(service.deleteTraining(id))
    }.flowOn(Dispatchers.IO)

    fun deleteWorkout(string: String): Flow<String> = flow {
        emit(service.deleteWorkout(string))
    }.flowOn(Dispatchers.IO)


    fun fetchClubCondition(): Flow<ClubFilterEntity> {
        return flow<ClubFilterEntity> {
            // The label only makes explicit that service is the repository's property, since the
            // flow block's own receiver is the FlowCollector.
            emit(this@DrcRepository.service.fetchClubFilterCondition())
        }
            .flowOn(Dispatchers.IO)
    }

    fun fetchClubDetail(id: String): Flow<ClubDetailEntity> {
        return flow<ClubDetailEntity> {
            emit(this@DrcRepository.service.fetchClubDetail(id))
        }
            .flowOn(Dispatchers.IO)
    }

    fun fetchClubFeeds(page: Int, clubId: String): Flow<List<ClubFeedEntity>> {
        return flow<List<ClubFeedEntity>> {
            // The arguments reach the service in the other order: clubId first, then page.
            emit(this@DrcRepository.service.fetchClubFeeds(clubId, page))
        }
            .flowOn(Dispatchers.IO)
    }

    /**
     * 获取社区数据
     */
    fun fetchCommunity(latLng: DrcLocationEntity?): Flow<CommunityEntity> {
        return flow<CommunityEntity> {
            // A null location sends null for both latitude and longitude.
            emit(
                this@DrcRepository.service.fetchCommunity(
                    latLng?.latitude,
                    latLng?.longitude
                )
            )
        }
            .flowOn(Dispatchers.IO)
    }

    /**
     * 比赛列表
     */
    fun fetchCompetitionList(page: Int): Flow<List<CompetitionItemData>> {
        return flow<List<CompetitionItemData>> {
            emit(this@DrcRepository.service.competitionList(page))
        }
            .flowOn(Dispatchers.IO)
    }

    /**
     * 训练课表列表
     */
    fun fetchCourse(page: Int): Flow<List<ScheduleListItemData>> {
        return flow<List<ScheduleListItemData>> {
            emit(this@DrcRepository.service.scheduleList(page))
        }
            .flowOn(Dispatchers.IO)
    }

    /**
     * 获取赛事筛选条件
     */
    fun fetchFilterCondition(): Flow<CompetitionFilterEntity> {
        return flow<CompetitionFilterEntity> {
            emit(this@DrcRepository.service.fetchFilterCondition())
        }
            .flowOn(Dispatchers.IO)
    }

    /**
     * 获取好友排行榜数据
     */
    fun fetchFriendRank(): Flow<List<RankFriendEntity>> {
        return flow<List<RankFriendEntity>> {
            emit(this@DrcRepository.service.fetchFriendRank())
        }
            .flowOn(Dispatchers.IO)
    }

    /**
     * 运动热图数据
     */
    fun fetchHeatmap(start: Long?, end: Long?): Flow<HeatmapEntity> {
        return flow<HeatmapEntity> {
            // Either bound of the range may be null and is passed on as null.
            emit(this@DrcRepository.service.fetchHeatmap(start, end))
        }
            .flowOn(Dispatchers.IO)
    }




    fun fetchUserAchievement(categoryId: String?): Flow<List<AchievementItemEntity>> {
        // A null categoryId is passed on as null.
        return flow { emit(service.fetchUserAchievement(categoryId)) }.flowOn(Dispatchers.IO)
    }

    fun fetchUserAchievementList(): Flow<List<AchievementItemEntity>> {
        return flow {
            emit(service.achievementList())
        }.flowOn(Dispatchers.IO)
    }



    fun fetchUserCompetition(name: String, idNumber: String): Flow<String> {
        // Name and ID number go into a JSON body under the keys name and idCard; the map is built
        // at call time, so every collection sends the same pair.
        val reqParam = HashMap<String, Any>()
        reqParam["name"] = name
        reqParam["idCard"] = idNumber
        return flow { emit(service.fetchUserCompetition(reqParam.toRequestBody())) }.flowOn(
                Dispatchers.IO
        )
    }

    fun fetchVendor(): Flow<List<VendorData>> {
        return flow { emit(service.fetchVendor()) }.flowOn(
                Dispatchers.IO
        )
    }

    fun fetchVoteGroup(string: String): Flow<VoteGroupEntity> {
        return flow { emit(service.fetchVoteGroup(string)) }.flowOn(
                Dispatchers.IO
        )
    }

    fun followClub(id: String): Flow<String> {
        return flow { emit(service.followClub(id)) }.flowOn(Dispatchers.IO)
    }

    fun followCompetition(id: String): Flow<String> {
        return flow { emit(service.followCompetition(id)) }.flowOn(Dispatchers.IO)
    }

    fun getAllGearBrand():Flow<List<GearBrandEntity>>{
        return flow { emit(service.getAllGear()) }.flowOn(Dispatchers.IO)
    }
    fun getBrandSeries(brandId:String):Flow<List<GearSeries>>{
        return flow { emit(service.getBrandSeries(brandId)) }.flowOn(Dispatchers.IO)
    }

    fun getCommunityCount():Flow<List<AchievementCategory>>{
        return flow { emit(service.getCommunityCount()) }.flowOn(Dispatchers.IO)
    }


    fun getCommunityList(categoryId: String?): Flow<List<AttendItemData>> = flow {
        val list = service.getCommunityList(categoryId)
        emit(list)
    }.flowOn(Dispatchers.IO)


    fun getFriendPost(page: Int): Flow<List<WorkoutDetailEntity>> = flow { emit(service.getFriendPost(page)) }
        .flowOn(Dispatchers.IO)


    fun getGroupList(groupId: String, page: Int): Flow<List<WorkoutDetailEntity>> = flow { emit((service.getGroupPost(groupId, page))) }
        .flowOn(Dispatchers.IO)

    fun getGearBySeriesId(seriesId: String): Flow<List<ShoesDetailInfo>> = flow {
        emit(service.getGearBySeriesId(seriesId))
    }.flowOn(Dispatchers.IO)

    fun getGearDetail(id: String): Flow<GearEntity> = flow {
        emit(service.getGearDetail(id))
    }.flowOn(Dispatchers.IO)

    fun getMediaDetail(id: String): Flow<FeedDetailData> = flow {
        emit(service.mediaDetail(id))
    }.flowOn(Dispatchers.IO)


    fun getHeartZone(type: PeriodType, start: Long?, end: Long?): Flow<List<DetailHeartZone>> = flow {
        // Sends the enum constant's name, not its ordinal, so renaming a PeriodType constant
        // changes what the server receives.
        emit(service.getRecordHeartZone(type.name, start, end))
    }.flowOn(Dispatchers.IO)

    fun getPaceZone(type: PeriodType, start: Long?, end: Long?): Flow<List<DetailHeartZone>> = flow {
        // Takes the same period parameters as getHeartZone, and the reply uses the same
        // DetailHeartZone type.
        emit(service.getRecordPaceZone(type.name, start, end))
    }.flowOn(Dispatchers.IO)

    fun getInviteUrl(id: String): Flow<String> = flow {
        emit(service.getInviteUrl(id))
    }.flowOn(Dispatchers.IO)


    /**
     * friend defaults to null, so callers may pass only a group and a period; groupId may be null
     * as well.
     */
    fun getRank(groupId:String?, friend:String? = null, period:String):Flow<RankWrapEntity>{
        return flow{
            emit(service.getRank(groupId,friend,period))
        }.flowOn(Dispatchers.IO)
    }

    fun getProfileInfo():Flow<UserProfileEntity>{
        return flow {
            emit(service.getProfileInfo())
        }.flowOn(Dispatchers.IO)
    }

    fun getProfileCount():Flow<ProfileCountEntity>{
        return flow{
            emit(service.getProfileCount())
        }.flowOn(Dispatchers.IO)
    }

    fun getUserInfo():Flow<UserEntity>{
        return flow{
            emit(service.getUserInfo())
        }.flowOn(Dispatchers.IO)
    }

    fun getUserGears(page:Int, retired:Boolean):Flow<List<GearEntity>>{
        return flow{
            emit(service.getUserGears(page,retired))
        }.flowOn(Dispatchers.IO)
    }

    fun inviteFriend():Flow<String>{
        return flow {
            emit(service.inviteFriend())
        }.flowOn(Dispatchers.IO)
    }

    fun groupInvite(count:Int, id:String):Flow<String>{
        return flow{
            // The service takes the id first and the count second, the reverse of this method's
            // parameters.
            emit(service.groupInvite(id,count))
        }.flowOn(Dispatchers.IO)
    }

    fun joinChallenge(challengeId:String):Flow<String>{
        return flow {
            emit(service.joinChallenge(challengeId))
        }.flowOn(Dispatchers.IO)
    }

    fun joinActivity(activityId:String, name:String, mobile:String):Flow<String>{
        return flow{
            // This map is built inside the flow, so each collection builds it again from the
            // captured name and mobile; activityId travels as its own argument.
            val map = HashMap<String, String>().apply {
                put("name", name)
                put("mobile", mobile)
            }
            emit(service.joinActivity(activityId, map.toRequestBody()))
        }.flowOn(Dispatchers.IO)
    }

    fun groupDetail(id:String):Flow<RankGroupEntity>{
        return flow {
            emit(service.teamDetail(id))
        }.flowOn(Dispatchers.IO)
    }

    /**
     * 加载公共url并跳转页面; a failed lookup opens nothing.
     */
    fun loadCommonAndGo(type:String){
        // Launches on a new MainScope, so the job is not bound to any screen and the caller gets
        // no handle to cancel it. There is no flowOn, so the lookup and the route both run in
        // MainScope's context.
        MainScope().launch {
            flow {
                emitCommonUrl(service, type)
            }.catch {
                catchCommonUrlError(it)
            }.collectLatest {
                openRoute(it)
            }
        }
    }


    fun loadCompetitionGrade(): Flow<List<CompetitionGrade>> = flow<List<CompetitionGrade>> {
        emit(service.loadCompetitionGrade())
    }.flowOn(Dispatchers.IO)

    fun loadCompetitionList(
        page: Int,
        type: String?,
        raceGrades: String?,
        month: String?,
        province: String?,
        applyStatus: String?
    )
            : Flow<List<CompetitionEntity>> = flow<List<CompetitionEntity>> {
        // The cast to CompetitionApi happens inside the flow, so it is checked on each collection.
        // Named arguments keep the five nullable filters from being swapped.
        emit(
            (service as CompetitionApi).loadCompetitionList(
                page = page,
                type = type,
                raceGrades = raceGrades,
                month = month,
                province = province,
                applyStatus = applyStatus
            )
        )
    }.flowOn(Dispatchers.IO)

    fun loadTraining(page: Int): Flow<List<TrainingListItemData>> =
        flow<List<TrainingListItemData>> {
            // Follows the same pattern through the RunApi view of the service, with the cast
            // evaluated at collection time.
            emit(
                (service as RunApi).loadTraining(
                    page = page,
                )
            )
        }.flowOn(Dispatchers.IO)

    fun loadTrainingDetail(id: String): Flow<TrainDetailEntity> = flow<TrainDetailEntity> {
        emit((service as RunApi).trainingDetail(id))
    }.flowOn(Dispatchers.IO)


    /**
     * Suspends until every child coroutine started by loadWidgetDatasBlock has finished, because
     * supervisorScope waits for its children, and a failing child does not cancel the others. The
     * returned map holds whatever entries those children stored before they ended.
     */
    suspend fun loadWidgetDatas(types: List<WidgetType>): Map<String, WrapWidgetData> {
        // 卡片数据映射表
        var widgets: MutableMap<String, WrapWidgetData> = mutableMapOf()
        // An empty types list returns an empty map at once, without starting any request.
        if (types.isEmpty()) return mutableMapOf()
        // 收集卡片类型
        val gets = mutableSetOf<String>()
        types.forEach {
            gets.add(it.type)
        }
        // widgets is passed in so the block can fill it; the return below sees the entries only
        // because supervisorScope returns after all children complete.
        supervisorScope {
            loadWidgetDatasBlock(this, types, widgets)
        }
        return widgets
    }

    fun loginAndGetUserInfo(
        mobile: String,
        code: String,
        xgToken: String,
        app: String,
        sys: String
    ): Flow<UserEntity> {
        // The login body is built once, when loginAndGetUserInfo is called, and the same five
        // fields are sent on every collection.
        val login = mapOf(
            Pair("mobile", mobile),
            Pair("code", code),
            Pair("app", app),
            Pair("xgToken", xgToken),
            Pair("sys", sys),
        )
        // The token is stored, then the user info is fetched with it; flowOn sits after both, so
        // they also run on the IO dispatcher.
        return LoginAndGetUserInfoFlow(flow {
            emit(service.login(login.toRequestBody()))
        }, this).flowOn(Dispatchers.IO)
    }

    fun member(id: String): Flow<String> = flow {
        emit((service as ClubApi).clubMember(id))
    }.flowOn(Dispatchers.IO)

    fun modifyUserInfo(nickname: String, avatar: String?): Flow<ModifyUserEntity> =
        modifyUserInfoFlow(nickname, avatar).flowOn(Dispatchers.IO)

    fun oneLogin(
        xgToken: String,
        iosToken: String?,
        app: String,
        sys: String,
        token: String,
        opToken: String,
        operator: String
    ): Flow<String> {
        // The map is built at call time, so the same six fields are sent on every collection.
        val map = mapOf(
            Pair("xgToken", xgToken),
            Pair("app", app),
            Pair("sys", sys),
            Pair("opToken", opToken),
            Pair("operator", operator),
            Pair("token", token),
        )
        return flow {
            emit(service.oneLogin(map.toRequestBody()))
        }.flowOn(Dispatchers.IO)
    }

    fun postBlock(id: String): Flow<String> {
        return flow {
            emit(service.postBlock(id))
        }.flowOn(Dispatchers.IO)
    }


    fun postDelete(id: String): Flow<String> =
            flow { emit(service.postDelete(id)) }.flowOn(Dispatchers.IO)


    fun postReport(id: String): Flow<String> =
            flow { emit(service.postReport(id)) }.flowOn(Dispatchers.IO)

    fun quitChallenge(challengeId: String): Flow<String> =
            flow { emit(service.quitChallenge(challengeId)) }.flowOn(Dispatchers.IO)

    fun quitGroup(groupId: String): Flow<String> =
            flow { emit(service.quitGroup(groupId)) }.flowOn(Dispatchers.IO)

    /**
     * The parameters are reordered for rankAddReactionFlow, which takes groupId, userId, reaction,
     * then period.
     */
    fun rankAddReaction(
            reaction: String,
            groupId: String,
            userId: String,
            period: String
    ): Flow<String> =
            rankAddReactionFlow(groupId, userId, reaction, period).flowOn(Dispatchers.IO)

    /**
     * The service takes groupId first, then userId.
     */
    fun removeUser(userId: String, groupId: String): Flow<String> =
            flow { emit(service.removeUser(groupId, userId)) }.flowOn(Dispatchers.IO)

    fun scheduleDetail(id: String): Flow<ScheduleDetailEntity> =
            flow { emit(service.scheduleDetail(id)) }.flowOn(Dispatchers.IO)

    /**
     * Arguments go to scheduleDevicesFlow in the same order, and the flow it returns gets its
     * dispatcher here.
     */
    fun scheduleDevices(
            trainingScheduleJoinId: String,
            source: String,
            scheduleWeek: String,
            scheduleDay: String
    ): Flow<String> =
            scheduleDevicesFlow(trainingScheduleJoinId, source, scheduleWeek, scheduleDay).flowOn(Dispatchers.IO)

    fun scheduleProgress(): Flow<ScheduleProgressEntity> =
            flow { emit(service.scheduleProgress()) }.flowOn(Dispatchers.IO)

    fun scheduleVendor(): Flow<List<VendorTrainableEntity>> = flow {
        emit(service.vendorTrainable())
    }.flowOn(Dispatchers.IO)

    fun searchCompetition(keyword: String?): Flow<List<CompetitionEntity>> = flow {
        emit(service.searchCompetition(keyword))
    }.flowOn(Dispatchers.IO)

    /**
     * A keyword searches by keyword, otherwise the image is searched.
     */
    fun searchGear(brandId: String?, keyword: String?, image: String? = null): Flow<List<ShoesDetailInfo>> =
        searchGearFlow(keyword, brandId, image).flowOn(Dispatchers.IO)


    fun userClubs(): Flow<List<ClubEntity>> = flow {
        emit(service.userClubs())
    }.flowOn(Dispatchers.IO)

    /**
     * Asks whether a captcha is required, then sends the code (without one).
     */
    suspend fun sendCode(mobile: String?): Flow<String> {
        // A null mobile is sent as an empty string.
        val params = mutableMapOf<String, Any>()
        params["mobile"] = mobile.orEmpty()
        return sendCodeFlow(params, flow {
            emit(
                service.smsCaptcha()
            )
        })
            .flowOn(Dispatchers.IO)
    }

    /**
     * startScheduleFlow takes the start date first, then the id.
     */
    fun startSchedule(id: String, startDate: Long): Flow<String> =
        startScheduleFlow(startDate, id).flowOn(Dispatchers.IO)

    /**
     * Stopping emits a ScheduleProgressEntity, the same type that scheduleProgress emits.
     */
    fun stopSchedule(id: String): Flow<ScheduleProgressEntity> = flow {
        emit(service.scheduleStop(id))
    }.flowOn(Dispatchers.IO)

    /**
     * A suspend variant of modifyUserInfo that runs in the caller's context. The nickname is sent
     * under the key username, and either value may be null in the map.
     */
    suspend fun suspendModifyUserInfo(nickname: String?, avatar: String?): ModifyUserEntity {
        val bodyParams = HashMap<String, String?>()
        bodyParams["username"] = nickname
        bodyParams["avatar"] = avatar
        return service.modifyUserInfo(bodyParams.toRequestBody())
    }

    fun userActivities(): Flow<List<ClubActivityEntity>> = flow {
        emit(
            service.userActivities()
        )
    }.flowOn(Dispatchers.IO)

    fun trainingExport(id: String, source: String): Flow<String> =
        trainingExportFlow(id, source).flowOn(Dispatchers.IO)

    fun unfollowClub(id: String): Flow<String> = flow {
        emit(
            service.unFollowClub(id)
        )
    }.flowOn(Dispatchers.IO)

    fun unfollowCompetition(id: String): Flow<String> = flow {
        emit(service.unfollowCompetition(id))
    }.flowOn(Dispatchers.IO)

    fun updateDefaultGear(string: String): Flow<UserEntity> =
        updateDefaultGearFlow(string).flowOn(Dispatchers.IO)

    /**
     * gearId moves to the last position when passed to updateGearFlow.
     */
    fun updateGear(
        gearId: String,
        nickname: String,
        initialMileage: Float,
        targetMileage: Float,
        retired: Boolean
    ): Flow<String> =
        updateGearFlow(nickname, initialMileage, targetMileage, retired, gearId).flowOn(Dispatchers.IO)

    fun updatePost(
        workoutId: String,
        content: String,
        images: List<String>?,
        privacy: List<String>?
    ): Flow<String> = updatePostFlow(workoutId, content, images, privacy).flowOn(Dispatchers.IO)

    /**
     * updateTeamFlow takes the request data first, then the id. The flow emits Unit, so collectors
     * learn only that the call finished.
     */
    fun updateTeam(id: String, data: CreateTeamReq): Flow<Unit> =
        updateTeamFlow(data, id).flowOn(Dispatchers.IO)

    /**
     * updateTrainFlow serializes inside the flow, so with the flowOn here the JSON work also runs
     * on IO.
     */
    fun updateTrain(
        id: String,
        entity: CreateTrainReq
    ): Flow<TrainDetailEntity> = updateTrainFlow(entity, id).flowOn(Dispatchers.IO)

    fun updateUserMaxHR(
        string: String,
        maxHR: Int
    ): Flow<UserEntity> = updateUserMaxHRFlow(string, maxHR).flowOn(Dispatchers.IO)

    /**
     * Pace zones missing from map are sent as 0 by updateUserPaceZoneFlow.
     */
    fun updateUserPaceZone(map: Map<PaceZone, Int?>): Flow<UserEntity> =
        updateUserPaceZoneFlow(map).flowOn(Dispatchers.IO)

    /**
     * If JsonUtil returns null, the !! below throws NullPointerException when the flow is
     * collected, and it reaches the collector like a failed request.
     */
    fun updateWorkoutDetail(workoutId: String, modifyWorkoutEntity: ModifyWorkoutEntity): Flow<String> {
        // the JSON and media type are prepared before the flow is collected
        val jsonString = JsonUtil.toJson(modifyWorkoutEntity)
        val mediaType = "application/json; charset=utf-8".toMediaType()
        return flow {
            emit(
                service.updateWorkoutDetail(
                    workoutId,
                    jsonString!!.toRequestBody(mediaType)
                )
            )
        }.flowOn(Dispatchers.IO)
    }

    fun uploadInvite(code: String): Flow<String> = flow {
        emit(service.checkInvite(code))
    }.flowOn(Dispatchers.IO)


    fun workoutList(
        page: Int,
        periodType: String,
        startDate: Long?,
        endDate: Long?
    ): Flow<List<WorkoutItemData>> = flow {
        emit(service.workoutList(page, periodType, startDate, endDate))
    }.flowOn(Dispatchers.IO)

    /**
     * Takes the same parameters as workoutList, but the service returns WorkoutGroupData items.
     */
    fun workoutListGroup(
        page: Int,
        periodType: String,
        startDate: Long?,
        endDate: Long?
    ): Flow<List<WorkoutGroupData>> = flow {
        emit(service.workoutListGroup(page, periodType, startDate, endDate))
    }.flowOn(Dispatchers.IO)

    /**
     * Takes the same parameters again and calls the service's workoutListPage.
     */
    fun workoutListPage(
        page: Int,
        periodType: String,
        startDate: Long?,
        endDate: Long?
    ): Flow<List<WorkoutItemData>> = flow {
        emit(service.workoutListPage(page, periodType, startDate, endDate))
    }.flowOn(Dispatchers.IO)

    /**
     * Marked suspend although building the flow suspends nothing, so it can only be called from a
     * coroutine; the request itself still waits for collection.
     */
    suspend fun workout(id: String): Flow<WorkoutDetailEntity> = flow {
        emit(service.workout(id))
    }.flowOn(Dispatchers.IO)

    fun updateWorkout(id: String) {
    }
    fun getGearList(brandId:String,seriesId: String): Flow<List<ShoesDetailInfo>> = flow {
        emit(service.getGearList(brandId, seriesId))
    }.flowOn(Dispatchers.IO)
    fun vote(groupId: String,voteId:String,optionId:String): Flow<String> =
        voteFlow(groupId, voteId, optionId).flowOn(Dispatchers.IO)

    /**
     * The return type is inferred as a Flow of whatever service.workoutChart returns.
     */
    fun workoutChart(page: Int,
                periodType: String,
                startDate: Long?,
                endDate: Long?)= flow {
        emit(service.workoutChart(page, periodType, startDate, endDate))
    }.flowOn(Dispatchers.IO)

    /**
     * The user id goes first and the page second, as the service takes them; the return type is
     * inferred.
     */
    fun userPostList(id: String, page: Int)= flow {
        emit(service.userPosts(id, page))
    }.flowOn(Dispatchers.IO)

    /**
     * 加载公共url并跳转页面; a failed lookup opens nothing.
     */
    fun loadCommonAndGo(type: CommonUrl) {
        // Follows the same pattern as the String overload, resolving a CommonUrl through
        // emitCommonUrlOf and opening it with openCommonUrlRoute. It uses a fresh MainScope, no
        // flowOn, and a catch that covers only the lookup.
        MainScope().launch {
            flow {
                emitCommonUrlOf(service, type)
            }.catch {
                catchCommonUrlOfError(it)
            }.collectLatest {
                openCommonUrlRoute(it)
            }
        }
    }


    /**
     * 获取共用URL并回调; on error, success is never called.
     */
    fun loadCommonAndGo(scope: CoroutineScope, type: CommonUrl, success: (String) -> Unit){
        // Runs in the caller's scope, so cancelling that scope cancels the lookup, and success is
        // called in that scope's context.
        scope.launch {
            flow {
                emitCommonUrlFromType(service, type)
            }.catch {
                // Failures of the lookup go to catchCommonUrlFromTypeError; an exception thrown by
                // success is downstream of catch and is not handled there.
                catchCommonUrlFromTypeError(it)
            }.collectLatest {
                deliverCommonUrl(success, it)
            }
        }
    }
}
