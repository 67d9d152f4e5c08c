/*
 * Submits a profile update from the given text and an optional avatar file, reporting progress
 * through dialog states and the repository's reply through modifyResult. Without an avatar it
 * collects the repository's flow directly. With one, it first uploads the image on the IO
 * dispatcher, then passes the upload result to the repository. updateAvatar must be called before
 * modifyUserInfo for the avatar to be included.
 */
package cool.dingstock.running.ui.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cool.dingstock.running.common.base.vm.BaseStateViewModel
import cool.dingstock.running.common.state.DialogState
import cool.dingstock.running.data.model.ModifyUserEntity
import cool.dingstock.running.data.repository.ImageHelper
import cool.dingstock.running.utils.Log
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class ProfileVM : BaseStateViewModel() {

    /**
     * Its presence decides which branch modifyUserInfo takes; nothing here clears it, so later
     * submits upload the same file again.
     */
    var selectedAvatar: File? = null

    val modifyResult = MutableLiveData<ModifyUserEntity>()

    fun modifyUserInfo(trim: String) {
        // Empty input returns before any dialog state changes, so no Loading or Error is shown.
        if (trim.isEmpty()) {
            return
        }
        if (selectedAvatar == null) {
            viewModelScope.launch {
                repository.modifyUserInfo(trim, null).onStart {
                    changeDialogState(DialogState.Loading())
                }.catch {
                    changeDialogState(DialogState.Error(it))
                    Log.e("update", "修改用户信息失败")
                }.collectLatest {
                    Log.e("update", "成功")
                    modifyResult.postValue(it)
                    changeDialogState(DialogState.Success())
                }
            }
            return
        } else {
            viewModelScope.launch {
                val ossData = ImageHelper().getOss(ImageHelper.OssType.Avatar)
                flow {
                    // upload with the helper's default for the second parameter
                    val result =
                        ImageHelper().composeImageAndUpload(
                            selectedAvatar!!,
                            ossResult = ossData,
                        )
                    emit(result)
                }.flowOn(Dispatchers.IO)
                    .onStart {
                        changeDialogState(DialogState.Loading())
                    }
                    .map {
                        Log.d("update", it.toString())
                        // The upload result takes the place of the null passed in the no-avatar
                        // branch.
                        repository.suspendModifyUserInfo(trim, it)
                    }
                    .catch {
                        changeDialogState(DialogState.Error(it))
                        Log.e("update", "修改用户信息失败")
                    }.collectLatest {
                        changeDialogState(DialogState.Success())
                        Log.e("update", "成功")
                        modifyResult.postValue(it)
                    }
            }
        }
    }

    fun updateAvatar(string: File) {
        this.selectedAvatar = string
    }
}
