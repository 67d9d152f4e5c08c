package cool.dingstock.running.web.utils

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.PropertyAccessor
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.SerializationFeature
import com.fasterxml.jackson.module.kotlin.KotlinModule
import cool.dingstock.running.utils.Log

/**
 * JSON by fields: an object is written as its fields (private ones included, getters ignored,
 * nulls left out), so an SDK result object such as org.json.JSONObject comes out as its inner
 * fields (e.g. {"nameValuePairs":{...}}). Failures give null.
 */
object JSONHelper {
    private const val TAG = "JSONHelper"

    private val mapper: ObjectMapper = ObjectMapper().apply {
        registerModule(KotlinModule.Builder().build())
        setVisibility(PropertyAccessor.ALL, JsonAutoDetect.Visibility.NONE)
        setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY)
        setSerializationInclusion(JsonInclude.Include.NON_NULL)
        configure(SerializationFeature.FAIL_ON_EMPTY_BEANS, false)
        configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
    }

    fun toJson(obj: Any?): String? {
        if (obj == null) return null
        return try {
            mapper.writeValueAsString(obj)
        } catch (e: Exception) {
            Log.d(TAG, "toJson error: ${e.message}", e)
            null
        }
    }

    fun <T> fromJson(json: String?, clazz: Class<T>): T? {
        if (json.isNullOrBlank()) return null
        return try {
            mapper.readValue(json, clazz)
        } catch (e: Exception) {
            Log.d(TAG, "fromJson error: ${e.message}", e)
            null
        }
    }
}
