package cool.dingstock.running.data.repository

import cool.dingstock.running.data.model.WorkoutDetailEntity
import cool.dingstock.running.data.model.run.WorkoutChartData
import cool.dingstock.running.data.model.run.WorkoutGroupData
import cool.dingstock.running.data.model.run.WorkoutItemData
import cool.dingstock.running.net.server.IDrcService
import cool.dingstock.running.ui.login.CommonUrl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

// Wraps service calls for workouts, posts and groups in flows on the IO dispatcher
// and loads common URLs.
class DrcRepository {

    /**
     * Must be assigned before any returned flow is collected. The flows are cold, so the service
     * is first read at collection, not when these methods are called.
     */
    lateinit var service: IDrcService

    fun workoutList(
        page: Int,
        periodType: String,
        startDate: Long?,
        endDate: Long?
    ): Flow<List<WorkoutItemData>> = flow {
        // Emits one list and completes. The flowOn makes the service call run on IO whatever the
        // collector's dispatcher is.
        emit(service.workoutList(page, periodType, startDate, endDate))
    }.flowOn(Dispatchers.IO)

    fun workoutListGroup(
        page: Int,
        periodType: String,
        startDate: Long?,
        endDate: Long?
    ): Flow<List<WorkoutGroupData>> = flow {
        emit(service.workoutListGroup(page, periodType, startDate, endDate))
    }.flowOn(Dispatchers.IO)

    fun workoutListPage(
        page: Int,
        periodType: String,
        startDate: Long?,
        endDate: Long?
    ): Flow<List<WorkoutItemData>> = flow {
        emit(service.workoutListPage(page, periodType, startDate, endDate))
    }.flowOn(Dispatchers.IO)

    suspend fun workout(id: String): Flow<WorkoutDetailEntity> = flow {
        emit(service.workout(id))
    }.flowOn(Dispatchers.IO)

    fun updateWorkout(id: String) {
    }
    fun getGearList(brandId:String,seriesId: String){
    }
    fun vote(groupId: String,voteId:String,optionId:String)= flow<String>{

    }.flowOn(Dispatchers.IO)

    fun workoutChart(page: Int,
                periodType: String,
                startDate: Long?,
                endDate: Long?)= flow {
        emit(service.workoutChart(page, periodType, startDate, endDate))
    }.flowOn(Dispatchers.IO)

    fun userPostList(id: String, page: Int)= flow {
        emit(service.userPosts(id, page))
    }.flowOn(Dispatchers.IO)

    /**
     * 加载公共url并跳转页面
     */
    fun loadCommonAndGo(type: CommonUrl) {
        MainScope().launch {
            flow {
                emit(service.commonUrl(type.path))
            }.catch {
                LogTool.e("load common url error", it)
            }.collectLatest {
                // A null data or destinationApp falls to the else branch, where both checks then
                // fail and nothing opens.
                when(it.data?.destinationApp){
                    //指定跳转appPath
                    "DSDstockAPP"->{
                        ActivityLinker.openPath(it.data?.appPath?:"")
                    }
                    //有图且有url，弹出图片预览，点击图片跳转url
                    //只有图，点击图片预览
                    //只有url，内置浏览器打开
                    //都没有，啥也不干
                    else->{
                        // The image takes priority over the url. The url is still passed along, as
                        // an empty string when it is absent.
                        if(it.data?.image?.isNotEmpty() == true){
                            ActivityLinker.open(it.data?.image?:"",it.data?.url?:"")
                        }else if(it.data?.url?.purified()?.isNotEmpty() == true){
                            ActivityLinker.openInnerWeb(it.data?.url?:"")
                        }
                    }
                }
            }
        }
    }


    /**
     * 获取共用URL并回调
     */
    fun loadCommonAndGo(scope: CoroutineScope, type: CommonUrl, success: (Any?) -> Unit){
        scope.launch {
            flow {
                emit(service.commonUrl(type.path))
            }.catch {
                // On error, success is never called.
                LogTool.e("load common url error", it)
            }.collectLatest {
                // success receives the whole response, not only its data.
                success(it)
            }
        }
    }
}
