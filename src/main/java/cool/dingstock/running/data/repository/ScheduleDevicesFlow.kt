/*
 * Cold flow that, on each collection, sends the schedule join id, source, week and day as one
 * request body to scheduleDevice and emits its single String result.
 */
package cool.dingstock.running.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun DrcRepository.scheduleDevicesFlow(
    trainingScheduleJoinId: String,
    source: String,
    scheduleWeek:String,
    scheduleDay: String
): Flow<String> = flow {
    val params = hashMapOf(
        "trainingScheduleJoinId" to trainingScheduleJoinId,
        "source" to source,
        "scheduleWeek" to scheduleWeek,
        "scheduleDay" to scheduleDay
    )
    emit(service.scheduleDevice(params.toRequestBody()))
}
