/*
 * Emits to the collector the string the service's commonUrl call returns, keyed by the type field
 * of the given CommonUrl.
 */
package cool.dingstock.running.data.repository

import cool.dingstock.running.net.server.IDrcService
import cool.dingstock.running.ui.login.CommonUrl
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<String>.emitCommonUrlOf(service: IDrcService, type: CommonUrl) {
    emit(service.commonUrl(type.type))
}
