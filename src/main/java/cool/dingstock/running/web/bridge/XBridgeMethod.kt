package cool.dingstock.running.web.bridge

/**
 * 处理JS所请求的native业务，由于会被反射调用，所以必须要用这个注解来表明这个函数
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class XBridgeMethod
