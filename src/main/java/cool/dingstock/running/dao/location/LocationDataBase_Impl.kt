/*
 * Implements LocationDataBase for Room. The open delegate creates location_points and the master
 * table, stores the identity hash, and during validation compares the table on disk with six
 * expected NOT NULL columns. The invalidation tracker watches location_points, which lets
 * LocationDao_Impl's Flow emit again after writes. locationDao() hands out one lazily built
 * LocationDao_Impl.
 */
package cool.dingstock.running.dao.location

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION")
public class LocationDataBase_Impl : LocationDataBase() {
  /**
   * The DAO is built on the first locationDao() call and then shared by every caller.
   */
  private val _locationDao: Lazy<LocationDao> = lazy {
    LocationDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // Version 1 must match the @Database version. The hash is passed twice and must equal the one
    // createAllTables writes, because Room checks the stored hash on each open.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1,
        "5b583edf5c60a1f43a7549ed195e7b30", "5b583edf5c60a1f43a7549ed195e7b30") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // Double and Float fields are both stored as REAL. The column order here matches the
        // insert statement in LocationDao_Impl, and AUTOINCREMENT keeps SQLite from reusing the id
        // of a deleted row.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `location_points` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER NOT NULL, `longitude` REAL NOT NULL, `latitude` REAL NOT NULL, `accuracy` REAL NOT NULL, `speed` REAL NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE keeps a single master row and overwrites its hash when the tables are
        // created again.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5b583edf5c60a1f43a7549ed195e7b30')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        // Only location_points is dropped; room_master_table stays.
        connection.execSQL("DROP TABLE IF EXISTS `location_points`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // Sets up the invalidation tracker on the opened connection; getAllLogs' Flow depends on
        // it.
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        // Drops any full-text-search sync triggers before a migration runs.
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      public override fun onValidateSchema(connection: SQLiteConnection):
          RoomOpenDelegate.ValidationResult {
        val _columnsLocationPoints: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // The arguments are name, type, NOT NULL, position in the primary key (1 for id, 0 for the
        // rest), default value, and source.
        _columnsLocationPoints.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLocationPoints.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLocationPoints.put("longitude", TableInfo.Column("longitude", "REAL", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLocationPoints.put("latitude", TableInfo.Column("latitude", "REAL", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLocationPoints.put("accuracy", TableInfo.Column("accuracy", "REAL", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLocationPoints.put("speed", TableInfo.Column("speed", "REAL", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysLocationPoints: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesLocationPoints: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoLocationPoints: TableInfo = TableInfo("location_points", _columnsLocationPoints,
            _foreignKeysLocationPoints, _indicesLocationPoints)
        val _existingLocationPoints: TableInfo = TableInfo.read(connection, "location_points")
        // A difference in any column's type, nullability or key position, or in foreign keys or
        // indices, fails validation. The message shows the expected table info and then the table
        // info found.
        if (!_infoLocationPoints.equals(_existingLocationPoints)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |location_points(cool.dingstock.running.dao.location.LocationPointEntity).
              | Expected:
              |""".trimMargin() + _infoLocationPoints + """
              |
              | Found:
              |""".trimMargin() + _existingLocationPoints)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // Only location_points is tracked, with no shadow tables or views.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "location_points")
  }

  public override fun clearAllTables() {
    // Deletes all rows of location_points; false says there are no foreign keys to handle.
    super.performClear(false, "location_points")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // Registers LocationDao's converter list, which is empty.
    _typeConvertersMap.put(LocationDao::class, LocationDao_Impl.requiredConverters)
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun locationDao(): LocationDao = _locationDao.value
}
