/*
 * Asks the widget API for a WeekWidgetEntity, sending the type field of the given WidgetType as
 * the request key.
 */
package cool.dingstock.running.data.repository

import cool.dingstock.running.data.model.WeekWidgetEntity
import cool.dingstock.running.net.server.WidgetApi
import cool.dingstock.running.ui.widget.WidgetType

suspend fun fetchWidgetOf(api: WidgetApi, item: WidgetType): WeekWidgetEntity = api.fetchWidget(item.type)
