package cool.dingstock.running.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun DrcRepository.joinActivity(name: String, mobile: String, activityId: String): Flow<String?> {
    return flow {
        // Only name and mobile go in the body; activityId is passed separately to the service.
        val map = HashMap<String, String>().apply {
            put("name", name)
            put("mobile", mobile)
        }
        return@flow emit(service.joinActivity(activityId, map.toRequestBody()))
    }
}
