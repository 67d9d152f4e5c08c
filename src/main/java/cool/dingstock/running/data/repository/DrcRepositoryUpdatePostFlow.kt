package cool.dingstock.running.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun DrcRepository.updatePostFlow(
    workoutId: String,
    content: String,
    images: List<String>,
    privacy: List<String>
): Flow<String> {
    return flow {
        val map = HashMap<String, Any>()
        map["workoutId"] = workoutId
        map["content"] = content
        // Both lists go into the body as-is, so empty lists are still sent as keys.
        map["images"] = images
        map["privacy"] = privacy
        emit(service.updatePost(toRequestBody(map)))
    }
}
