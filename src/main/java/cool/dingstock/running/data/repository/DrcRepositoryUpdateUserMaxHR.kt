/*
 * Sends a maximum heart rate setting and emits the updated user. The value string and maxHr are
 * wrapped as HRSettingReq inside HRSettingWrap and serialized when the flow is collected.
 */
package cool.dingstock.running.data.repository

import cool.dingstock.running.data.model.HRSettingReq
import cool.dingstock.running.data.model.HRSettingWrap
import cool.dingstock.running.data.model.UserEntity
import cool.dingstock.running.utils.JsonUtil
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * 更新用户心率最大值
 */
internal fun DrcRepository.updateUserMaxHRFlow(value: String, maxHr: Int): Flow<UserEntity> {
    return flow {
        val toJson = JsonUtil.toJson(HRSettingWrap(HRSettingReq(value, maxHr)))

        val region = "application/json; charset=utf-8"
        val toMediaTypeOrNull = region.toMediaType()
        // A null JSON result is sent as an empty body.
        val requestBody = (toJson ?: "").toRequestBody(toMediaTypeOrNull)

        val userEntity = service.updateUserMaxHR(requestBody)
        emit(userEntity)
    }
}
