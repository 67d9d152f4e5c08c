/*
 * Serializes a request object to JSON bytes with a type-bound Jackson writer and sends them as
 * application/json in UTF-8.
 */
package cool.dingstock.running.net.convert.jackson

import com.fasterxml.jackson.databind.ObjectWriter
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Converter

class JacksonRequestBodyConverter<T>(private val adapter: ObjectWriter) : Converter<T, RequestBody> {

    companion object {
        private val MEDIA_TYPE = "application/json; charset=UTF-8".toMediaType()
    }

    override fun convert(value: T): RequestBody {

        val bs = adapter.writeValueAsBytes(value)
        // The whole array from offset 0 is used, so the body length equals the serialized size.
        return bs.toRequestBody(MEDIA_TYPE, 0, bs.size)
    }
}
