/*
 * Accepts a Throwable on a String FlowCollector and leaves the collector untouched, emitting
 * nothing.
 */
package cool.dingstock.running.data.repository

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<String>.catchCommonUrlOfError(e: Throwable) {
    // do nothing
}
