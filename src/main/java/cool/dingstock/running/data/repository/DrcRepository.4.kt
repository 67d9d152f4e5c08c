package cool.dingstock.running.data.repository

import cool.dingstock.running.core.location.DrcLocationEntity
import cool.dingstock.running.data.model.club.ClubDetailEntity
import cool.dingstock.running.data.model.club.ClubFeedEntity
import cool.dingstock.running.data.model.community.CommunityEntity
import cool.dingstock.running.data.model.competition.ClubFilterEntity
import cool.dingstock.running.data.model.competition.CompetitionFilterEntity
import cool.dingstock.running.data.model.competition.CompetitionItemData
import cool.dingstock.running.data.model.map.HeatmapEntity
import cool.dingstock.running.data.model.rank.RankFriendEntity
import cool.dingstock.running.data.model.train.ScheduleListItemData
import cool.dingstock.running.net.server.IDrcService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * 业务逻辑处理
 */
class DrcRepository {
    /**
     * Must be set before any returned flow is collected. It is read only at collection time, so
     * leaving it unset throws UninitializedPropertyAccessException then, not when a fetch method
     * is called.
     */
    lateinit var service: IDrcService

    fun fetchClubCondition(): Flow<ClubFilterEntity> {
        return flow<ClubFilterEntity> {
            // Cold flow: each collection makes a fresh service call on the IO dispatcher, and an
            // exception from the service reaches the collector with nothing emitted.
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
            // The service takes the club id first and the page second, the reverse of this
            // method's parameter order.
            emit(this@DrcRepository.service.fetchClubFeeds(clubId, page))
        }
            .flowOn(Dispatchers.IO)
    }

    /**
     * 获取社区数据
     */
    fun fetchCommunity(latLng: DrcLocationEntity?): Flow<CommunityEntity> {
        return flow<CommunityEntity> {
            // A null location still makes the call, with both coordinates sent as null.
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
    fun fetchCompetitionList(page: Int): Flow<List<CompetitionItemData?>> {
        return flow<List<CompetitionItemData?>> {
            emit(this@DrcRepository.service.competitionList())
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
            // Either bound may be null and is passed on unchanged.
            emit(this@DrcRepository.service.fetchHeatmap(start, end))
        }
            .flowOn(Dispatchers.IO)
    }

}
