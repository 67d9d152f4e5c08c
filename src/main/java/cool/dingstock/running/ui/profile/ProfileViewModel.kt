/*
 * Backs a user profile screen with a paged list of one user's workout posts and two separate
 * loads, for user info and profile counts, each published through LiveData. fetch reads the id
 * stored by getUserPost, so getUserPost must run before any page load.
 */
package cool.dingstock.running.ui.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cool.dingstock.running.common.base.vm.BaseListViewModel
import cool.dingstock.running.data.model.UserEntity
import cool.dingstock.running.data.model.WorkoutDetailEntity
import cool.dingstock.running.data.model.user.UserProfileEntity
import cool.dingstock.running.mananger.UserManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ProfileViewModel : BaseListViewModel<WorkoutDetailEntity>() {

    /**
     * Stays empty until getUserPost runs.
     */
    private var userId: String = ""

    val countResult = MutableLiveData<UserProfileEntity?>()
    val userResult = MutableLiveData<UserEntity>()

    override suspend fun fetch(page: Int): Flow<List<WorkoutDetailEntity>> {
        return repository.userPostList(userId, page)
    }

    /**
     * 获取用户详细信息
     */
    fun fetchUserInfo() {
        viewModelScope.launch {
            // Flow errors are dropped, leaving userResult unchanged, and only a non-null result
            // from checkSingleLoginAndUpdate is posted.
            repository.getUserInfo().catch { }.collectLatest {
                UserManager.checkSingleLoginAndUpdate(it)?.let { entity ->
                    userResult.postValue(entity)
                }
            }
        }
    }

    /**
     * 获取用户基本信息
     */
    fun getProfileInfo() {
        viewModelScope.launch {
            repository.getProfileInfo().catch { }.collectLatest {
                countResult.postValue(it)
            }
        }
    }


    /**
     * 获取用户帖子
     */
    fun getUserPost(id: String) {
        // Stored before refresh so fetch uses the new id.
        this.userId = id
        refresh()
    }

}
