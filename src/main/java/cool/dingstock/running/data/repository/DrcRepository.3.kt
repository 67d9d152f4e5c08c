package cool.dingstock.running.data.repository

import cool.dingstock.running.data.model.achievement.AchievementCategory
import cool.dingstock.running.data.model.achievement.AchievementDetailEntity
import cool.dingstock.running.data.model.activity.ActivityDetailEntity
import cool.dingstock.running.data.model.challenge.ChallengeDetailEntity
import cool.dingstock.running.data.model.competition.ActivityFilterEntity
import cool.dingstock.running.data.model.feed.FeedItemData
import cool.dingstock.running.net.server.IDrcService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class DrcRepository {

    /**
     * Must be assigned before any flow from this class is collected. The flows are cold and only
     * read it on collection, so a missing assignment throws there and not when the method is
     * called.
     */
    lateinit var service: IDrcService

    fun feedList(
        page: Int,
        mainTitle: String? = null,
        subTitle: String? = null,
        startDate: Long? = null,
        endDate: Long? = null,
    ): Flow<List<FeedItemData>> =
        flow {
            // Each collection calls the service again and emits exactly one value, with the call
            // running on Dispatchers.IO. An exception from the service reaches the collector.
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
     * Collecting this flow more than once sends the delete request again.
     */
    fun deleteGear(gearId: String): Flow<String> = flow {
        emit(service.deleteGear(gearId))
    }.flowOn(Dispatchers.IO)

    fun deleteReaction(emoji: String, id: String): Flow<String> = flow {
        emit(service.deleteReaction(emoji, id))
    }.flowOn(Dispatchers.IO)

    fun deleteTrain(id: String): Flow<String> = flow {
        emit(service.deleteTraining(id))
    }.flowOn(Dispatchers.IO)

    fun deleteWorkout(string: String): Flow<String> = flow {
        emit(service.deleteWorkout(string))
    }.flowOn(Dispatchers.IO)

}
