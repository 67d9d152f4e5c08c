/*
 * Unwraps the server's JSON envelope: it reads the body as a tree, throws BizException when the
 * err flag signals failure, and otherwise binds only the data field to the target type.
 */
package cool.dingstock.running.net.convert.jackson

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectReader
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import cool.dingstock.running.net.exception.BizException
import cool.dingstock.running.net.exception.IOExceptionWrapper
import cool.dingstock.running.utils.Log
import okhttp3.ResponseBody
import retrofit2.Converter

class JacksonResponseBodyConverter<T>(private val adapter: ObjectReader) : Converter<ResponseBody, T> {

    override fun convert(value: ResponseBody): T {
        value.use {
            val node: JsonNode = adapter.readTree(it.charStream())
            // A missing err field counts as an error; for example {"err":false,"data":{...}}
            // passes, while {"msg":"x"} throws BizException(100, "x").
            if (node["err"]?.asBoolean(true) ?: true) {
                //业务错误
                val msg = node["msg"]?.asText("请求失败") ?: "请求失败"
                val code = node["code"]?.asInt(100) ?: 100
                throw BizException(code, msg)
            }
            //再解析data
            val dataNode = node["data"] ?: return adapter.readValue(JsonNodeFactory.instance.textNode("success"))
            try {
                //最终解析
                return adapter.readValue<T>(dataNode)
            } catch (e: Exception) {
                Log.e("DcRetrofit", e.localizedMessage)
                // Only the data binding is wrapped here; a body that is not JSON fails in readTree
                // above and propagates as it is.
                throw IOExceptionWrapper("数据格式不匹配", e)
            }
        }
    }
}
