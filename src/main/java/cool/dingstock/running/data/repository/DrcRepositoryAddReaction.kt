/*
 * On collection, sends emoji under "reaction" to service.addReaction for id and emits the nullable
 * reply once.
 */
package cool.dingstock.running.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun DrcRepository.addReaction(emoji: String, id: String): Flow<String?> {
    return flow {
        val map = HashMap<String, Any?>().apply {
            put("reaction", emoji)
        }
        return@flow emit(service.addReaction(id, map.toRequestBody()))
    }
}
