/*
 * For each Boolean from source, calls sendCodeCollect with the same body and emits its reply.
 */
package cool.dingstock.running.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal fun DrcRepository.sendCodeFlow(
    body: Map<String, Any>,
    source: Flow<Boolean>
) = source.map { value ->
    sendCodeCollect(value, body)
}
