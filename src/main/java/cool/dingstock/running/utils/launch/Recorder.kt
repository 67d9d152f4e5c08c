/*
 * Writes a debug log line under the Recorder tag, prefixed with the current time from formatTime.
 */
package cool.dingstock.running.utils.launch

import cool.dingstock.running.data.model.formatTime
import cool.dingstock.running.utils.Log

/**
 * 应用时记录器
 */
object Recorder {
    const val TAG = "Recorder"
    fun d(message: String) {
        Log.d(TAG, formatTime(System.currentTimeMillis()) + " $message")
    }
}
