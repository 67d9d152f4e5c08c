package cool.dingstock.running.data.repository

import cool.dingstock.running.data.model.activity.ActivityItemEntity
import cool.dingstock.running.data.model.club.ClubItemEntity
import cool.dingstock.running.data.model.competition.AddSourceResult
import cool.dingstock.running.data.model.config.AppConfigEntity
import cool.dingstock.running.data.model.req.CreateTeamReq
import cool.dingstock.running.data.model.run.CaculateHrZoneData
import cool.dingstock.running.data.model.run.inrun.InRunUploadData
import cool.dingstock.running.data.model.train.TrainDetailEntity
import cool.dingstock.running.manager.run.InRunLogger
import cool.dingstock.running.net.Net
import cool.dingstock.running.net.server.AuthApi
import cool.dingstock.running.net.server.IDrcService
import cool.dingstock.running.ui.competition.dialog.ScoreAddEntity
import cool.dingstock.running.ui.training.create.CreateTrainReq
import cool.dingstock.running.utils.JsonUtil
import cool.dingstock.running.utils.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class DrcRepository {

    //基本接口服务
    private var service: IDrcService = Net.innerRetrofit().create(IDrcService::class.java)

    private val authService: AuthApi = Net.innerRetrofit().create(AuthApi::class.java)


    /**
     * 活动列表
     */
    fun activityList(page: Int, status: String?, province: String?): Flow<List<ActivityItemEntity>> =
        flow {
            emit(service.activityList(page, status, province))
        }.flowOn(Dispatchers.IO)


    suspend fun appConfig(): AppConfigEntity {
        return service.appConfig()
    }

    fun activityCreate(id: String): Flow<String> =
        flow {
            emit(service.activityCreate(id))
        }.flowOn(Dispatchers.IO)

    fun commonUrl(type: String): Flow<String> =
        flow {
            emit(service.commonUrl(type))
        }.flowOn(Dispatchers.IO)

    fun addGear(
        id: String,
        nickname: String,
        initialMileage: Float,
        targetMileage: Float
    ) = flow<String> {
        try {
            emit(service.addBike(id, nickname, initialMileage, targetMileage))
        } catch (t: Throwable) {
            // Any failure, cancellation included, is swallowed here, so collectors see the flow
            // complete with nothing emitted rather than an error.
            return@flow
        }
    }.flowOn(Dispatchers.IO)

    /**
     * 添加成绩
     */
    fun addNewScore(entity: ScoreAddEntity): Flow<AddSourceResult> {
        // These values are read when addNewScore is called, not when the flow is collected; null
        // fields stay in the map.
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
     * 创建团队
     */
    fun createTeam(data: CreateTeamReq) =
        flow<Unit> {
            // Nothing is emitted, so collectors learn only of completion or of an error from the
            // call.
            service.createTeam(data.cover, data.groupId, data.groupName, data.type)
        }.flowOn(Dispatchers.IO)

    /**
     * 心率区间计算
     */
    fun calculateHrZone(string: Int, type: String) =
        flow<CaculateHrZoneData> {
            val hrZone = service.calculateHrZone(string, type)
            // A null zone result ends the flow without an emission, so collectors must handle
            // empty completion.
            if (hrZone != null) {
                emit(hrZone)
            }
        }.flowOn(Dispatchers.IO)

    fun cancelVote(groupId: String, voteId: String, optionId: String) =
        flow<String> {
            emit(service.cancelVote(groupId, voteId))
        }.flowOn(Dispatchers.IO)

    /**
     * 摁赞鼓掌
     */
    fun addReaction(emoji: String, id: String) =
        flow<String> {
            // Like createTeam, this emits nothing; completion alone signals that the request
            // returned.
            service.addReaction(emoji, id)
        }.flowOn(Dispatchers.IO)

    suspend fun createWorkout(runDetail: InRunUploadData): Flow<String> {
        val json = JsonUtil.toJson(runDetail)
        Log.d("Upload", "上传数据$json")
        // This logging runs when createWorkout is called, before the flow is collected, and runs
        // even if it never is. A null json is logged as an empty string.
        InRunLogger.drcLogger.log(MainScope(), "InRun", "跑步成功", json ?: "")
        return flow<String> {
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

    fun createTrain(entity: CreateTrainReq): Flow<TrainDetailEntity> =
        flow {
            emit(
                service.createTrain(entity.apply {
                    map["trainPlanName"] = entity.trainPlanName
                    map["trainPlanBeginTime"] = entity.trainPlanBeginTime
                    map["trainPlanEndTime"] = entity.trainPlanEndTime
                    map["trainPlanContent"] = entity.trainPlanContent
                    map["trainPlanType"] = entity.trainPlanType
                    // Empty or null optional fields are omitted from the request instead of being
                    // sent blank.
                    if (entity.trainPlanCompetitionType.isNullOrEmpty().not()) {
                        map["competitionType"] = entity.trainPlanCompetitionType
                    }
                    if (entity.trainPlanCompetitionItem.isNullOrEmpty().not()) {
                        map["itemName"] = entity.trainPlanCompetitionItem
                    }
                    // Zero means no competition date, so entryDate is left out rather than sent as
                    // 0.
                    if (entity.trainPlanCompetitionTime != 0L) {
                        map["entryDate"] = entity.trainPlanCompetitionTime
                    }
                    if (entity.trainPlanTargetResult.isNullOrEmpty().not()) {
                        map["targetResult"] = entity.trainPlanTargetResult
                    }
                }.map.toRequestBody())
            )
        }.flowOn(Dispatchers.IO)
}
