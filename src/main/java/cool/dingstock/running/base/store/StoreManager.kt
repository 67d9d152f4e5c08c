/*
 * Typed key-value storage over the default MMKV instance. setup must run before any other call
 * because kv is lateinit, and DCLib.setup does this. Writes go through save, which picks the
 * encode overload by runtime type. Each getter takes a default, which it returns when the key is
 * missing.
 */
package cool.dingstock.running.base.store

import android.app.Application
import com.tencent.mmkv.MMKV
import cool.dingstock.running.utils.Log

object StoreManager {
    private const val TAG = "StoreManager"
    private lateinit var kv: MMKV
    fun clear() {
        kv.clearAll()
    }

    fun remove(key: String) {
        kv.removeValueForKey(key)
    }

    fun contains(key: String): Boolean {
        return kv.contains(key)
    }


    /**
     * Only these seven types are stored; any other value, such as a List, throws
     * IllegalArgumentException naming its class.
     */
    fun save(key: String, value: Any) {
        when (value) {
            is Int -> kv.encode(key, value)
            is Long -> kv.encode(key, value)
            is String -> kv.encode(key, value)
            is Boolean -> kv.encode(key, value)
            is Float -> kv.encode(key, value)
            is Double -> kv.encode(key, value)
            is ByteArray -> kv.encode(key, value)
            else -> throw IllegalArgumentException("Unsupported data type: ${value::class.java.name}")
        }
    }

    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean {
        return kv.decodeBool(key, defaultValue)
    }

    /**
     * decodeBytes takes no default, so a null result falls back to defaultValue, an empty array
     * unless one is passed.
     */
    fun getByteArray(key: String, defaultValue: ByteArray = ByteArray(0)): ByteArray {
        return kv.decodeBytes(key) ?: defaultValue
    }

    fun getDouble(key: String, defaultValue: Double = 0.0): Double {
        return kv.decodeDouble(key, defaultValue)
    }

    fun getFloat(key: String, defaultValue: Float = 0f): Float {
        return kv.decodeFloat(key, defaultValue)
    }

    fun getInt(key: String, defaultValue: Int = 0): Int {
        return kv.decodeInt(key, defaultValue)
    }

    fun getLong(key: String, defaultValue: Long = 0): Long {
        return kv.decodeLong(key, defaultValue)
    }

    fun getString(key: String, defaultValue: String = ""): String {
        Log.d(TAG, "timing getValue $key value is ${ kv.decodeString(key, defaultValue)}")
        Log.d(TAG, "timing ${System.currentTimeMillis()}")
        // The elvis guards the nullable return of decodeString, so the result is never null.
        return  kv.decodeString(key, defaultValue) ?: defaultValue
    }


    fun setup(application: Application) {
        Log.d(TAG, "timing 初始化${System.currentTimeMillis()}")
        kv = MMKV.defaultMMKV()
    }

}
