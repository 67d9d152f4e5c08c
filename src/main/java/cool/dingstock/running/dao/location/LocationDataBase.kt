/*
 * Room database whose only table, location_points, holds LocationPointEntity rows, reached through
 * locationDao().
 */
package cool.dingstock.running.dao.location

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [LocationPointEntity::class], version = 1, exportSchema = false)
abstract class LocationDataBase : RoomDatabase() {
    abstract fun locationDao(): LocationDao
}
