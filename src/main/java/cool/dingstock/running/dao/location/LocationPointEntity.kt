package cool.dingstock.running.dao.location

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One raw location fix as the recorder stores it.
 */
@Entity(tableName = "location_points")
data class LocationPointEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val timestamp: Long,
    val longitude: Double,
    val latitude: Double,
    val accuracy: Float,
    val speed: Float,
)
