package cool.dingstock.running.common.log

/**
 * Logging contract shared by the app. The two-argument error call accepts a null throwable, so
 * callers need not check before passing one.
 */
interface Logger {

    /**
     * Get the tag for this logger.
     *
     * @return the log tag.
     */
    val tag: String

    /**
     * Log an error text.
     *
     * @param str describing what error happened.
     */
    fun e(str: String)

    /**
     * Log an error text.
     *
     * @param str describing what error happened.
     * @param th  get the error stack trace.
     */
    fun e(str: String, th: Throwable?)

    /**
     * Can be prevent to debug.
     *
     * @return whether we can try to debug a message.
     */
    fun isDebugLoggable(): Boolean

    /**
     * Log a debug text.
     *
     * @param str describing message.
     */
    fun d(str: String)

    /**
     * Log a warn text.
     *
     * @param str describing warn text.
     */
    fun w(str: String)
}
