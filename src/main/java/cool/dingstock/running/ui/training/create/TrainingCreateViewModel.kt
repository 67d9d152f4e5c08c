/*
 * Turns an editor list of single training items and repeated groups into one create-or-update
 * request and sends it through the repository. saveTraining validates the list,
 * convertToCreateTrainReq builds the request, and createTrain or updateTrain runs the repository
 * flow on viewModelScope. Those two drive the shared dialog state through loading, error or none.
 * The saved entity is posted to createResult or updateResult for the screen to observe.
 */
package cool.dingstock.running.ui.training.create

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import cool.dingstock.running.common.base.vm.BaseStateViewModel
import cool.dingstock.running.common.base.vm.showToast
import cool.dingstock.running.common.state.DialogState
import cool.dingstock.running.data.repository.createTrain
import cool.dingstock.running.data.model.train.TrainDetailEntity
import cool.dingstock.running.ui.training.create.data.CreateGroupEntity
import cool.dingstock.running.ui.training.create.data.CreateTrainingItemEntity
import cool.dingstock.running.ui.training.create.data.TrainType
import cool.dingstock.running.ui.training.create.data.getUploadType

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class TrainingCreateViewModel : BaseStateViewModel() {
    
    /**
     * Receives the entity returned after a successful create; updateResult plays the same role for
     * updates.
     */
    val createResult = MutableLiveData<TrainDetailEntity>()
    val updateResult = MutableLiveData<TrainDetailEntity>()
    
    /**
     * Walks the list once in order, so block order follows the editor order.
     */
    private fun convertToCreateTrainReq(data: List<Any>, name: String, imageUrl: String): CreateTrainReq {
        var totalLength = 0L
        var warmUp: CreateReqItem? = null
        var relax: CreateReqItem? = null
        val blocks = mutableListOf<CreateBlockEntity>()
        
        data.forEach { item ->
            when (item) {
                is CreateTrainingItemEntity -> {
                    val reqItem = convertTrainingItemToReqItem(item)
                    when (item.trainType) {
                        // If several warm-up (or relax) items are present, the last one overwrites
                        // the earlier ones.
                        TrainType.WarmUp -> warmUp = reqItem
                        TrainType.Relax -> relax = reqItem
                        else -> {
                            // A loose item outside a group becomes its own block that runs once.
                            blocks.add(CreateBlockEntity(
                                repeatTimes = 1,
                                actions = mutableListOf(reqItem)
                            ))
                        }
                    }
                    // Warm-up and relax items also count towards the total
                    totalLength += item.target.targetValue
                }
                is CreateGroupEntity -> {
                    val actions = item.list.map { convertTrainingItemToReqItem(it) }.toMutableList()
                    // An empty group adds no block and no length; saveTraining already rejects
                    // such input before this point.
                    if (actions.isNotEmpty()) {
                        blocks.add(CreateBlockEntity(
                            repeatTimes = item.repeatCount,
                            actions = actions
                        ))
                        // A group counts each pass. For example, targets 400 and 200 with
                        // repeatCount 3 add (400 + 200) × 3 = 1800.
                        totalLength += item.list.sumOf { it.target.targetValue } * item.repeatCount
                    }
                }
            }
        }
        
        return CreateTrainReq(
            name = name,
            description = imageUrl,
            totalLength = totalLength,
            warmUp = warmUp,
            relax = relax,
            blocks = blocks
        )
    }
    
    private fun convertTrainingItemToReqItem(item: CreateTrainingItemEntity): CreateReqItem {
        return CreateReqItem(
            name = item.trainType.title,
            textDescription = item.trainType.title,
            actionType = item.trainType.type,
            targetType = item.target.targetType.type,
            target = item.target.targetValue,
            strengthType = if (item.strength.strengthType.name == "IDLE") {
                null
            } else {
                item.strength.strengthType.getUploadType()
            },
            strengthValueH = item.strength.strengthValueH?.toLong(),
            strengthValueL = item.strength.strengthValueL?.toLong(),
            strengthValue = item.strength.strengthValue
        )
    }
    
    private fun createTrain(createTrainReq: CreateTrainReq) {
        viewModelScope.launch {
            try {
                repository.createTrain(createTrainReq)
                    .onStart {
                        changeDialogState(DialogState.Loading())
                    }
                    .catch {
                        changeDialogState(DialogState.Error(it))
                    }
                    .collect {
                        changeDialogState(DialogState.None)
                        showToast("训练创建成功")
                        createResult.postValue(it)
                    }
            } catch (e: Exception) {
                showToast("训练创建失败：${e.message}")
            }
        }
    }
    
    private fun updateTrain(id: String, req: CreateTrainReq) {
        viewModelScope.launch {
            try {
                repository.updateTrain(id, req)
                    .onStart {
                        changeDialogState(DialogState.Loading())
                    }
                    .catch {
                        changeDialogState(DialogState.Error(it))
                    }
                    .collect {
                        changeDialogState(DialogState.None)
                        showToast("训练更新成功")
                        updateResult.postValue(it)
                    }
            } catch (e: Exception) {
                showToast("训练更新失败：${e.message}")
            }
        }
    }
    
    fun saveTraining(
        data: List<Any>,
        name: String = "自定义训练",
        imageUrl: String = "",
        id: String? = null
    ) {
        if (data.isEmpty()) {
            showToast("请至少添加一项训练项目")
            return
        }
        
        // Kotlin's inline forEach makes the return below exit saveTraining itself, so one empty
        // group blocks the whole save.
        data.forEach { item ->
            if (item is CreateGroupEntity && item.list.isEmpty()) {
                showToast("请至少添加一项训练项目")
                return
            }
        }
        
        val createTrainReq = convertToCreateTrainReq(data, name, imageUrl)
        
        // A null or empty id means a new training, so create is used; any other id updates that
        // training.
        if (!id.isNullOrEmpty()) {
            updateTrain(id, createTrainReq)
        } else {
            createTrain(createTrainReq)
        }
    }
}
