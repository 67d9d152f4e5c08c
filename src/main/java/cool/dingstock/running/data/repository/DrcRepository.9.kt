package cool.dingstock.running.data.repository

import cool.dingstock.running.data.model.competition.CompetitionEntity
import cool.dingstock.running.data.model.schdule.ScheduleDetailEntity
import cool.dingstock.running.data.model.schdule.ScheduleProgressEntity
import cool.dingstock.running.data.model.schdule.VendorTrainableEntity
import cool.dingstock.running.net.server.IDrcService
import cool.dingstock.running.ui.gear.ShoesDetailInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Every method returns a cold flow, so nothing is sent until the flow is collected, and each new
 * collection sends the request again.
 */
class DrcRepository {

    /**
     * Must be assigned before any returned flow is collected. It is read inside the flow block, so
     * the error comes at collection, not when the method is called.
     */
    lateinit var service: IDrcService

    /**
     * flowOn moves the blocking service call onto the IO dispatcher, while the collector still
     * receives the value in its own context.
     */
    fun postDelete(id: String): Flow<String> =
            flow { emit(service.postDelete(id)) }.flowOn(Dispatchers.IO)


    fun postReport(id: String): Flow<String> =
            flow { emit(service.postReport(id)) }.flowOn(Dispatchers.IO)

    fun quitChallenge(challengeId: String): Flow<String> =
            flow { emit(service.quitChallenge(challengeId)) }.flowOn(Dispatchers.IO)

    fun quitGroup(groupId: String): Flow<String> =
            flow { emit(service.quitGroup(groupId)) }.flowOn(Dispatchers.IO)

    fun rankAddReaction(
            reaction: String,
            groupId: String,
            userId: String,
            period: String
    ): Flow<String> =
            flow {
                // Only the reaction goes in the map. The group, user and period are passed as
                // separate arguments.
                service.rankAddReaction(
                        mapOf(Pair("reaction", reaction)),
                        groupId,
                        userId,
                        period
                ).run { emit(this) }
            }.flowOn(Dispatchers.IO)

    fun removeUser(userId: String, groupId: String): Flow<String> =
            flow { emit(service.removeUser(userId, groupId)) }.flowOn(Dispatchers.IO)

    fun scheduleDetail(id: String): Flow<ScheduleDetailEntity> =
            flow { emit(service.scheduleDetail(id)) }.flowOn(Dispatchers.IO)

    fun scheduleDevices(
            trainingScheduleJoinId: String,
            source: String,
            scheduleWeek: String,
            scheduleDay: String
    ): Flow<String> = flow {
        emit(service.scheduleDevices(
                mapOf(
                        "trainingScheduleJoinId" to trainingScheduleJoinId,
                        "source" to source,
                        "scheduleWeek" to scheduleWeek,
                        "scheduleDay" to scheduleDay
                )
        ))
    }.flowOn(Dispatchers.IO)

    fun scheduleProgress(): Flow<ScheduleProgressEntity> =
            flow { emit(service.scheduleProgress()) }.flowOn(Dispatchers.IO)

    fun scheduleVendor(): Flow<List<VendorTrainableEntity>> = flow {
        emit(service.vendorTrainable())
    }.flowOn(Dispatchers.IO)

    fun searchCompetition(keyword: String?): Flow<List<CompetitionEntity>> = flow {
        emit(service.searchCompetition(keyword))
    }.flowOn(Dispatchers.IO)

    /**
     * The keyword is sent under the "token" key.
     */
    fun searchGear(brandId: String, keyword: String?, image: String?) = flow<List<ShoesDetailInfo>> {
        service.gearSearch(
            mapOf(
                "token" to keyword,
                "brandId" to brandId,
                "image" to image
            ).withNoEmpty()
        ).map {
            // Only the first detail of each result is used. Results whose detail is null are
            // dropped, so the list can be shorter than the response.
            it.detailResult?.first()?.toShoesDetailInfo()
        }.filterNotNull().run { emit(this) }
    }.flowOn(Dispatchers.IO)

}
