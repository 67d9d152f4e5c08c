/*
 * On collection, serializes entity with JsonUtil, posts it as a UTF-8 JSON body to
 * service.createTrain and emits the returned TrainDetailEntity once.
 */
package cool.dingstock.running.data.repository

import cool.dingstock.running.data.model.train.TrainDetailEntity
import cool.dingstock.running.ui.training.create.CreateTrainReq
import cool.dingstock.running.utils.JsonUtil
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

internal fun DrcRepository.createTrain(entity: CreateTrainReq): Flow<TrainDetailEntity> {
    return flow {
        emit(service.createTrain(
            (JsonUtil.toJson(entity) ?: "").toRequestBody("application/json; charset=utf-8".toMediaType())))
    }
}
