/*
 * Room data-access contract for the drc_logs table: one insert, a live list of every row ordered
 * newest first, and deletes by age, by module, by time range or of all rows.
 */
package cool.dingstock.running.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import cool.dingstock.running.dao.entity.log.DrcLogEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface OperationLogDao {
    @Insert
    suspend fun insert(log: DrcLogEntity)
    
    @Query("SELECT * FROM drc_logs ORDER BY timestamp DESC")
    fun getAllLogs(): Flow<List<DrcLogEntity>>
    
    @Query("DELETE FROM drc_logs WHERE timestamp < :expireTime")
    suspend fun cleanExpiredLogs(expireTime: Long)
    
    @Query("DELETE FROM drc_logs WHERE module = :moduleName")
    suspend fun deleteLogsByModule(moduleName: String)
    
    /**
     * BETWEEN includes both ends, so start 100 and end 200 also delete rows stamped exactly 100 or
     * 200.
     */
    @Query("DELETE FROM drc_logs WHERE timestamp BETWEEN :start AND :end")
    suspend fun deleteLogsByTimeRange(start: Long, end: Long)
    
    @Query("DELETE FROM drc_logs")
    suspend fun deleteAllLogs()
}
