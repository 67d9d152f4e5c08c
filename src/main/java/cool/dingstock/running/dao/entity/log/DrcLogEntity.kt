/*
 * Room entity for drc_logs. An id of 0 lets SQLite assign the key, and timestamp defaults to the
 * creation time in milliseconds.
 */
package cool.dingstock.running.dao.entity.log

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "drc_logs")
data class DrcLogEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val timestamp: Long = System.currentTimeMillis(),
    val module: String,
    @ColumnInfo(name = "action_type")
    val actionType: String,
    val details: String
)
