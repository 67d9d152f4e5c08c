package cool.dingstock.running.net.exception

/**
 * 网络相关异常
 */
class NetworkException(message: String) : BizException(-1000,message)
