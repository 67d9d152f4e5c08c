/*
 * Wraps two shared Jackson ObjectMappers in static helpers that turn objects into JSON text and
 * back, and that read single fields out of JSON strings by key. Each method that parses or writes
 * catches exceptions, logs them through Log.d with TAG, and returns a fallback (null, false, zero,
 * empty text or the caller's default) instead of throwing. The key readers parse the whole input
 * into a tree on every call, so reading several keys from one string parses it again each time.
 * JSONBuild collects key/value pairs in a map and turns them into text through toJson, so it uses
 * the same mapper and its settings. Only fromJsonListWithDate reads through the date-formatting
 * mapper.
 */
package cool.dingstock.running.utils

import android.text.TextUtils
import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.KotlinModule
import java.io.Reader
import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.HashMap
import java.util.Locale

/**
 * Unified JSON Utility Class
 * Uses Jackson library for all JSON operations
 */
class JsonUtil {
    /**
     * All state lives in this companion: both mappers are built once and shared by every call, and
     * their settings decide how each method here reads and writes.
     */
    companion object {
        private const val TAG = "JsonUtil"

        // Main ObjectMapper instance for general use
        private val mapper: ObjectMapper = ObjectMapper().apply {
            // The Kotlin module lets Jackson create Kotlin classes through their primary
            // constructors and default parameter values, so data classes without a no-arg
            // constructor can be read.
            registerModule(KotlinModule.Builder().build())
            // Unknown JSON fields are skipped instead of failing the whole read, e.g.
            // {"id":1,"extra":true} still fills a class that only has id.
            configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
            setSerializationInclusion(JsonInclude.Include.NON_NULL)
            // This runs after setSerializationInclusion and sets the same default inclusion, so
            // NON_EMPTY is the rule in force: null properties and empty strings or collections are
            // left out of written JSON.
            setDefaultPropertyInclusion(JsonInclude.Include.NON_EMPTY)
        }

        // Date-specific ObjectMapper
        private val dateMapper: ObjectMapper = ObjectMapper().apply {
            registerModule(KotlinModule.Builder().build())
            configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
            setSerializationInclusion(JsonInclude.Include.NON_NULL)
            setDefaultPropertyInclusion(JsonInclude.Include.NON_EMPTY)
            // The pattern applies to java.util.Date values and uses the device's default locale;
            // apart from it, this mapper is set up exactly like mapper.
            setDateFormat(SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()))
        }
        /**
         * Convert JSON string to object
         */
        fun <T> fromJson(json: String, clazz: Class<T>): T? {
            // isBlank treats whitespace-only input like empty input, while the key readers below
            // only test for an empty string with TextUtils.isEmpty.
            if (json.isBlank()) {
                Log.d(TAG, "fromJson: json string is blank")
                return null
            }
            return try {
                // Malformed JSON and type mismatches are both caught below, so callers get null
                // for blank and for invalid input alike and must handle null.
                mapper.readValue(json, clazz)
            } catch (e: Exception) {
                Log.d(TAG, "fromJson error: ${e.message}", e)
                null
            }
        }

        /**
         * Convert JSON string to list of objects of the given element class
         */
        fun <T> fromJsonList(json: String, clazz: Class<T>): List<T>? {
            if (json.isBlank()) {
                Log.d(TAG, "fromJsonList: json string is blank")
                return null
            }
            return try {
                // Generics are erased at run time, so the element class is needed:
                // constructCollectionType builds List<clazz>, and each element is bound to clazz
                // instead of being left as a LinkedHashMap.
                val listType = mapper.typeFactory.constructCollectionType(List::class.java, clazz)
                mapper.readValue(json, listType)
            } catch (e: Exception) {
                Log.d(TAG, "fromJsonList error: ${e.message}", e)
                null
            }
        }

        /**
         * Convert JSON string to list of objects using date format
         */
        fun <T> fromJsonListWithDate(json: String, clazz: Class<T>): List<T>? {
            if (json.isBlank()) {
                Log.d(TAG, "fromJsonListWithDate: json string is blank")
                return null
            }
            return try {
                val listType = dateMapper.typeFactory.constructCollectionType(List::class.java, clazz)
                // Same as fromJsonList, except that dates inside the elements are read with
                // dateMapper's pattern.
                dateMapper.readValue(json, listType)
            } catch (e: Exception) {
                Log.d(TAG, "fromJsonListWithDate error: ${e.message}", e)
                null
            }
        }

        /**
         * Get Boolean value from JSON string by key
         */
        fun getBoolean(jsonStr: String, key: String): Boolean {
            // A missing key, a failed parse and empty input all collapse to false, so a false
            // result cannot tell a stored false from an absent key.
            if (TextUtils.isEmpty(jsonStr)) {
                return false
            }
            return try {
                val node = mapper.readTree(jsonStr)
                // asBoolean coerces: the text "true" gives true, a non-zero number gives true, and
                // null or any other text gives false.
                node.get(key)?.asBoolean() ?: false
            } catch (e: Exception) {
                Log.d(TAG, "getBoolean error: ${e.message}", e)
                false
            }
        }

        /**
         * Get Double value from JSON string by key
         */
        fun getDouble(jsonStr: String, key: String): Double {
            if (TextUtils.isEmpty(jsonStr)) {
                return 0.0
            }
            return try {
                val node = mapper.readTree(jsonStr)
                // asDouble parses numeric text, e.g. {"v":"2.5"} gives 2.5; non-numeric text gives
                // 0.0.
                node.get(key)?.asDouble() ?: 0.0
            } catch (e: Exception) {
                Log.d(TAG, "getDouble error: ${e.message}", e)
                0.0
            }
        }

        /**
         * Get Int value from JSON string by key
         */
        fun getInt(jsonStr: String, key: String): Int {
            if (TextUtils.isEmpty(jsonStr)) {
                return 0
            }
            return try {
                val node = mapper.readTree(jsonStr)
                // asInt truncates floating values and parses numeric text, e.g. {"n":3.9} gives 3
                // and {"n":"42"} gives 42; a missing key gives 0.
                node.get(key)?.asInt() ?: 0
            } catch (e: Exception) {
                Log.d(TAG, "getInt error: ${e.message}", e)
                0
            }
        }

        /**
         * Get JSONObject from JSON array by index
         */
        fun getJSONObject(jsonArray: String, index: Int): String? {
            if (TextUtils.isEmpty(jsonArray)) {
                return null
            }
            return try {
                val node = mapper.readTree(jsonArray)
                // Only arrays are indexed, and an index at or past size() gives null. The element
                // comes back as compact JSON, so for ["a",{"x":1}] index 0 gives the quoted text
                // "a" and index 1 gives {"x":1}.
                if (node.isArray && index < node.size()) {
                    node[index].toString()
                } else null
            } catch (e: Exception) {
                Log.d(TAG, "getJSONObject from array error: ${e.message}", e)
                null
            }
        }

        /**
         * Get Long value from JSON string by key
         */
        fun getLong(jsonStr: String, key: String): Long {
            if (TextUtils.isEmpty(jsonStr)) {
                return 0L
            }
            return try {
                val node = mapper.readTree(jsonStr)
                // Same coercion as getInt but in 64 bits, so a value beyond Int range, such as
                // 5000000000, comes back intact.
                node.get(key)?.asLong() ?: 0L
            } catch (e: Exception) {
                Log.d(TAG, "getLong error: ${e.message}", e)
                0L
            }
        }

        /**
         * Get ObjectMapper instance for advanced operations
         */
        fun getMapper(): ObjectMapper = mapper

        /**
         * Get value from JSON by key, supporting multiple types
         * Returns the value as the appropriate type (String, Boolean, Int, Long, Double)
         */
        fun getObject(json: String, key: String): Any? {
            if (TextUtils.isEmpty(json)) {
                return null
            }
            return try {
                val node = mapper.readTree(json)
                // get returns null for a missing key, and the first branch below maps that to
                // null, just as it does a JSON null.
                val valueNode = node.get(key)

                when {
                    valueNode == null || valueNode.isNull -> null
                    valueNode.isTextual -> valueNode.asText()
                    valueNode.isBoolean -> valueNode.asBoolean()
                    // Jackson stores whole numbers that fit in 32 bits as int nodes and larger
                    // ones as long nodes. So {"n":5} yields Int 5, {"n":5000000000} yields Long
                    // and {"n":1.5} yields Double; callers must check the runtime type.
                    valueNode.isInt -> valueNode.asInt()
                    valueNode.isLong -> valueNode.asLong()
                    valueNode.isDouble -> valueNode.asDouble()
                    // Containers come back as JSON text, not as parsed maps or lists; any other
                    // node, such as a number too big for long, falls to the last branch and comes
                    // back as its text.
                    valueNode.isArray || valueNode.isObject -> valueNode.toString()
                    else -> valueNode.asText()
                }
            } catch (e: Exception) {
                Log.d(TAG, "getObject error: ${e.message}", e)
                null
            }
        }

        /**
         * Get String value from JSON string by key
         */
        fun getString(jsonStr: String, key: String): String {
            if (TextUtils.isEmpty(jsonStr)) {
                return ""
            }
            return try {
                val node = mapper.readTree(jsonStr)
                // A JSON null and a missing key both give empty text. Numbers and booleans come
                // back as their text, so 42 gives "42", while objects and arrays give empty text
                // because asText has no text for containers.
                node.get(key)?.let { if (it.isNull) "" else it.asText() } ?: ""
            } catch (e: Exception) {
                Log.d(TAG, "getString error: ${e.message}", e)
                ""
            }
        }

        /**
         * Check if JSON string is a JSON array
         */
        fun isJsonArray(json: String): Boolean {
            if (TextUtils.isEmpty(json)) {
                return false
            }
            return try {
                val node = mapper.readTree(json)
                // readTree accepts any JSON value, so scalar input such as 42 parses and simply
                // reports false here.
                node.isArray
            } catch (e: Exception) {
                Log.d(TAG, "isJsonArray error: ${e.message}", e)
                false
            }
        }

        /**
         * Check if JSON string is a JSON object
         */
        fun isJsonObject(json: String): Boolean {
            if (TextUtils.isEmpty(json)) {
                return false
            }
            return try {
                val node = mapper.readTree(json)
                node.isObject
            } catch (e: Exception) {
                Log.d(TAG, "isJsonObject error: ${e.message}", e)
                false
            }
        }

        /**
         * Check if value is null in JSON
         */
        fun isNull(jsonStr: String, key: String): Boolean {
            if (TextUtils.isEmpty(jsonStr)) {
                return true
            }
            return try {
                val node = mapper.readTree(jsonStr)
                val valueNode = node.get(key)
                // A missing key, a JSON null, empty input and unparsable input all count as null;
                // only a present, non-null value gives false.
                valueNode?.isNull ?: true
            } catch (e: Exception) {
                Log.d(TAG, "isNull error: ${e.message}", e)
                true
            }
        }

        /**
         * Check if string is valid JSON
         */
        fun isValidJson(json: String): Boolean {
            if (TextUtils.isEmpty(json)) {
                return false
            }
            return try {
                // Valid here means Jackson can parse one JSON value, so scalars such as 42 or
                // "text" count as valid; unlike the other methods, failures are not logged.
                mapper.readTree(json)
                true
            } catch (e: Exception) {
                false
            }
        }

        /**
         * Pretty print JSON string
         */
        fun prettyPrint(json: String): String? {
            if (TextUtils.isEmpty(json)) {
                return null
            }
            return try {
                // The text is parsed first and then written again, so input that is not valid JSON
                // gives null instead of coming back unchanged.
                val node = mapper.readTree(json)
                mapper.writerWithDefaultPrettyPrinter().writeValueAsString(node)
            } catch (e: Exception) {
                Log.d(TAG, "prettyPrint error: ${e.message}", e)
                null
            }
        }

        /**
         * Convert object to JSON string
         */
        fun toJson(obj: Any?): String? {
            if (obj == null) {
                return null
            }
            return try {
                // The output follows mapper's inclusion rule, so null and empty properties do not
                // appear in the string.
                mapper.writeValueAsString(obj)
            } catch (e: Exception) {
                Log.d(TAG, "toJson error: ${e.message}", e)
                null
            }
        }

        /**
         * Convert list of objects to JSON string
         */
        fun <T> toJsonList(list: Any, clazz: Class<T>): String? {
            return try {
                // The writer is given List<clazz> as the root type. The list parameter is typed
                // Any, and any serialization failure is logged and becomes null.
                val listType = mapper.typeFactory.constructCollectionType(List::class.java, clazz)
                mapper.writerFor(listType).writeValueAsString(list)
            } catch (e: Exception) {
                Log.d(TAG, "toJsonList error: ${e.message}", e)
                null
            }
        }

        /**
         * Convert object to JSON string with type (for generics support)
         */
        fun toJson(src: Any?, typeOfSrc: Type): String? {
            if (src == null) {
                return null
            }
            return try {
                // typeOfSrc may be a ParameterizedType, which lets a generic value be written with
                // its full declared type instead of its erased runtime class.
                val javaType = mapper.typeFactory.constructType(typeOfSrc)
                mapper.writerFor(javaType).writeValueAsString(src)
            } catch (e: Exception) {
                Log.d(TAG, "toJson with type error: ${e.message}", e)
                null
            }
        }

        /**
         * Convert list of objects to JSON string using Type
         */
        fun toJsonList(list: Any, type: Type): String? {
            return try {
                // Same as the Type overload of toJson, but with no null check, because list cannot
                // be null by its Kotlin type.
                val javaType = mapper.typeFactory.constructType(type)
                mapper.writerFor(javaType).writeValueAsString(list)
            } catch (e: Exception) {
                Log.d(TAG, "toJsonList with Type error: ${e.message}", e)
                null
            }
        }

        /**
         * Convert JSON string to object using TypeReference for complex generics
         */
        fun <T> fromJson(json: String, typeRef: TypeReference<T>): T? {
            if (json.isBlank()) {
                Log.d(TAG, "fromJson: json string is blank")
                return null
            }
            return try {
                // A TypeReference subclass captures the full generic type, e.g. object :
                // TypeReference<Map<String, List<Item>>>() {}, which a Class cannot express.
                mapper.readValue(json, typeRef)
            } catch (e: Exception) {
                Log.d(TAG, "fromJson with TypeReference error: ${e.message}", e)
                null
            }
        }

        /**
         * Check if the value at key in JSON string is a JSON array
         */
        fun isJsonArray(json: String, key: String): Boolean {
            // This reads through getString, which gives empty text for a real array value. So the
            // result is true only when the key holds a string whose content is array JSON:
            // {"a":"[1,2]"} gives true, but {"a":[1,2]} gives false.
            val value = getString(json, key)
            return if (TextUtils.isEmpty(value)) {
                false
            } else {
                isJsonArray(value)
            }
        }

        /**
         * Check if the value at key in JSON string is a JSON object
         */
        fun isJsonObject(json: String, key: String): Boolean {
            // Same path as the keyed isJsonArray: an inline object value reads as empty text and
            // gives false, while a string holding object JSON, such as {"a":"{\"b\":1}"}, gives
            // true.
            val value = getString(json, key)
            return if (TextUtils.isEmpty(value)) {
                false
            } else {
                isJsonObject(value)
            }
        }

        /**
         * The default is returned only for empty or unparsable input or a missing key; a key
         * holding JSON null still goes through asBoolean and gives false.
         */
        fun getBoolean(jsonStr: String, key: String, defaultValue: Boolean): Boolean {
            if (!TextUtils.isEmpty(jsonStr)) {
                try {
                    val node = mapper.readTree(jsonStr)
                    val valueNode = node.get(key)
                    if (valueNode != null) {
                        return valueNode.asBoolean()
                    }
                } catch (e: Exception) {
                    Log.d(TAG, "getBoolean with default error: ${e.message}", e)
                }
            }
            return defaultValue
        }

        /**
         * A JSON null at the key gives 0.0 instead of defaultValue, because only a missing node
         * falls through to the default.
         */
        fun getDouble(jsonStr: String, key: String, defaultValue: Double): Double {
            if (!TextUtils.isEmpty(jsonStr)) {
                try {
                    val node = mapper.readTree(jsonStr)
                    val valueNode = node.get(key)
                    if (valueNode != null) {
                        return valueNode.asDouble()
                    }
                } catch (e: Exception) {
                    Log.d(TAG, "getDouble with default error: ${e.message}", e)
                }
            }
            return defaultValue
        }

        /**
         * For example, {"n":null} with default 7 gives 0, while {} with default 7 gives 7.
         */
        fun getInt(jsonStr: String, key: String, defaultValue: Int): Int {
            if (!TextUtils.isEmpty(jsonStr)) {
                try {
                    val node = mapper.readTree(jsonStr)
                    val valueNode = node.get(key)
                    if (valueNode != null) {
                        return valueNode.asInt()
                    }
                } catch (e: Exception) {
                    Log.d(TAG, "getInt with default error: ${e.message}", e)
                }
            }
            return defaultValue
        }
        /**
         * Returns the value at key if it's an object/array, null otherwise
         */
        fun getJSONObject(json: String, key: String): String? {
            if (TextUtils.isEmpty(json)) {
                return null
            }
            return try {
                val node = mapper.readTree(json)
                val valueNode = node.get(key)

                // Unlike getObject, any scalar, strings included, gives null here; only an object
                // or an array is returned, as compact JSON text.
                when {
                    valueNode == null -> null
                    valueNode.isObject || valueNode.isArray -> valueNode.toString()
                    else -> null // Return null for primitive values like strings
                }
            } catch (e: Exception) {
                Log.d(TAG, "getJSONObject error: ${e.message}", e)
                null
            }
        }

        /**
         * Same rules as the Int version with a default, in 64 bits, so a key holding JSON null
         * gives 0 and not defaultValue.
         */
        fun getLong(jsonStr: String, key: String, defaultValue: Long): Long {
            if (!TextUtils.isEmpty(jsonStr)) {
                try {
                    val node = mapper.readTree(jsonStr)
                    val valueNode = node.get(key)
                    if (valueNode != null) {
                        return valueNode.asLong()
                    }
                } catch (e: Exception) {
                    Log.d(TAG, "getLong with default error: ${e.message}", e)
                }
            }
            return defaultValue
        }

        fun getString(jsonStr: String, key: String, defaultValue: String): String {
            if (!TextUtils.isEmpty(jsonStr)) {
                try {
                    val node = mapper.readTree(jsonStr)
                    val valueNode = node.get(key)
                    // Here a JSON null is checked explicitly, so a missing key and a null value
                    // both give defaultValue.
                    if (valueNode != null && !valueNode.isNull) {
                        return valueNode.asText()
                    }
                } catch (e: Exception) {
                    Log.d(TAG, "getString with default error: ${e.message}", e)
                }
            }
            return defaultValue
        }


        /**
         * Convert JSON string to object with Type
         * Returns null for blank or invalid JSON
         */
        fun <T> fromJson(json: String, typeOfT: Type): T? {
            if (json.isBlank()) {
                Log.d(TAG, "fromJson: json string is blank")
                return null
            }
            return try {
                // constructType turns the reflective Type into Jackson's JavaType. The result is
                // cast to T unchecked, so a wrong T only fails later, when the caller uses the
                // value.
                val javaType = mapper.typeFactory.constructType(typeOfT)
                mapper.readValue(json, javaType)
            } catch (e: Exception) {
                Log.d(TAG, "fromJson with Type error: ${e.message}", e)
                null
            }
        }

        /**
         * Deep copy of object
         */
        fun <T> deepCopy(obj: T, clazz: Class<T>): T? {
            return try {
                // The copy is a round trip through JSON with mapper, so it holds only what
                // serialization writes; properties dropped by the NON_EMPTY rule come back with
                // whatever the class gives them when they are absent.
                val json = toJson(obj)
                if (json != null) fromJson(json, clazz) else null
            } catch (e: Exception) {
                Log.d(TAG, "deepCopy error: ${e.message}", e)
                null
            }
        }

        /**
         * Returns the string itself if it is a JSON object, null otherwise
         */
        fun getJSONObject(json: String): String? {
            if (TextUtils.isEmpty(json)) {
                return null
            }
            return try {
                val node = mapper.readTree(json)
                // When the text parses as an object, the original string is returned unchanged;
                // arrays and scalars give null.
                if (node.isObject) json else null
            } catch (e: Exception) {
                Log.d(TAG, "getJSONObject validation error: ${e.message}", e)
                null
            }
        }


        // Convert JSON from Reader to object
        fun <T> fromJson(json: Reader, clazz: Class<T>): T? {
            return try {
                // There is no blank check here: an empty reader makes Jackson fail with no
                // content, and that failure is logged and returned as null.
                mapper.readValue(json, clazz)
            } catch (e: Exception) {
                Log.d(TAG, "fromJson from Reader error: ${e.message}", e)
                null
            }
        }

        // Convert JSON from Reader to object with Type
        fun <T> fromJson(json: Reader, typeOfT: Type): T? {
            return try {
                // Same as the String overload that takes a Type, but reading from the Reader.
                val javaType = mapper.typeFactory.constructType(typeOfT)
                mapper.readValue(json, javaType)
            } catch (e: Exception) {
                Log.d(TAG, "fromJson from Reader with Type error: ${e.message}", e)
                null
            }
        }

        @Keep
        private fun logBlankJson(methodName: String) {
            Log.d(TAG, "$methodName: json string is blank")
        }

        /**
         * JSONBuild builder class for creating JSON strings
         */
        class JSONBuild private constructor() {
            /**
             * HashMap keeps no insertion order, so keys in the built JSON may come out in any
             * order; putting the same key twice keeps only the last value.
             */
            private val map: MutableMap<String?, Any?> = HashMap()

            companion object {
                // The constructor is private, so create is the only way to get a builder.
                fun create(): JSONBuild {
                    return JSONBuild()
                }
            }

            fun put(key: String?, value: String?): JSONBuild {
                map[key] = value
                return this
            }

            fun put(key: String?, value: CharSequence?): JSONBuild {
                // Any CharSequence is turned into a plain String when stored, and a null value
                // stays null.
                map[key] = value?.toString()
                return this
            }

            fun put(key: String?, value: Char): JSONBuild {
                // Jackson writes a Char as a one-character JSON string.
                map[key] = value
                return this
            }

            fun put(key: String?, value: Int): JSONBuild {
                map[key] = value
                return this
            }

            fun put(key: String?, value: Int?): JSONBuild {
                map[key] = value
                return this
            }

            fun put(key: String?, value: Long): JSONBuild {
                map[key] = value
                return this
            }

            fun put(key: String?, value: Long?): JSONBuild {
                map[key] = value
                return this
            }

            fun put(key: String?, value: Double): JSONBuild {
                map[key] = value
                return this
            }

            fun put(key: String?, value: Double?): JSONBuild {
                map[key] = value
                return this
            }

            fun put(key: String?, value: Boolean): JSONBuild {
                map[key] = value
                return this
            }

            fun put(key: String?, value: Boolean?): JSONBuild {
                map[key] = value
                return this
            }

            /**
             * This catch-all overload takes nested maps, lists or other objects, which the same
             * mapper writes when build runs.
             */
            fun put(key: String?, value: Any?): JSONBuild {
                map[key] = value
                return this
            }

            fun build(): String? {
                // Each call writes the current map through toJson, so build can be called again
                // after more puts. Entries fall under mapper's inclusion settings, and a
                // serialization failure gives null.
                return toJson(map)
            }
        }
    }
}
