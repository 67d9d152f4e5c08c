/*
 * Implements LocationDao against the location_points table. insert and deleteAllLogs run as
 * suspending writes through performSuspending. getAllLogs builds a Flow that runs its query again
 * whenever the tracker reports a change to location_points. The column order in the insert
 * statement must match the bind order; reads look columns up by name.
 */
package cool.dingstock.running.dao.location

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION")
public class LocationDao_Impl(
  __db: RoomDatabase,
) : LocationDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfLocationPointEntity: EntityInsertAdapter<LocationPointEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfLocationPointEntity = object : EntityInsertAdapter<LocationPointEntity>() {
      // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns the next key. OR ABORT makes an
      // insert that breaks a constraint, such as a duplicate id, fail.
      public override fun createQuery(): String = "INSERT OR ABORT INTO `location_points` (`id`,`timestamp`,`longitude`,`latitude`,`accuracy`,`speed`) VALUES (nullif(?, 0),?,?,?,?,?)"

      public override fun bind(statement: SQLiteStatement, entity: LocationPointEntity) {
        // Bind indexes start at 1 and follow createQuery's column list: 1 id, 2 timestamp, 3
        // longitude, 4 latitude, 5 accuracy, 6 speed. The Float fields widen to Double for the
        // REAL columns.
        statement.bindLong(1, entity.id.toLong())
        statement.bindLong(2, entity.timestamp)
        statement.bindDouble(3, entity.longitude)
        statement.bindDouble(4, entity.latitude)
        statement.bindDouble(5, entity.accuracy.toDouble())
        statement.bindDouble(6, entity.speed.toDouble())
      }
    }
  }

  /**
   * false marks the call as a write, not read-only; true runs the insert inside a transaction.
   */
  public override suspend fun insert(point: LocationPointEntity): Unit = performSuspending(__db,
      false, true) { _connection ->
    __insertAdapterOfLocationPointEntity.insert(_connection, point)
  }

  public override fun getAllLogs(): Flow<List<LocationPointEntity>> {
    val _sql: String = "SELECT * FROM location_points ORDER BY timestamp DESC"
    // The block runs again each time location_points is invalidated; false means no transaction is
    // opened around it.
    return createFlow(__db, false, arrayOf("location_points")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Indexes are looked up once before the loop. A missing column throws here instead of
        // reading the wrong field.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _columnIndexOfLongitude: Int = getColumnIndexOrThrow(_stmt, "longitude")
        val _columnIndexOfLatitude: Int = getColumnIndexOrThrow(_stmt, "latitude")
        val _columnIndexOfAccuracy: Int = getColumnIndexOrThrow(_stmt, "accuracy")
        val _columnIndexOfSpeed: Int = getColumnIndexOrThrow(_stmt, "speed")
        val _result: MutableList<LocationPointEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: LocationPointEntity
          val _tmpId: Int
          // The id comes back as a 64-bit integer, but the entity holds an Int, so toInt keeps
          // only the low 32 bits.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpTimestamp: Long
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
          val _tmpLongitude: Double
          _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude)
          val _tmpLatitude: Double
          _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude)
          val _tmpAccuracy: Float
          // REAL columns come back as Double and are narrowed to Float, so accuracy and speed lose
          // precision beyond Float's range.
          _tmpAccuracy = _stmt.getDouble(_columnIndexOfAccuracy).toFloat()
          val _tmpSpeed: Float
          _tmpSpeed = _stmt.getDouble(_columnIndexOfSpeed).toFloat()
          _item = LocationPointEntity(_tmpId,_tmpTimestamp,_tmpLongitude,_tmpLatitude,_tmpAccuracy,_tmpSpeed)
          _result.add(_item)
        }
        _result
      } finally {
        // Closes the statement even when reading a row throws.
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteAllLogs(): Unit = performSuspending(__db, false, true) {
      _connection ->
    val _sql: String = "DELETE FROM location_points"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // A single step runs the DELETE; it returns no rows.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * Empty, because every column maps to a built-in SQLite type.
     */
    public val requiredConverters: List<KClass<*>>
      get() = emptyList()
  }
}
