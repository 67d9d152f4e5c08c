/*
 * View model for a workout detail screen. refresh loads a workout into detailLiveData and sets the
 * page state. The reaction calls and updatePost take the workout id from that loaded value, so
 * until refresh has delivered a workout they send an empty id. updatePost uploads the images one
 * at a time, then sends the post update and reports the result through the dialog state and
 * postResultLiveData.
 */
package cool.dingstock.running.ui.workout

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cool.dingstock.running.common.base.vm.BaseStateViewModel
import cool.dingstock.running.common.base.vm.showToast
import cool.dingstock.running.common.state.DialogState
import cool.dingstock.running.common.state.EViewState
import cool.dingstock.running.data.model.WorkoutDetailEntity
import cool.dingstock.running.data.repository.ImageHelper
import cool.dingstock.running.data.repository.addReaction
import cool.dingstock.running.data.repository.deleteReaction
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope

class WorkoutDetailVM : BaseStateViewModel() {
    val detailLiveData = MutableLiveData<WorkoutDetailEntity>()
    val postResultLiveData = MutableLiveData<Boolean>()
    // 是否没有地图数据
    var noMapData: Boolean = false

    fun addReaction(emoji: String): Flow<String?> {
        return repository.addReaction(emoji, detailLiveData.value?.id ?: "")
    }

    fun deleteReaction(emoji: String): Flow<String?> {
        return repository.deleteReaction(emoji, detailLiveData.value?.id ?: "")
    }

    fun deleteWorkout(id: String): Flow<String> {
        return repository.deleteWorkout(id)
    }

    fun refresh(id: String) {
        viewModelScope.launch {
            // The catch operator only handles failures from the workout flow itself. An exception
            // thrown inside the collectLatest block is not turned into an Error page state.
            repository.workout(id)
                .onStart { changePageState(EViewState.Loading()) }
                .catch { changePageState(EViewState.Error(it.localizedMessage)) }
                .collectLatest {
                    detailLiveData.postValue(it)
                    // A workout whose polylineItems is null or empty counts as having no map data.
                    noMapData = it.polylineItems.isNullOrEmpty()
                    changePageState(EViewState.Success)
                }
        }
    }

    private val imageHelper = ImageHelper()
    fun updatePost(imageFiles: List<File>, title: String) {
        // URLs are added in the same order as imageFiles, because each upload is awaited before
        // the next one starts.
        val imageUploadUrl = mutableListOf<String>()
        changeDialogState(DialogState.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            supervisorScope {
                try {
                    imageFiles.forEach { file ->
                        val ossData = imageHelper.ossPost()
                        val imageUrl = async {
                            imageHelper.composeImageAndUpload(file, ossResult = ossData)
                        }.await()
                        imageUploadUrl.add(imageUrl)
                    }
                    repository.updatePost(
                        detailLiveData.value?.id ?: "", title, imageUploadUrl, null
                    )
                        .catch {
                            showToast(msg = it.localizedMessage)
                            changeDialogState(DialogState.Error(it))
                        }
                        .collectLatest {
                            postResultLiveData.postValue(true)
                            changeDialogState(DialogState.Success())
                        }

                } catch (e: Exception) {
                    changeDialogState(DialogState.Error(e))
                }
            }
        }
    }
}
