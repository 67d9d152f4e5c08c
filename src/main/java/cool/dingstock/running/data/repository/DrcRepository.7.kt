package cool.dingstock.running.data.repository

import cool.dingstock.running.data.model.ProfileCountEntity
import cool.dingstock.running.data.model.UserEntity
import cool.dingstock.running.data.model.gear.GearEntity
import cool.dingstock.running.data.model.rank.RankGroupEntity
import cool.dingstock.running.data.model.rank.RankWrapEntity
import cool.dingstock.running.data.model.user.UserProfileEntity
import cool.dingstock.running.net.server.IDrcService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * Flow-based data accessors for profile, rank, gear, group and challenge requests,
 * each running the service call on the IO dispatcher.
 */
class DrcRepository {
    /**
     * Must be assigned before any returned flow is collected. The flows are cold, so a missing
     * service fails with UninitializedPropertyAccessException at collection, not when the method
     * is called.
     */
    lateinit var service:IDrcService

    fun getRank(groupId:String?, friend:String?, period:String):Flow<RankWrapEntity>{
        // Each collection makes a new request, and service errors reach the collector's catch.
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
            // The service takes the id first, so the arguments are passed in the opposite order to
            // this method's parameters.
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
            emit(service.joinActivity(activityId,name,mobile))
        }.flowOn(Dispatchers.IO)
    }

    fun groupDetail(id:String):Flow<RankGroupEntity>{
        return flow {
            emit(service.teamDetail(id))
        }.flowOn(Dispatchers.IO)
    }

    fun loadCommonAndGo(type:String){
        // Fire-and-forget: any failure is swallowed by the empty catch and the result is
        // discarded, so the caller learns nothing of the outcome.
        MainScope().launch {
            flow {
                emit(service.loadCommonAndGo(type))
            }.catch {
            }.collectLatest {
            }
        }
    }

}
