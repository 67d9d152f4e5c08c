package cool.dingstock.running.data.repository

import cool.dingstock.running.data.model.WorkoutDetailEntity
import cool.dingstock.running.data.model.feed.FeedDetailData
import cool.dingstock.running.data.model.gear.GearEntity
import cool.dingstock.running.data.model.run.detail.DetailHeartZone
import cool.dingstock.running.net.server.IDrcService
import cool.dingstock.running.ui.gear.ShoesDetailInfo
import cool.dingstock.running.ui.mine.activity.AttendItemData
import cool.dingstock.running.ui.record.PeriodType
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Each flow is cold and emits one value. The service call runs again on every collection, on the
 * IO dispatcher. Service exceptions reach the collector.
 */
class DrcRepository @Inject constructor(private val service: IDrcService) {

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


    /**
     * The enum constant's name is sent as the request value, so renaming a PeriodType constant
     * changes what the server receives. Null start or end is passed through unchanged.
     */
    fun getHeartZone(type: PeriodType, start: Long?, end: Long?): Flow<List<DetailHeartZone>> = flow {
        emit(service.getRecordHeartZone(type.name, start, end))
    }.flowOn(Dispatchers.IO)

    /**
     * Pace zones use the same DetailHeartZone shape as heart zones.
     */
    fun getPaceZone(type: PeriodType, start: Long?, end: Long?): Flow<List<DetailHeartZone>> = flow {
        emit(service.getRecordPaceZone(type.name, start, end))
    }.flowOn(Dispatchers.IO)

    fun getInviteUrl(id: String): Flow<String> = flow {
        emit(service.getInviteUrl(id))
    }.flowOn(Dispatchers.IO)
}
