/*
 * Holds the app's remote configuration and a fixed table that maps emoji strings to drawable
 * resource ids, shared through a single lazily created instance. Reading appConfig resolves the
 * value on demand. Its setter stores any non-null value as JSON under one StoreManager key, so a
 * later read can be served from storage. fetConfigs refreshes the config in the background through
 * that setter, and isReviewing compares the loaded reviewing version with the installed version
 * name.
 */
package cool.dingstock.running.manager

import cool.dingstock.running.base.DCLib
import cool.dingstock.running.base.store.StoreManager
import cool.dingstock.running.data.model.ReactionItem
import cool.dingstock.running.data.model.config.AppConfigEntity
import cool.dingstock.running.data.repository.DrcRepository
import cool.dingstock.running.utils.AppUtil
import cool.dingstock.running.utils.JsonUtil
import cool.dingstock.running.utils.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext
import app.resources.DrawableResources

class ConfigManager private constructor() {
    /**
     * A mutableMapOf keeps insertion order, so createReactions lists emoji in this order. Keys
     * must match the whole sequence, including any joiner or variation-selector characters.
     */
    val emojiMap = mutableMapOf<String, Int>().apply {
        put("\uD83D\uDE03", DrawableResources.emoji_u1f603)
        put("\uD83D\uDE1D", DrawableResources.emoji_u1f61d)
        put("\uD83D\uDE0D", DrawableResources.emoji_u1f60d)
        put("\uD83E\uDD70", DrawableResources.emoji_u1f970)
        put("\uD83E\uDD29", DrawableResources.emoji_u1f929)
        put("\uD83D\uDE18", DrawableResources.emoji_u1f618)
        put("\uD83D\uDC4F", DrawableResources.emoji_u1f44f)
        put("\uD83E\uDEF0", DrawableResources.emoji_u1faf0)
        put("\u270C\uFE0F", DrawableResources.emoji_u270c_ufe0f)
        put("\uD83D\uDC4D", DrawableResources.emoji_u1f44d)
        put("\uD83E\uDD1F", DrawableResources.emoji_u1f91f)
        put("\uD83E\uDD19", DrawableResources.emoji_u1f919)
        put("\u2764\uFE0F", DrawableResources.emoji_u2764_ufe0f)
        put("\u2764\uFE0F\u200D\uD83D\uDD25", DrawableResources.emoji_u2764_ufe0f_200d_u1f525)
        put("\uD83D\uDD25", DrawableResources.emoji_u1f525)
        put("\uD83C\uDF89", DrawableResources.emoji_u1f389)
        put("\uD83C\uDFC1", DrawableResources.emoji_u1f3c1)
        put("\uD83C\uDF08", DrawableResources.emoji_u1f308)
        put("\uD83C\uDFC3", DrawableResources.emoji_u1f3c3)
        put("\uD83C\uDFC3\u200D\u2640\uFE0F", DrawableResources.emoji_u1f3c3_200d_2640_fe0f)
        put("\uD83D\uDD76", DrawableResources.emoji_u1f576)
        put("\uD83C\uDFBD", DrawableResources.emoji_u1f3bd)
        put("\uD83D\uDC5F", DrawableResources.emoji_u1f45f)
    }

    private var drcRepository = DrcRepository()

    /**
     * Builds one ReactionItem for each emoji in the table, each with the same fixed 1 and false
     * arguments.
     */
    fun createReactions(): Collection<ReactionItem> {
        return emojiMap.map {
            ReactionItem(it.key, 1, false)
        }
    }

    // Loaded lazily: cached value, then stored JSON, then a blocking network fetch
    var appConfig: AppConfigEntity? = null
        get() {
            field?.let { return it }
            var result: AppConfigEntity? = JsonUtil.fromJson(StoreManager.getString(CONFIG, ""), AppConfigEntity::class.java)
            // The calling thread is blocked on a network fetch only when the stored JSON yields no
            // object. A failed fetch is logged and gives null.
            if (result == null) {
                runBlocking {
                    result = try {
                        fetchAppConfig()
                    } catch (e: Exception) {
                        Log.d(TAG, e.localizedMessage)
                        null
                    }
                }
            }
            // This writes the backing field directly rather than calling the setter, so a fetched
            // value is not saved to storage here. A null result lets the next read try again.
            field = result
            return field
        }
        set(value) {
            // Null assignments are ignored, so a refresh that returns null never clears an
            // existing config.
            if (value != null) {
                field = value
                try {
                    Log.d(TAG, "写入新值")
                    // Serialization and save errors are only logged, and the in-memory value stays
                    // updated.
                    JsonUtil.toJson(field!!)?.run {
                        StoreManager.save(CONFIG, this)
                    }
                } catch (e: Exception) {
                    Log.e(TAG, e.localizedMessage)
                }
            }
        }

    /**
     * Runs the repository call on the IO dispatcher and returns its result. Exceptions from the
     * repository reach the caller.
     */
    suspend fun fetchAppConfig(): AppConfigEntity? =
        withContext(Dispatchers.IO) {
            synchronized(ConfigManager::class) {
                async {
                    drcRepository.appConfig()
                }
            }
        }.await()

    fun getEmojiRes(string: String): Int {
        // Unknown strings fall back to the default drawable, so a resource id is always returned.
        return emojiMap[string] ?: DrawableResources.emoji_u1f603
    }

    fun isReviewing(): Boolean {
        // When there is no config, the left side is null, so this is false whenever the version
        // name is non-null.
        return appConfig?.reviewingVersion.equals(AppUtil.getAppVersionName(DCLib.application))
    }

    fun fetConfigs() {
        MainScope().launch {
            // The try/catch keeps a failed fetch from propagating out of the launched coroutine.
            supervisorScope {
                try {
                    appConfig = fetchAppConfig()
                    Log.d(TAG, "${appConfig}")
                } catch (e: Exception) {
                    Log.d(TAG, e.localizedMessage)
                }
            }
        }
    }


    companion object {
        const val TAG = "ConfigManager"
        private const val CONFIG = "DRC_CONFIG"

        /**
         * Creation is synchronized and, together with the private constructor, yields a single
         * instance.
         */
        val instance: ConfigManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ConfigManager()
        }
    }
}
