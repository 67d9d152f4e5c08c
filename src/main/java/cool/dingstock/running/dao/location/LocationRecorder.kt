/*
 * Stores location fixes in a Room database and reads them back as a stream. One shared instance,
 * built from the application context, opens the database lazily on first use. record inserts a
 * point on the IO dispatcher inside the caller's scope and does not wait for the write.
 * getRecentLogs trims the DAO's flow of rows, and clearAll deletes every row.
 */
package cool.dingstock.running.dao.location

import android.content.Context
import androidx.room.Room
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class LocationRecorder private constructor(context: Context) {

    companion object {
        @Volatile
        private var instance: LocationRecorder? = null

        fun getInstance(context: Context): LocationRecorder {
            // The volatile read skips the lock once the instance is set, and the second check
            // inside synchronized stops two threads from each building one.
            return instance ?: synchronized(this) {
                instance ?: LocationRecorder(context.applicationContext)
                    .also { instance = it }
            }
        }
    }

    private val dao: LocationDao by lazy {
        Room.databaseBuilder(
            context,
            LocationDataBase::class.java,
            "location_db"
        )
            .build()
            .locationDao()
    }

    suspend fun clearAll() {
        dao.deleteAllLogs()
    }

    fun getRecentLogs(limit: Int = 200): Flow<List<LocationPointEntity>> {
        // Trimming happens after the query, so all rows still load; with 500 stored rows and the
        // default limit, the first 200 in DAO order are emitted.
        return dao.getAllLogs().map { list ->
            list.take(limit)
        }
    }

    fun record(
        scope: CoroutineScope,
        time: Long,
        longitude: Double,
        latitude: Double,
        accuracy: Float,
        speed: Float
    ) {
        // The launch returns at once, so a failed insert surfaces only in the given scope.
        scope.launch {
            withContext(Dispatchers.IO) {
                dao.insert(
                    LocationPointEntity(
                        timestamp = time,
                        longitude = longitude,
                        latitude = latitude,
                        accuracy = accuracy,
                        speed = speed,
                    )
                )
            }
        }
    }
}
