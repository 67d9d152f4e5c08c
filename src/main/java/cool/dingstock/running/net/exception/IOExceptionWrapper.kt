package cool.dingstock.running.net.exception

import java.io.IOException

/**
 * 数据解析错误包裹类
 */
class IOExceptionWrapper(message: String?, cause: Throwable?) : IOException(message, cause)
