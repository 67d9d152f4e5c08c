/*
 * Forwards each logging call and the debug check to an optional wrapped logger, so subclasses can
 * override single methods; without a wrapped logger every call does nothing.
 */
package cool.dingstock.running.common.log

abstract class DecoratingLogger : Logger {
    override var tag :String = "DecoratingLogger"

    val mLogger: Logger?

    constructor(cls: Class<*>) : this(cls.simpleName)

    constructor(logger: Logger) : super() {
        mLogger = logger
        // The tag is copied once here, when the wrapped logger is given.
        tag = logger.tag
    }

    constructor(str: String) : super() {
        mLogger = null
        tag = str
    }

    override fun d(str: String) {
        mLogger?.d(str)
    }

    override fun e(str: String) {
        mLogger?.e(str)
    }

    override fun isDebugLoggable(): Boolean {
        // A null wrapped logger makes this comparison false, so debug stays off.
        return mLogger?.isDebugLoggable() == true
    }

    override fun w(str: String) {
        mLogger?.w(str)
    }

    override fun e(str: String, th: Throwable?) {
        mLogger?.e(str, th)
    }
}
