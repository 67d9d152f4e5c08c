/*
 * Declares Retrofit suspend calls for browsing gear by brand and series and for searching gear by
 * image or keyword. It also declares calls for the user's own gear: adding, paging, reading
 * detail, editing and choosing a default. Write calls take a RequestBody built by the caller, and
 * updateDefaultGear returns a UserEntity rather than a string.
 */
package cool.dingstock.running.net.server

import cool.dingstock.running.data.model.GearBrandEntity
import cool.dingstock.running.data.model.GearSeries
import cool.dingstock.running.data.model.UserEntity
import cool.dingstock.running.data.model.gear.GearEntity
import cool.dingstock.running.ui.gear.ShoesDetailInfo
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface GearApi {
    @GET("/gear/brands")
    suspend fun getAllGear(): List<GearBrandEntity>

    @GET("/gear/brand/{brandId}/series")
    suspend fun getBrandSeries(@Path("brandId") brandId: String): List<GearSeries>

    /**
     * The brandId argument fills the {seriesId} path segment.
     */
    @GET("/gear/series/{seriesId}")
    suspend fun getGearBySeriesId(@Path("seriesId") brandId: String): List<ShoesDetailInfo>

    @POST("/gear/user")
    suspend fun addGear(@Body body: RequestBody): String

    /**
     * retired is a non-null Boolean, so it is sent with every request alongside page.
     */
    @GET("/gear/user")
    suspend fun getUserGears(
        @Query("page") page: Int,
        @Query("retired") retired: Boolean
    ): List<GearEntity>

    @GET("/gear/detail/{userGearId}")
    suspend fun getGearDetail(@Path("userGearId") id: String): GearEntity

    /**
     * A null brandId, keyword or imageUrl is left out of the query; page defaults to 0 when omitted.
     */
    @GET("/gear/search/image")
    suspend fun searchGearByImage(
        @Query("brandId") brandId: String?,
        @Query("keyword") keyword: String?,
        @Query("imageUrl") imageUrl: String?,
        @Query("page") page: Int = 0
    ): List<ShoesDetailInfo>

    /**
     * Takes the same four queries as searchGearByImage, drops null values the same way and
     * defaults page to 0.
     */
    @GET("/gear/search/keyword")
    suspend fun searchGearByKeyword(
        @Query("brandId") brandId: String?,
        @Query("keyword") keyword: String?,
        @Query("imageUrl") imageUrl: String?,
        @Query("page") page: Int = 0
    ): List<ShoesDetailInfo>

    @POST("/user/update/defaultGear")
    suspend fun updateDefaultGear(@Body body: RequestBody): UserEntity

    /**
     * The body is sent as a PATCH to the {userGearId} path, the same id that getGearDetail takes.
     */
    @PATCH("/gear/user/{userGearId}")
    suspend fun updateGear(
        @Path("userGearId") userGearId: String,
        @Body body: RequestBody
    ): String

}
