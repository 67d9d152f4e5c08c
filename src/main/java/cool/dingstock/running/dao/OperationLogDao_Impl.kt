/*
 * Implements the log DAO on a RoomDatabase. Each write runs through performSuspending as a write
 * inside a transaction. It prepares one SQLite statement, binds arguments by 1-based position,
 * steps once and closes the statement in finally. The read returns a Flow from createFlow that
 * watches drc_logs, so collectors get a newly built list after changes to that table. All methods
 * share the one database handle, and insert also uses the adapter built in init.
 */
package cool.dingstock.running.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import cool.dingstock.running.dao.entity.log.DrcLogEntity
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION")
public class OperationLogDao_Impl(
  __db: RoomDatabase,
) : OperationLogDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfDrcLogEntity: EntityInsertAdapter<DrcLogEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfDrcLogEntity = object : EntityInsertAdapter<DrcLogEntity>() {
      // nullif turns a bound id of 0 into NULL, so an entity with id 0 writes NULL rather than 0
      // to the id column. OR ABORT makes a conflicting row fail the insert instead of replacing
      // it.
      public override fun createQuery(): String = "INSERT OR ABORT INTO `drc_logs` (`id`,`timestamp`,`module`,`action_type`,`details`) VALUES (nullif(?, 0),?,?,?,?)"

      public override fun bind(statement: SQLiteStatement, entity: DrcLogEntity) {
        // Bind positions 1 to 5 must match the column order listed in createQuery.
        statement.bindLong(1, entity.id.toLong())
        statement.bindLong(2, entity.timestamp)
        statement.bindText(3, entity.module)
        statement.bindText(4, entity.actionType)
        statement.bindText(5, entity.details)
      }
    }
  }

  /**
   * false and true mean a write that runs inside a transaction, so a failed insert leaves no
   * partial change.
   */
  public override suspend fun insert(log: DrcLogEntity): Unit = performSuspending(__db, false,
      true) { _connection ->
    __insertAdapterOfDrcLogEntity.insert(_connection, log)
  }

  public override fun getAllLogs(): Flow<List<DrcLogEntity>> {
    val _sql: String = "SELECT * FROM drc_logs ORDER BY timestamp DESC"
    // The table list tells Room which changes re-run this block, and each run builds a new list.
    return createFlow(__db, false, arrayOf("drc_logs")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Indexes are looked up by name once per run, so the column order of SELECT * does not
        // matter, and a missing column throws.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _columnIndexOfModule: Int = getColumnIndexOrThrow(_stmt, "module")
        val _columnIndexOfActionType: Int = getColumnIndexOrThrow(_stmt, "action_type")
        val _columnIndexOfDetails: Int = getColumnIndexOrThrow(_stmt, "details")
        val _result: MutableList<DrcLogEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: DrcLogEntity
          val _tmpId: Int
          // Stored as a 64-bit integer and narrowed to Int to match the entity field.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpTimestamp: Long
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
          val _tmpModule: String
          _tmpModule = _stmt.getText(_columnIndexOfModule)
          val _tmpActionType: String
          _tmpActionType = _stmt.getText(_columnIndexOfActionType)
          val _tmpDetails: String
          _tmpDetails = _stmt.getText(_columnIndexOfDetails)
          _item = DrcLogEntity(_tmpId,_tmpTimestamp,_tmpModule,_tmpActionType,_tmpDetails)
          _result.add(_item)
        }
        _result
      } finally {
        // Closing in finally releases the statement even when reading a row throws.
        _stmt.close()
      }
    }
  }

  public override suspend fun cleanExpiredLogs(expireTime: Long): Unit = performSuspending(__db,
      false, true) { _connection ->
    val _sql: String = "DELETE FROM drc_logs WHERE timestamp < ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // This is strictly less-than: with expireTime 1000, a row stamped 1000 stays and one stamped
      // 999 is deleted.
      _stmt.bindLong(_argIndex, expireTime)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public override suspend fun deleteLogsByModule(moduleName: String): Unit = performSuspending(__db,
      false, true) { _connection ->
    val _sql: String = "DELETE FROM drc_logs WHERE module = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, moduleName)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public override suspend fun deleteLogsByTimeRange(start: Long, end: Long): Unit =
      performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM drc_logs WHERE timestamp BETWEEN ? AND ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // BETWEEN expects start <= end. With start 200 and end 100, no row matches and nothing is
      // deleted.
      _stmt.bindLong(_argIndex, start)
      _argIndex = 2
      _stmt.bindLong(_argIndex, end)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public override suspend fun deleteAllLogs(): Unit = performSuspending(__db, false, true) {
      _connection ->
    val _sql: String = "DELETE FROM drc_logs"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // With no WHERE and no arguments, one step clears every row.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * Empty because no field needs a type converter.
     */
    public val requiredConverters: List<KClass<*>>
      get() = emptyList()
  }
}
