/*
 * On collection, posts data as a JSON body to service.createTeam.
 */
package cool.dingstock.running.data.repository

import cool.dingstock.running.data.model.req.CreateTeamReq
import cool.dingstock.running.utils.JsonUtil
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

internal fun DrcRepository.createTeam(data: CreateTeamReq): Flow<Unit> = flow {
    service.createTeam(
        (JsonUtil.toJson(data) ?: "")
            .toRequestBody("application/json; charset=utf-8".toMediaType())
    )
    // The response is ignored, and Unit is emitted only if createTeam returns without throwing.
    emit(Unit)
}
