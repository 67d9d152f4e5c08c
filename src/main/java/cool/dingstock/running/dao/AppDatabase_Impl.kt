/*
 * Implements AppDatabase for Room. The open delegate creates drc_logs and Room's master table,
 * stores the identity hash, and during validation compares the table on disk with the expected
 * columns. The invalidation tracker watches drc_logs, so queries that observe it run again when it
 * changes. logDao() hands out one lazily built OperationLogDao_Impl. No auto-migrations or
 * migration hooks are declared.
 */
package cool.dingstock.running.dao

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.Lazy
import kotlin.reflect.KClass

/**
 * Written by hand in the form Room's compiler gives a database (the build runs no KSP); Room finds
 * it by the name AppDatabase_Impl.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL")
public class AppDatabase_Impl : AppDatabase() {
  /**
   * The DAO is built on the first logDao() call and reused after that, so every caller shares one
   * DAO bound to this database.
   */
  private val _operationLogDao: Lazy<OperationLogDao> = lazy {
    OperationLogDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // Version 1 must match the @Database version. The same hash is passed as identity hash and
    // legacy hash, and must equal the value createAllTables writes, because Room compares the
    // stored hash on each open.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1,
        "65fc9ad9c4560c385acfdffa5187bcd8", "65fc9ad9c4560c385acfdffa5187bcd8") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // The columns mirror DrcLogEntity, with actionType stored as action_type. AUTOINCREMENT
        // keeps SQLite from reusing the id of a deleted row.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `drc_logs` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER NOT NULL, `module` TEXT NOT NULL, `action_type` TEXT NOT NULL, `details` TEXT NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE keeps a single master row and overwrites its hash when the tables are
        // created again.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '65fc9ad9c4560c385acfdffa5187bcd8')")
      }

      // Only drc_logs is dropped; room_master_table stays.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `drc_logs`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // Sets up the invalidation tracker on the opened connection; observed queries rely on it.
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        // Drops any full-text-search sync triggers before a migration runs.
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsDrcLogs: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // The fourth argument is the column's position in the primary key (1 for id, 0 for every
        // other column), and true marks the column NOT NULL.
        _columnsDrcLogs.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDrcLogs.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDrcLogs.put("module", TableInfo.Column("module", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDrcLogs.put("action_type", TableInfo.Column("action_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDrcLogs.put("details", TableInfo.Column("details", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDrcLogs: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDrcLogs: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoDrcLogs: TableInfo = TableInfo("drc_logs", _columnsDrcLogs, _foreignKeysDrcLogs, _indicesDrcLogs)
        val _existingDrcLogs: TableInfo = read(connection, "drc_logs")
        // Any difference in columns, foreign keys or indices fails validation. The message shows
        // the expected table info and then the table info found.
        if (!_infoDrcLogs.equals(_existingDrcLogs)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |drc_logs(cool.dingstock.running.dao.entity.log.DrcLogEntity).
              | Expected:
              |""".trimMargin() + _infoDrcLogs + """
              |
              | Found:
              |""".trimMargin() + _existingDrcLogs)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // Only drc_logs is tracked; there are no shadow tables or views, so both maps stay empty.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "drc_logs")
  }

  public override fun clearAllTables() {
    // Deletes all rows of drc_logs; false says there are no foreign keys to handle while clearing.
    super.performClear(false, "drc_logs")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(OperationLogDao::class, OperationLogDao_Impl.requiredConverters)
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

  public override fun logDao(): OperationLogDao = _operationLogDao.value
}
