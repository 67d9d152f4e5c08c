/*
 * Room database whose only table is drc_logs (DrcLogEntity rows), reached through logDao().
 */
package cool.dingstock.running.dao

import androidx.room.Database
import androidx.room.RoomDatabase
import cool.dingstock.running.dao.entity.log.DrcLogEntity

@Database(entities = [DrcLogEntity::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun logDao(): OperationLogDao
}
