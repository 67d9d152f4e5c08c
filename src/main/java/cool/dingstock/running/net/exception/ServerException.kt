package cool.dingstock.running.net.exception

/**
 * 服务器返回的错误
 */
class ServerException(errorCode: Int, message: String) : BizException(errorCode, message)
