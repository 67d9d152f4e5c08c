/*
 * Declares post and reaction endpoints that IDrcService inherits. These cover paged posts for a
 * target id, creating a post by POST, and adding or removing a reaction keyed by workout id.
 */
package cool.dingstock.running.net.server

import cool.dingstock.running.data.model.WorkoutDetailEntity
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface WorkoutApi {

    @GET("/posts/user/{targetId}")
    suspend fun userPosts(
        @Path("targetId") targetId: String,
        @Query("page") page: Int
    ): List<WorkoutDetailEntity>

    @POST("/posts")
    suspend fun updatePost(
        @Body body: RequestBody
    ): String


    @POST("/posts/reaction/{workoutId}")
    suspend fun addReaction(
        @Path("workoutId") workoutId: String,
        @Body body: RequestBody
    ): String

    @HTTP(hasBody = true, method = "DELETE", path = "/posts/reaction/{workoutId}")
    suspend fun deleteReaction(
        @Path("workoutId") workoutId: String,
        @Body body: RequestBody
    ): String
}
