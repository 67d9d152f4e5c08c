/*
 * Fills the caller's cache with widget data for each type not already cached, keyed by type
 * string. Each request is started with async and awaited at once, so fetches run one at a time in
 * list order.
 */
package cool.dingstock.running.data.repository

import cool.dingstock.running.data.model.WrapWidgetData
import cool.dingstock.running.ui.widget.WidgetType
import cool.dingstock.running.utils.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun DrcRepository.loadWidgetDatasBlock(
    scope: CoroutineScope,
    widgetTypeList: List<WidgetType>,
    cacheData: MutableMap<String, WrapWidgetData>
) {
    try {
        widgetTypeList.forEach { inner ->
            if (inner.type == "latest") {
                if (cacheData[inner.type] == null) {
                    val result = scope.async {
                        fetchLatestWidget(service)
                    }.await()
                    cacheData[inner.type] = WrapWidgetData(inner, null, result)
                }
            } else {
                if (cacheData[inner.type] == null) {
                    val result = scope.async {
                        fetchWidgetOf(service, inner)
                    }.await()
                    cacheData[inner.type] = WrapWidgetData(inner, result, null)
                }
            }
        }
    } catch (e: Exception) {
        // The first failure ends the loop, so entries cached before it stay and later types stay
        // unfetched.
        Log.e("request err", "${e.message}")
    }
}
