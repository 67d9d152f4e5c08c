/*
 * On collection, sends type and value to service.calculateHrZone and emits the returned
 * CaculateHrZoneData once.
 */
package cool.dingstock.running.data.repository

import cool.dingstock.running.data.model.run.CaculateHrZoneData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun DrcRepository.calculateHrZone(type: String, string: Int): Flow<CaculateHrZoneData> {
    return flow {
        // The pair is nested, e.g. {"hrZone": {"type": type, "value": 150}} when string is 150.
        val map = HashMap<String, Any>().apply {
            put("hrZone", mapOf(
                "type" to type,
                "value" to string
            ))
        }
        return@flow emit(service.calculateHrZone(map.toRequestBody()))
    }
}
