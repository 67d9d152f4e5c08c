/*
 * Builds the JSON body for an edited training from CreateTrainReq and sends it with the training
 * id, emitting the returned TrainDetailEntity; all of it, serialization included, runs only when
 * the flow is collected.
 */
package cool.dingstock.running.data.repository

import cool.dingstock.running.data.model.train.TrainDetailEntity
import cool.dingstock.running.ui.training.create.CreateTrainReq
import cool.dingstock.running.utils.JsonUtil
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

internal fun DrcRepository.updateTrainFlow(
    entity: CreateTrainReq,
    id: String
): Flow<TrainDetailEntity> {
    return flow {
        val toJson = JsonUtil.toJson(entity)
        val toMediaTypeOrNull = "application/json; charset=utf-8".toMediaType()
        // A null JSON result is sent as an empty body.
        val requestBody = (toJson ?: "").toRequestBody(toMediaTypeOrNull)

        val trainApplyEntity = service.updateTrain(id, requestBody)
        emit(trainApplyEntity)
    }
}
