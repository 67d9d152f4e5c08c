/*
 * Returns a cold flow that, on each collection, sends the training id and source in one request
 * body.
 */
package cool.dingstock.running.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun DrcRepository.trainingExportFlow(
    id: String,
    source: String
): Flow<String> {
    return flow {
        val map = HashMap<String, Any>()
        map["trainingId"] = id
        map["source"] = source
        // Emits the trainingExport string reply once.
        emit(service.trainingExport(map.toRequestBody()))
    }
}
