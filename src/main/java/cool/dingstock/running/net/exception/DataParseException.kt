package cool.dingstock.running.net.exception

/**
 * 数据解析异常
 */
class DataParseException(message: String) : BizException(-1001, message)
