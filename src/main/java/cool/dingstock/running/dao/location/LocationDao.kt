/*
 * Room DAO for location_points: inserts one fix, returns a Flow of all fixes newest first that
 * emits again on changes, and deletes all fixes.
 */
package cool.dingstock.running.dao.location

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface LocationDao {
    @Insert
    suspend fun insert(point: LocationPointEntity)

    @Query("SELECT * FROM location_points ORDER BY timestamp DESC")
    fun getAllLogs(): Flow<List<LocationPointEntity>>

    @Query("DELETE FROM location_points")
    suspend fun deleteAllLogs()
}
