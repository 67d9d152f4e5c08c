package cool.dingstock.running.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun DrcRepository.updatePostFlow(
    workoutId: String,
    content: String,
    images: List<String>?,
    privacy: List<String>?
): Flow<String> {
    return flow {
        val map = HashMap<String, Any?>()
        map["workoutId"] = workoutId
        map["content"] = content
        // Both lists go into the body as-is; a null or empty list is left out of the JSON.
        map["images"] = images
        map["privacy"] = privacy
        emit(service.updatePost(map.toRequestBody()))
    }
}
