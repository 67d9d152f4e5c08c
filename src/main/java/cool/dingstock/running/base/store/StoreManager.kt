package cool.dingstock.running.base.store

import android.app.Application
import com.tencent.mmkv.MMKV
import cool.dingstock.running.utils.Log

object StoreManager {
    private const val TAG = "StoreManager"
    /**
     * Assigned only in setup; every other method throws UninitializedPropertyAccessException until
     * setup has run.
     */
    private lateinit var kv: MMKV
    fun clear() {
        kv.clearAll()
    }

    fun remove(key: String) {
        kv.B(key)
    }

    fun contains(key: String): Boolean {
        return kv.contains(key)
    }


    /**
     * Only the listed types are accepted; anything else, such as a List, throws
     * IllegalArgumentException.
     */
    fun save(key: String, value: Any) {
        when (value) {
            is Int -> kv.s(key, value)
            is Long -> kv.t(key, value)
            is String -> kv.u(key, value)
            is Boolean -> kv.w(key, value)
            is Float -> kv.r(key, value)
            is Double -> kv.q(key, value)
            is ByteArray -> kv.x(key, value)
            else -> throw IllegalArgumentException("Unsupported data type: ${value::class.java.name}")
        }
    }

    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean {
        return kv.c(key, defaultValue)
    }

    /**
     * A null result falls back to defaultValue, which is an empty array unless one is passed.
     */
    fun getByteArray(key: String, defaultValue: ByteArray = ByteArray(0)): ByteArray {
        return kv.d(key) ?: defaultValue
    }

    fun getDouble(key: String, defaultValue: Double = 0.0): Double {
        return kv.f(key, defaultValue)
    }

    fun getFloat(key: String, defaultValue: Float = 0f): Float {
        return kv.g(key, defaultValue)
    }

    fun getInt(key: String, defaultValue: Int = 0): Int {
        return kv.h(key, defaultValue)
    }

    fun getLong(key: String, defaultValue: Long = 0): Long {
        return kv.i(key, defaultValue)
    }

    fun getString(key: String, defaultValue: String = ""): String {
        // Logs the key and its value on every read.
        Log.d(TAG, "timing getValue $key value is ${ kv.j(key, defaultValue)}")
        Log.d(TAG, "timing ${System.currentTimeMillis()}")
        // A null result falls back to defaultValue, so callers never receive null.
        return  kv.j(key, defaultValue) ?: defaultValue
    }


    fun setup(application: Application) {
        Log.d(TAG, "timing 初始化${System.currentTimeMillis()}")
        kv = MMKV.m()
    }

}
