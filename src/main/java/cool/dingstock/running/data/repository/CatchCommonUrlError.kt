/*
 * Takes a Throwable raised while producing a String flow and emits nothing in response.
 */
package cool.dingstock.running.data.repository

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<String>.catchCommonUrlError(e: Throwable) {
    // do nothing
}
