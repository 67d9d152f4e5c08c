/*
 * Emits to the collector the string the service's commonUrl call returns for a raw type string.
 */
package cool.dingstock.running.data.repository

import cool.dingstock.running.net.server.IDrcService
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<String>.emitCommonUrl(service: IDrcService, type: String) {
    emit(service.commonUrl(type))
}
