package cool.dingstock.running.data.repository

import cool.dingstock.running.data.model.ModifyUserEntity
import cool.dingstock.running.data.model.UserEntity
import cool.dingstock.running.data.model.club.ClubActivityEntity
import cool.dingstock.running.data.model.req.CreateTeamReq
import cool.dingstock.running.data.model.req.ModifyWorkoutEntity
import cool.dingstock.running.data.model.schdule.ScheduleProgressEntity
import cool.dingstock.running.data.model.train.TrainDetailEntity
import cool.dingstock.running.net.server.IDrcService
import cool.dingstock.running.ui.mine.club.ClubEntity
import cool.dingstock.running.ui.setting.pace.PaceZone
import cool.dingstock.running.ui.training.create.CreateTrainReq
import cool.dingstock.running.utils.JsonUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Every Flow here is cold: each collection issues the request again, and the service call runs on
 * Dispatchers.IO because of flowOn.
 */
class DrcRepository {

    /**
     * Each flow reads this when collected, not when built, so it must be assigned before the first
     * collection or access throws UninitializedPropertyAccessException.
     */
    internal lateinit var service: IDrcService

    fun userClubs(): Flow<List<ClubEntity>> = flow {
        emit(service.userClubs())
    }.flowOn(Dispatchers.IO)

    suspend fun sendCode(mobile: String?): Flow<String> {
        val params = mutableMapOf<String, String?>()
        params["mobile"] = mobile
        // A passing check yields the given mobile, or "" when it was null; a failing check yields
        // "", so callers cannot tell a null mobile from a failure.
        return flow {
            emit(
                service.smsCaptcha()
            )
        }
            .flowOn(Dispatchers.IO)
            // the captcha result is turned into the value handed back for this mobile
            .map { passed -> if (passed) params["mobile"].orEmpty() else "" }
    }

    fun startSchedule(id: String, startDate: Long): Flow<String> = flow {
        emit(service.schedulePlanStart(id, startDate))
    }.flowOn(Dispatchers.IO)

    fun stopSchedule(id: String): Flow<ScheduleProgressEntity> = flow {
        emit(service.scheduleStop(id))
    }.flowOn(Dispatchers.IO)

    /**
     * Unlike the Flow methods, this runs on the caller's dispatcher. The nickname is sent under
     * the "username" key, and null values stay in the map.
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
        flow {
            emit(service.trainBuildExport(id, source))
        }.flowOn(Dispatchers.IO)

    fun unfollowClub(id: String): Flow<String> = flow {
        emit(
            service.unFollowClub(id)
        )
    }.flowOn(Dispatchers.IO)

    fun unfollowCompetition(id: String): Flow<String> = flow {
        emit(service.unfollowCompetition(id))
    }.flowOn(Dispatchers.IO)

    fun updateDefaultGear(string: String): Flow<UserEntity> =
        flow {
            emit(service.updateDefaultGear(string))
        }.flowOn(Dispatchers.IO)

    fun updateGear(
        gearId: String,
        nickname: String,
        initialMileage: Float,
        targetMileage: Float,
        retired: Boolean
    ): Flow<String> =
        flow {
            emit(service.updateGear(gearId, nickname, initialMileage, targetMileage, retired))
        }.flowOn(Dispatchers.IO)

    fun updatePost(
        workoutId: String,
        content: String,
        images: List<String>?,
        privacy: List<String>?
    ): Flow<String> = flow {
        emit(service.postModify(workoutId, content, images, privacy))
    }.flowOn(Dispatchers.IO)

    fun updateTeam(id: String, data: CreateTeamReq): Flow<Unit> = flow {
        // The service result is dropped; Unit is emitted only after the call returns, so an error
        // reaches the collector with nothing emitted.
        service.updateTeam(id, data)
        emit(Unit)
    }.flowOn(Dispatchers.IO)

    fun updateTrain(
        id: String,
        entity: CreateTrainReq
    ): Flow<TrainDetailEntity> = flow {
        emit(service.trainBuildModify(id, entity))
    }.flowOn(Dispatchers.IO)

    fun updateUserMaxHR(
        string: String,
        maxHR: Int
    ): Flow<UserEntity> = flow {
        emit(service.modifyUserMaxHR(string, maxHR))
    }.flowOn(Dispatchers.IO)

    fun updateUserPaceZone(map: Map<PaceZone, Int>): Flow<UserEntity> =
        flow {
            emit(service.modifyPaceZone(map))
        }.flowOn(Dispatchers.IO)

    fun updateWorkoutDetail(workoutId: String, modifyWorkoutEntity: ModifyWorkoutEntity): Flow<String> {
        // the JSON and media type are prepared before the flow is collected
        val jsonString = JsonUtil.toJson(modifyWorkoutEntity)
        val mediaType = "application/json; charset=utf-8".toMediaType()
        // If toJson returned null, the !! throws NullPointerException at collection, inside the
        // flow, not when this method is called.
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

}
