/*
 * A cold flow that, once collected, sends the gear fields to service.addGear and emits its single
 * String result.
 */
package cool.dingstock.running.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun DrcRepository.addGear(
    id: String,
    nickname: String,
    initialMileage: Float,
    targetMileage: Float
): Flow<String> {
    return flow {
        // Keys are sent as spelled here, so nickname goes out under "nickName".
        val map = HashMap<String, Any>().apply {
            put("gearId", id)
            put("nickName", nickname)
            put("initialMileage", initialMileage)
            put("targetMileage", targetMileage)
        }
        return@flow emit(service.addGear(map.toRequestBody()))
    }
}
