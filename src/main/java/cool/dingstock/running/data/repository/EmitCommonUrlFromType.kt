/*
 * Emits to the collector the string the service's commonUrl call returns, using the CommonUrl's
 * type field as the key.
 */
package cool.dingstock.running.data.repository

import cool.dingstock.running.net.server.IDrcService
import cool.dingstock.running.ui.login.CommonUrl
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<String>.emitCommonUrlFromType(service: IDrcService, type: CommonUrl) {
    // If commonUrl throws, nothing is emitted and the exception propagates out of this function.
    emit(service.commonUrl(type.type))
}
