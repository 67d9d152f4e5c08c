/*
 * Receives an error from a String flow collector and deliberately emits no value for it.
 */
package cool.dingstock.running.data.repository

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<String>.catchCommonUrlFromTypeError(e: Throwable) {
    // do nothing
}
