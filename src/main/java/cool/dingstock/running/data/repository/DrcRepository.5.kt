package cool.dingstock.running.data.repository

import cool.dingstock.running.data.model.GearBrandEntity
import cool.dingstock.running.data.model.GearSeries
import cool.dingstock.running.data.model.VendorData
import cool.dingstock.running.data.model.achievement.AchievementCategory
import cool.dingstock.running.data.model.achievement.AchievementItemEntity
import cool.dingstock.running.data.model.vote.VoteGroupEntity
import cool.dingstock.running.net.server.AuthApi
import cool.dingstock.running.net.server.IDrcService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * 接口调用仓库类
 */
class DrcRepository {


    /**
     * Must be assigned before any returned flow is collected. The flows read it only at
     * collection, so collecting before assignment throws UninitializedPropertyAccessException.
     */
    internal lateinit var service: IDrcService
    val authService: AuthApi



    /**
     * Each fetch returns a cold flow: the request runs again on every collection, on
     * Dispatchers.IO through flowOn. Results reach the collector in its own context, and a failing
     * service call throws in the collector.
     */
    fun fetchUserAchievement(categoryId: String): Flow<List<AchievementItemEntity>> {
        return flow { emit(service.fetchUserAchievement(categoryId)) }.flowOn(Dispatchers.IO)
    }

    fun fetchUserAchievementList(): Flow<List<AchievementItemEntity>> {
        return flow {
            emit(service.achievementList())
        }.flowOn(Dispatchers.IO)
    }



    fun fetchUserCompetition(name: String, idNumber: String): Flow<String> {
        // The map is filled under the keys "name" and "idCard" when this is called. The request
        // itself waits until collection.
        val reqParam = HashMap<String, Any>()
        reqParam["name"] = name
        reqParam["idCard"] = idNumber
        return flow { emit(service.fetchUserCompetition(toRequestBody(reqParam))) }.flowOn(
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





}
