package cool.dingstock.running.common.log

/**
 * Creates loggers by class or by plain name. Both return a non-null Logger.
 */
interface LoggerFactory {

    /**
     * Get a logger with the specified clazz.
     * @param cls class to represent which class of logger to return.
     * @return log wrapper.
     */
    fun createLogger(cls: Class<*>): Logger

    /**
     * Get a logger with the specified name.
     * @param str name of the logger to return.
     * @return log wrapper.
     */
    fun createLogger(str: String): Logger
}
