/*
 * Retrofit converter factory that turns declared parameter and return types into Jackson writers
 * and readers bound to one ObjectMapper. Retrofit asks it once per type, and it never returns
 * null, so it claims every type it is asked about.
 */
package cool.dingstock.running.net.convert.jackson

import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.ObjectReader
import com.fasterxml.jackson.databind.ObjectWriter
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

class JacksonConverterFactory private constructor(private val mapper: ObjectMapper) : Converter.Factory() {

    companion object {
        @JvmOverloads
        fun create(mapper: ObjectMapper? = ObjectMapper()): JacksonConverterFactory {
            if (mapper == null) throw NullPointerException("mapper == null")
            return JacksonConverterFactory(mapper)
        }
    }

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? {

        // The reflected Type, including generic arguments such as List<User>, is resolved to a
        // JavaType so the writer serializes with the declared type.
        val javaType = mapper.typeFactory.constructType(type)
        val adapter: ObjectWriter = mapper.writerFor(javaType)
        return JacksonRequestBodyConverter<Any>(adapter)
    }

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {

        // The reader is bound to the method's return type; JacksonResponseBodyConverter uses it
        // both to read the envelope tree and to bind the data field.
        val javaType = mapper.typeFactory.constructType(type)
        val adapter: ObjectReader = mapper.readerFor(javaType)
        return JacksonResponseBodyConverter<Any>(adapter)
    }
}
