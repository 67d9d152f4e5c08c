/*
 * Returns a cold flow that, on each collection, sends startDate to service.startSchedule for the
 * given id.
 */
package cool.dingstock.running.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun DrcRepository.startScheduleFlow(
    startDate: Long,
    id: String
):
        Flow<String> {
    return flow {
        val map = HashMap<String, Any>()
        map["startDate"] = startDate
        // Emits exactly one value, the service's string reply.
        emit(service.startSchedule(id, map.toRequestBody()))
    }
}
