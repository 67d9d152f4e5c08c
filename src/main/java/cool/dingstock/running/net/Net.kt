/*
 * Builds one shared OkHttp client and one Retrofit instance, each lazily on first use, and hands
 * out API proxies from them. Requests pass HeaderInterceptor first and then ExceptionInterceptor
 * at the network layer, and response bodies are decoded by the Jackson converter built on
 * JsonUtil's mapper.
 */
package cool.dingstock.running.net

import cool.dingstock.running.constant.AppConstant
import cool.dingstock.running.net.convert.jackson.JacksonConverterFactory
import cool.dingstock.running.net.intercept.ExceptionInterceptor
import cool.dingstock.running.net.intercept.HeaderInterceptor
import cool.dingstock.running.utils.JsonUtil
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit

object Net {

    private val loggingInterceptor: HttpLoggingInterceptor = HttpLoggingInterceptor().apply {
        level = HttpLoggingInterceptor.Level.BODY
    }

    // 获取baseURL
    private fun getBaseUrl(): String {
        return AppConstant.URL
    }


    /**
     * Created once on first access; the Retrofit below reuses it, so API proxies share one
     * connection pool and interceptor chain.
     */
    val okHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .addInterceptor(HeaderInterceptor()) // 请求头拼接拦截器
            .addNetworkInterceptor(ExceptionInterceptor()) // 增强异常处理
            .build()
    }


    // 使用懒加载初始化Retrofit实例
    private val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(getBaseUrl()) // 动态获取baseURL
            .addConverterFactory(JacksonConverterFactory.create(JsonUtil.getMapper())) // 结果转换器
            .client(okHttpClient)
            .build()
    }


    @PublishedApi
    internal fun innerRetrofit(): Retrofit {
        return retrofit
    }

    //创建Api
    inline fun <reified T> service(): T {
        return innerRetrofit().create(T::class.java)
    }
}
