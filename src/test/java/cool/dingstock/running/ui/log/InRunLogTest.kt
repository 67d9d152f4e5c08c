package cool.dingstock.running.ui.log

import cool.dingstock.running.dao.OperationLogger
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class InRunLogTest {
    @Test
    fun logsListNewestFirstAndExportAsCsv() = runBlocking {
        val ctx = RuntimeEnvironment.getApplication()
        val logger = OperationLogger.getInstance(ctx)
        logger.logEvent("InRun", "开始跑步")
        Thread.sleep(5)
        logger.logEvent("InRun", "跑步停止", "d")
        val logs = logger.getRecentLogs().first()
        assertEquals(listOf("跑步停止", "开始跑步"), logs.map { it.actionType })
        val csv = logger.exportLogs(ctx).readLines()
        assertEquals(3, csv.size)
        assertTrue(csv[1].endsWith(",InRun,跑步停止,d"))
    }
}
