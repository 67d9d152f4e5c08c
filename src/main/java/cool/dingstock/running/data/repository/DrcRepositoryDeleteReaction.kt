/*
 * Like addReaction: on collection, sends emoji under "reaction" to service.deleteReaction for id
 * and emits the nullable reply.
 */
package cool.dingstock.running.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun DrcRepository.deleteReaction(emoji: String, id: String): Flow<String?> {
    return flow {
        val map = HashMap<String, Any?>().apply {
            put("reaction", emoji)
        }
        return@flow emit(service.deleteReaction(id, map.toRequestBody()))
    }
}
