package cool.dingstock.running.data.repository

import cool.dingstock.running.utils.JsonUtil
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Serializes the map as a JSON object body; a null serialization result sends an empty body.
 */
fun Map<String, Any>.toRequestBody(): RequestBody {
    val toJson = JsonUtil.toJson(this)
    val toMediaTypeOrNull = "application/json; charset=utf-8".toMediaType()
    return (toJson ?: "").toRequestBody(toMediaTypeOrNull)
}
