package cool.dingstock.running.data.repository

import cool.dingstock.running.data.model.WrapWidgetData
import cool.dingstock.running.ui.widget.WidgetType
import cool.dingstock.running.utils.Log
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun DrcRepository.fetchWidgetDatas(
    scope: CoroutineScope,
    widgetTypeList: List<WidgetType>,
    cacheData: Ref.ObjectRef<MutableMap<String, WrapWidgetData>>
) {
    // Any exception ends the loop and is only logged. Types fetched before it stay cached, and
    // later ones stay missing.
    try {
        widgetTypeList.forEach { inner ->
            if (inner.type == "latest") {
                // Only uncached types are requested.
                if (cacheData.element[inner.type] == null) {
                    // Awaiting right after async runs the requests one at a time.
                    val result = scope.async {
                        latestWorkoutDetail()
                    }.await()
                    cacheData.element[inner.type] = WrapWidgetData(inner, null, result)
                }
            } else {
                if (cacheData.element[inner.type] == null) {
                    val result = scope.async {
                        weekWidgetDetail(inner)
                    }.await()
                    cacheData.element[inner.type] = WrapWidgetData(inner, result, null)
                }
            }
        }
    } catch (e: Exception) {
        Log.e("request err", "${e.message}")
    }
}
