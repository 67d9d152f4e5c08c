package cool.dingstock.running.web.utils

import android.util.Log

/**
 * Logging of the web layer, under one tag unless a tag is given.
 */
object DcLogger {
    private const val TAG = "DcWeb"

    fun d(msg: String?) = d(TAG, msg)

    fun d(tag: String, msg: String?) {
        Log.d(tag, msg.toString())
    }

    fun e(msg: String?) = e(TAG, msg)

    fun e(tag: String, msg: String?) {
        Log.e(tag, msg.toString())
    }
}
