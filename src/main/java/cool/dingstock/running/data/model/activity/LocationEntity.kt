/*
 * Holds a longitude and latitude pair as an immutable value.
 */
package cool.dingstock.running.data.model.activity

data class LocationEntity(
    val longitude: Double,
    val latitude: Double,
)
