/*
 * Suspends on the widget API call and returns the WorkoutDetailEntity it yields, unchanged.
 */
package cool.dingstock.running.data.repository

import cool.dingstock.running.data.model.WorkoutDetailEntity
import cool.dingstock.running.net.server.WidgetApi

suspend fun fetchLatestWidget(api: WidgetApi): WorkoutDetailEntity = api.fetchLatestWidget()
