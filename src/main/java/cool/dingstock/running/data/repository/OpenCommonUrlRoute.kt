/*
 * Passes the URL string to AppRoute.startApp and returns once that call returns.
 */
package cool.dingstock.running.data.repository

import cool.dingstock.running.common.route.AppRoute

suspend fun openCommonUrlRoute(url: String) {
    AppRoute.startApp(url)
}
