package cool.dingstock.running.data.repository

import cool.dingstock.running.data.model.ModifyUserEntity
import cool.dingstock.running.data.model.UserEntity
import cool.dingstock.running.data.model.WrapWidgetData
import cool.dingstock.running.data.model.competition.CompetitionEntity
import cool.dingstock.running.data.model.train.TrainDetailEntity
import cool.dingstock.running.data.model.train.TrainingListItemData
import cool.dingstock.running.net.server.ClubApi
import cool.dingstock.running.net.server.CompetitionApi
import cool.dingstock.running.net.server.IDrcService
import cool.dingstock.running.net.server.RunApi
import cool.dingstock.running.ui.competition.dialog.CompetitionGrade
import cool.dingstock.running.ui.widget.WidgetType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.supervisorScope

/**
 * 数据仓库
 */
class DrcRepository {

    /**
     * Must be assigned before any flow below is collected; the flows are cold, so a missing value
     * surfaces as an exception at collection, not when the method is called.
     */
    internal lateinit var service: IDrcService

    /**
     * Each collection makes a new request; flowOn moves the call onto the IO dispatcher while the
     * collector keeps its own context.
     */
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
        // The cast runs at collection, so service must also implement CompetitionApi or collecting
        // throws ClassCastException; the same applies to the RunApi and ClubApi casts below.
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
            emit(
                (service as RunApi).loadTraining(
                    page = page,
                )
            )
        }.flowOn(Dispatchers.IO)

    fun loadTrainingDetail(id: String): Flow<TrainDetailEntity> = flow<TrainDetailEntity> {
        emit((service as RunApi).trainingDetail(id))
    }.flowOn(Dispatchers.IO)


    suspend fun loadWidgetDatas(types: List<WidgetType>): Map<String, WrapWidgetData> {
        // 卡片数据映射表
        var widgets: MutableMap<String, WrapWidgetData> = mutableMapOf()
        // Empty input returns a fresh empty map without starting the scope.
        if (types.isEmpty()) return mutableMapOf()
        // 收集卡片类型
        val gets = mutableSetOf<String>()
        types.forEach {
            gets.add(it.type)
        }
        // supervisorScope keeps one failing child coroutine from cancelling its siblings, and
        // returns only after every child started in it has finished.
        supervisorScope {
            loadWidgetDatasBlock(types, widgets)
        }
        return widgets
    }

    fun loginAndGetUserInfo(
        mobile: String,
        code: String,
        xgToken: String,
        app: String,
        sys: String
    ): Flow<UserEntity?> {
        val login = mapOf(
            Pair("mobile", mobile),
            Pair("code", code),
            Pair("mobile", mobile),
            Pair("code", code),
            Pair("app", app),
            Pair("xgToken", xgToken),
            Pair("sys", sys),
        )
        // flowOn sits after map, so mapLoginUser also runs on the IO dispatcher.
        return flow {
            emit(service.login(login.toRequestBody()))
        }.map { mapLoginUser(it) }.flowOn(Dispatchers.IO)
    }

    fun member(id: String): Flow<String> = flow {
        emit((service as ClubApi).clubMember(id))
    }.flowOn(Dispatchers.IO)

    fun modifyUserInfo(nickname: String, avatar: String?): Flow<ModifyUserEntity?> {
        return flow {
            emit(service.modifyUserInfo(nickname, avatar))
        }.flowOn(Dispatchers.IO)
    }

    fun oneLogin(
        xgToken: String,
        iosToken: String?,
        app: String,
        sys: String,
        token: String,
        opToken: String,
        operator: String
    ): Flow<String> {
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

}
