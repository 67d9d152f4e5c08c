/*
 * Formats messages and values into text and writes them to Android's logcat, splitting any text
 * longer than 4000 characters into numbered pieces. Each public method first checks the enabled
 * flag, then builds one string and passes it to logLongMessage with a lambda that picks the
 * android.util.Log priority. Format strings go through safeFormat; arbitrary objects go through
 * formatMessage, which sends collections, maps and arrays to size-capped formatters that call back
 * into formatMessage for each element. The only shared mutable state is the SimpleDateFormat used
 * for timestamps, which is locked on every use.
 */
package cool.dingstock.running.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Holds no instance state; callers use the companion members, as in Log.d("x").
 */
class Log {
    companion object {
        /**
         * Upper bound on the characters taken from the message for one logcat call; longer
         * messages are split by logLongMessage.
         */
        private const val MAX_LOG_LENGTH = 4000
        private const val DEFAULT_TAG = "drc"

        /**
         * A private constant, so logging can only be switched off by changing this value; every
         * public logging method reads it through isEnabled before doing any formatting work.
         */
        private val isLogEnabled = true

        /**
         * 是否启用日志输出
         */
        val isEnabled: Boolean
            get() = isLogEnabled

        /**
         * 获取默认的TAG
         */
        val defaultTag: String
            get() = DEFAULT_TAG

        // 时间格式化器
        private val timeFormatter = SimpleDateFormat("HH:mm:ss.SSS", Locale.getDefault())

        /**
         * 输出调试日志
         */
        fun d(msg: String, vararg args: Any?) {
            // With no args the message is logged unchanged, so d("100%") prints "100%" instead of
            // failing on the stray percent sign.
            if (isEnabled) logLongMessage(defaultTag, safeFormat(msg, *args)) { tag, m -> android.util.Log.d(tag, m) }
        }

        /**
         * Same pipeline as d, differing only in the logcat priority passed in the lambda; w and e
         * below follow the same pattern.
         */
        fun i(msg: String, vararg args: Any?) {
            if (isEnabled) logLongMessage(defaultTag, safeFormat(msg, *args)) { tag, m -> android.util.Log.i(tag, m) }
        }

        fun w(msg: String, vararg args: Any?) {
            if (isEnabled) logLongMessage(defaultTag, safeFormat(msg, *args)) { tag, m -> android.util.Log.w(tag, m) }
        }

        fun e(msg: String, vararg args: Any?) {
            if (isEnabled) logLongMessage(defaultTag, safeFormat(msg, *args)) { tag, m -> android.util.Log.e(tag, m) }
        }

        /**
         * 输出调试日志（同时支持格式化和自定义TAG）
         */
        fun d(tag: String, msg: String, vararg args: Any?) {
            // A blank tag drops the message without logging anything.
            if (isEnabled && tag.isNotBlank()) logLongMessage(tag, safeFormat(msg, *args)) { tag, m -> android.util.Log.d(tag, m) }
        }

        /**
         * 输出调试日志
         */
        @JvmStatic
        fun debug(msg: String) {
            d(msg)
        }

        /**
         * 输出任意对象的调试日志，使用默认TAG
         * @param msg 日志内容
         */
        fun d(msg: Any?) {
            // Goes through formatMessage rather than safeFormat, so any % characters inside the
            // value are never treated as format specifiers.
            if (isEnabled) logLongMessage(DEFAULT_TAG, formatMessage(msg)) { t, m -> android.util.Log.d(t, m) }
        }

        /**
         * 输出调试日志，支持自定义 TAG
         * @param tag 自定义日志标签
         * @param msg 日志内容
         */
        fun d(tag: String, msg: Any?) {
            // Like the three-argument d above, a blank tag means nothing is logged.
            if (isEnabled && tag.isNotBlank()) logLongMessage(tag, formatMessage(msg)) { t, m -> android.util.Log.d(t, m) }
        }

        /**
         * 输出调试日志，支持自定义 TAG
         * @param msg 日志内容（发生异常时提供额外信息）
         * @param throwable 异常对象
         * @param tag 自定义日志标签
         */
        fun d(msg: String, throwable: Throwable?, tag: String = defaultTag) {
            // Unlike the other tag-taking overloads, this one does not reject a blank tag; it
            // passes it on to logcat as given.
            if (isEnabled) {
                // A null throwable logs msg alone; otherwise the full stack trace follows on new
                // lines.
                val messageWithException = if (throwable != null) {
                    "$msg\n${getStackTraceString(throwable)}"
                } else {
                    msg
                }
                logLongMessage(tag, messageWithException) { t, m -> android.util.Log.d(t, m) }
            }
        }

        /**
         * 输出集合内容，带大小限制
         * @param collection 要输出的集合
         * @param tag 自定义日志标签
         * @param maxItems 最多输出的元素个数
         */
        fun d(collection: Collection<*>?, tag: String = DEFAULT_TAG, maxItems: Int = 10) {
            // Elements beyond maxItems are summarized by a count instead of being printed.
            if (isEnabled) logLongMessage(tag, formatCollection(collection, maxItems)) { t, m -> android.util.Log.d(t, m) }
        }

        /**
         * 输出Map内容，带大小限制
         * @param map 要输出的Map
         * @param tag 自定义日志标签
         * @param maxItems 最多输出的条目个数
         */
        fun d(map: Map<*, *>?, tag: String = DEFAULT_TAG, maxItems: Int = 10) {
            if (isEnabled) logLongMessage(tag, formatMap(map, maxItems)) { t, m -> android.util.Log.d(t, m) }
        }

        /**
         * 输出数组内容，带大小限制
         * @param array 要输出的数组
         * @param tag 自定义日志标签
         * @param maxItems 最多输出的元素个数
         */
        fun d(array: Array<*>?, tag: String = DEFAULT_TAG, maxItems: Int = 10) {
            if (isEnabled) logLongMessage(tag, formatArray(array, maxItems)) { t, m -> android.util.Log.d(t, m) }
        }

        /**
         * 输出JSON字符串日志
         * @param jsonString JSON内容
         * @param tag 自定义日志标签
         */
        fun dJson(jsonString: String?, tag: String = DEFAULT_TAG) {
            if (isEnabled) logLongMessage(tag, formatJson(jsonString)) { t, m -> android.util.Log.d(t, m) }
        }

        /**
         * 输出调试日志，自动在日志开头添加当前时间
         * 使用 "HH:mm:ss.SSS" 格式
         * @param msg 日志内容
         * @param tag 自定义日志标签
         */
        fun dWithTime(msg: String, tag: String = defaultTag) {
            if (isEnabled) {
                // SimpleDateFormat is not thread-safe, so the shared instance is locked while it
                // formats the current time.
                val timestamp = synchronized(timeFormatter) { timeFormatter.format(Date()) }
                val messageWithTime = "[$timestamp] $msg"
                logLongMessage(tag, messageWithTime) { t, m -> android.util.Log.d(t, m) }
            }
        }

        /**
         * 安全格式化字符串，处理格式化异常
         */
        private fun safeFormat(format: String, vararg args: Any?): String {
            // Any exception from String.format, for example "%d" given a String, is caught, and
            // the raw format plus the argument list are logged behind an error marker instead.
            return try {
                // 如果没有参数，直接返回原始字符串
                if (args.isEmpty()) {
                    format
                } else {
                    // 使用Locale.getDefault()
                    String.format(Locale.getDefault(), format, *args)
                }
            } catch (e: Exception) {
                // 格式化失败时返回组合字符串
                "[格式化错误] $format | 参数: ${args.contentToString()}"
            }
        }

        /**
         * 格式化消息内容，根据类型进行不同的处理
         */
        private fun formatMessage(msg: Any?): String {
            // Branch order matters: containers are capped at 5 entries, and each nested element is
            // formatted by this same method, so inner containers are also capped at 5. Primitive
            // arrays are printed in full, with no cap.
            return when (msg) {
                null -> "null"
                is String -> msg
                is Number -> msg.toString()
                is Boolean -> msg.toString()
                is Char -> msg.toString()
                is Collection<*> -> formatCollection(msg, 5)
                is Map<*, *> -> formatMap(msg, 5)
                is Array<*> -> formatArray(msg, 5)
                is ByteArray -> "ByteArray[${msg.size}]: ${msg.contentToString()}"
                is IntArray -> "IntArray[${msg.size}]: ${msg.contentToString()}"
                is LongArray -> "LongArray[${msg.size}]: ${msg.contentToString()}"
                is FloatArray -> "FloatArray[${msg.size}]: ${msg.contentToString()}"
                is DoubleArray -> "DoubleArray[${msg.size}]: ${msg.contentToString()}"
                is BooleanArray -> "BooleanArray[${msg.size}]: ${msg.contentToString()}"
                is Throwable -> getStackTraceString(msg)
                else -> try {
                    // If toString itself throws, the text falls back to the simple class name plus
                    // the hash code in hex, so the logging call does not fail.
                    msg.toString()
                } catch (e: Exception) {
                    "[toString()异常] ${msg.javaClass.simpleName}@${Integer.toHexString(msg.hashCode())}"
                }
            }
        }

        /**
         * 格式化集合类型，带大小限制
         */
        private fun formatCollection(collection: Collection<*>?, maxItems: Int): String {
            if (collection == null) return "Collection: null"
            if (collection.isEmpty()) return "Collection: empty"
            
            // Example: a 12-element ArrayList with maxItems 10 gives "ArrayList[12]: [" followed
            // by ten items and a note counting the 2 left out.
            val sb = StringBuilder()
            sb.append("${collection.javaClass.simpleName}[${collection.size}]: [")

            // take throws IllegalArgumentException for a negative maxItems; with 0, only the
            // header and the remaining-count note appear.
            collection.take(maxItems).forEachIndexed { index, item ->
                if (index > 0) sb.append(", ")
                sb.append(formatMessage(item))
            }

            if (collection.size > maxItems) {
                sb.append(", ... 还有${collection.size - maxItems}项")
            }

            sb.append("]")
            return sb.toString()
        }

        /**
         * 格式化Map类型，带大小限制
         */
        private fun formatMap(map: Map<*, *>?, maxItems: Int): String {
            if (map == null) return "Map: null"
            if (map.isEmpty()) return "Map: empty"
            
            val sb = StringBuilder()
            sb.append("${map.javaClass.simpleName}[${map.size}]: {")

            // Each entry is destructured, and its key and value are each formatted separately by
            // formatMessage.
            map.entries.take(maxItems).forEachIndexed { index, (key, value) ->
                if (index > 0) sb.append(", ")
                sb.append("${formatMessage(key)}=${formatMessage(value)}")
            }

            if (map.size > maxItems) {
                sb.append(", ... 还有${map.size - maxItems}项")
            }

            sb.append("}")
            return sb.toString()
        }

        /**
         * 格式化数组类型，带大小限制
         */
        private fun formatArray(array: Array<*>?, maxItems: Int): String {
            if (array == null) return "Array: null"
            if (array.isEmpty()) return "Array: empty"

            val sb = StringBuilder()
            // The header always uses the literal "Array" instead of the runtime class name used
            // for collections and maps.
            sb.append("Array[${array.size}]: [")
            
            array.take(maxItems).forEachIndexed { index, item ->
                if (index > 0) sb.append(", ")
                sb.append(formatMessage(item))
            }
            
            if (array.size > maxItems) {
                sb.append(", ... 还有${array.size - maxItems}项")
            }
            
            sb.append("]")
            return sb.toString()
        }

        /**
         * 格式化JSON字符串
         */
        private fun formatJson(jsonString: String?): String {
            // Null, empty and whitespace-only input all produce the same placeholder line.
            if (jsonString.isNullOrBlank()) return "JSON: null or empty"
            
            return try {
                val trimmed = jsonString.trim()
                // Only the first character is checked; the text is never parsed or validated, and
                // is logged as-is apart from trimming.
                if (trimmed.startsWith("{") || trimmed.startsWith("[")) {
                    // 看起来像JSON，保持原有格式
                    "JSON:\n$trimmed"
                } else {
                    // 不是标准JSON格式，作为字符串处理
                    "JSON: $trimmed"
                }
            } catch (e: Exception) {
                "JSON[格式化失败]: $jsonString"
            }
        }

        /**
         * 获取异常的堆栈跟踪信息
         */
        private fun getStackTraceString(throwable: Throwable): String {
            return try {
                val sw = java.io.StringWriter()
                val pw = java.io.PrintWriter(sw)
                // printStackTrace writes the exception, its cause chain and suppressed exceptions
                // into the StringWriter.
                throwable.printStackTrace(pw)
                // Closing the PrintWriter flushes it, so the StringWriter holds the whole trace
                // before it is read.
                pw.close()
                sw.toString()
            } catch (e: Exception) {
                "获取堆栈信息失败: ${e.message}"
            }
        }

        /**
         * 分段输出长日志，每段最多 MAX_LOG_LENGTH 个字符
         */
        private fun logLongMessage(tag: String, message: String, logFunction: (String, String) -> Unit) {
            // Short messages take the fast path: one call, with no part prefix.
            if (message.length <= MAX_LOG_LENGTH) {
                logFunction(tag, message)
                return
            }

            // 按段分割长消息
            val chunkCount = (message.length + MAX_LOG_LENGTH - 1) / MAX_LOG_LENGTH
            // chunkCount is a ceiling division; for 9000 characters, (9000 + 3999) / 4000 = 3,
            // giving ranges 0–4000, 4000–8000 and 8000–9000.
            var startIndex = 0

            for (i in 0 until chunkCount) {
                // minOf keeps the final chunk from running past the end of the message.
                val endIndex = minOf(startIndex + MAX_LOG_LENGTH, message.length)
                val chunk = message.substring(startIndex, endIndex)

                // 添加分段标识
                val partInfo = "[${i + 1}/$chunkCount] $chunk"
                // The "[i/n] " prefix is added on top of up to 4000 characters, so a logged line
                // can be slightly longer than MAX_LOG_LENGTH.
                logFunction(tag, partInfo)

                startIndex = endIndex
            }
        }
    }
}
