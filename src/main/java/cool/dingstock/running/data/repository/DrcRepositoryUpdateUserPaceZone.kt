/*
 * Turns a map of pace zones into a pace setting request and emits the user returned by the
 * service, building the body only when the flow is collected.
 */
package cool.dingstock.running.data.repository

import cool.dingstock.running.data.model.PaceReqEntity
import cool.dingstock.running.data.model.PaceSettingReq
import cool.dingstock.running.data.model.UserEntity
import cool.dingstock.running.ui.setting.pace.PaceZone
import cool.dingstock.running.utils.JsonUtil
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

internal fun DrcRepository.updateUserPaceZoneFlow(map: Map<PaceZone, Int?>): Flow<UserEntity> =
    flow {
        // Zones absent from the map, or mapped to null, are sent as 0 in the order E, M, I, T; for
        // example, a map holding only E=300 sends 300, 0, 0, 0.
        val req = PaceSettingReq(
            PaceReqEntity(
                map[PaceZone.E] ?: 0,
                map[PaceZone.M] ?: 0,
                map[PaceZone.I] ?: 0,
                map[PaceZone.T] ?: 0
            )
        )
        val toJson = JsonUtil.toJson(req)
        val region = "application/json; charset=utf-8"
        val toMediaTypeOrNull = region.toMediaType()
        val requestBody = (toJson ?: "").toRequestBody(toMediaTypeOrNull)
        val projectsList = service.updateUserPaceZone(requestBody)
        emit(projectsList)
    }
