/*
 * Returns a cold flow that converts a CreateTeamReq to JSON, sends it to service.updateTeam for
 * the given id and emits Unit once that call returns.
 */
package cool.dingstock.running.data.repository

import cool.dingstock.running.data.model.req.CreateTeamReq
import cool.dingstock.running.utils.JsonUtil
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

internal fun DrcRepository.updateTeamFlow(
    data: CreateTeamReq,
    id: String
): Flow<Unit> {
    return flow {
        val json = JsonUtil.toJson(data)
        // If JsonUtil.toJson returns null, an empty string is sent as the JSON body.
        val requestBody =
            (json?.let { json } ?: "").toRequestBody(
                "application/json; charset=utf-8".toMediaType()
            )
        service.updateTeam(id, requestBody)
        // Unit is emitted only after updateTeam returns, so a thrown error reaches the collector
        // with no emission.
        emit(Unit)
    }

}
