/*
 * Declares two widget endpoints: one returns the latest workout as a WorkoutDetailEntity, the
 * other returns chart data for a periodType sent as a query parameter.
 */
package cool.dingstock.running.net.server

import cool.dingstock.running.data.model.WeekWidgetEntity
import cool.dingstock.running.data.model.WorkoutDetailEntity
import retrofit2.http.GET
import retrofit2.http.Query

interface WidgetApi {

    @GET("/widget/workout/latest")
    suspend fun fetchLatestWidget(): WorkoutDetailEntity


    @GET("/widget/workout/chart")
    suspend fun fetchWidget(@Query("periodType") type: String): WeekWidgetEntity
}
