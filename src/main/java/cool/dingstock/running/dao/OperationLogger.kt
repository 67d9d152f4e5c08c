/*
 * Records user operations as log rows in a Room database and reads, deletes and exports them. A
 * single process-wide instance is created through getInstance, and its DAO and database are built
 * on first use. Writes and deletes run on Dispatchers.IO, and log() fires its insert inside the
 * caller's scope without waiting. Export reads one snapshot of every log and writes it as a CSV
 * file under the app's external files directory.
 */
package cool.dingstock.running.dao

import android.content.Context
import androidx.room.Room
import cool.dingstock.running.dao.entity.log.DrcLogEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 操作日志记录器
 */
class OperationLogger private constructor(context: Context) {

    // 延迟初始化DAO层
    internal val dao by lazy {
        // Building the database is deferred until some method first touches dao, so getInstance
        // itself does no database work.
        val db = Room.databaseBuilder(
            context,
            AppDatabase::class.java,
            "app_db"
        ).build()
        db.logDao()
    }

    companion object {
        @Volatile
        private var INSTANCE: OperationLogger? = null

        fun getInstance(context: Context): OperationLogger {
            // Double-checked locking: the @Volatile read skips the lock once an instance exists,
            // and the second null check inside synchronized keeps two racing threads from building
            // two instances.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: OperationLogger(context.applicationContext).also {
                    INSTANCE = it
                }
            }
        }
    }

    /**
     * 通用日志记录方法
     */
    fun log(scope: CoroutineScope, module: String, action: String, detail: String = "") {
        // This returns at once, and the insert belongs to the given scope, so cancelling that
        // scope before the insert runs drops the entry.
        scope.launch {
            withContext(Dispatchers.IO) {
                dao.insert(
                    DrcLogEntity(
                        module = module,
                        actionType = action,
                        details = detail
                    )
                )
            }
        }
    }

    /**
     * 获取最近的日志，最多 limit 条
     */
    fun getRecentLogs(limit: Int = 200): Flow<List<DrcLogEntity>> {
        // List.take throws on a negative limit and yields an empty list for 0.
        return dao.getAllLogs().map { it.take(limit) }
    }

    /**
     * 清空所有日志
     */
    suspend fun clearAllLogs() {
        withContext(Dispatchers.IO) { dao.deleteAllLogs() }
    }

    /**
     * 按模块清空日志
     */
    suspend fun clearLogsByModule(module: String) {
        withContext(Dispatchers.IO) { dao.deleteLogsByModule(module) }
    }

    /**
     * 按时间范围清空日志
     */
    suspend fun clearLogsByTimeRange(startTime: Long, endTime: Long) {
        withContext(Dispatchers.IO) { dao.deleteLogsByTimeRange(startTime, endTime) }
    }

    /**
     * 导出日志为CSV文件
     */
    suspend fun exportLogs(context: Context): File {
        // first() takes a single emission of the Flow instead of collecting it, so later changes
        // are not exported.
        val logs = withContext(Dispatchers.IO) { dao.getAllLogs().first() }
        return createExportFile(context, logs)
    }

    /**
     * 异步记录事件
     */
    suspend fun logEvent(module: String, action: String, detail: String = "") {
        withContext(Dispatchers.IO) {
            dao.insert(
                DrcLogEntity(
                    module = module,
                    actionType = action,
                    details = detail
                )
            )
        }
    }

    /**
     * 创建导出文件
     */
    private fun createExportFile(context: Context, logs: List<DrcLogEntity>): File {
        // The name has one-second resolution, so two exports in the same second write to one file,
        // and the second export overwrites the first.
        val fileName = "operation_logs_${SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())}.csv"
        val file = File(context.getExternalFilesDir(null), fileName)
        file.bufferedWriter().use { writer ->
            writer.write("时间,模块,操作类型,详情\n")
            logs.forEach { log ->
                val formattedTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date(log.timestamp))
                writer.write("$formattedTime,${csvField(log.module)},${csvField(log.actionType)},${csvField(log.details)}\n")
            }
        }
        return file
    }

    /**
     * Quotes any field containing a comma, quote or line break, doubling inner quotes, so a"b,c
     * becomes "a""b,c". A null value becomes the text null.
     */
    private fun csvField(value: Any?): String {
        val text = value.toString()
        return if (text.contains(',') || text.contains('"') || text.contains('\n') || text.contains('\r')) {
            "\"" + text.replace("\"", "\"\"") + "\""
        } else {
            text
        }
    }

    // 空实现
    fun clearLog() {

    }

}
