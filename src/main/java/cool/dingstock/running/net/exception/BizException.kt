package cool.dingstock.running.net.exception

import java.io.IOException

/**
 * 真实的返回的业务错误
 */
open class BizException(val errorCode: Int, override val message: String?): IOException(message)
