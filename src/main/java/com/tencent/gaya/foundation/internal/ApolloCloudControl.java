/*
 * Runs the cloud-configuration component. onCreated builds the ApolloService, the ApolloConfig,
 * the thread holder and the per-environment maps, so it must run before any other call. init
 * gathers identifiers, version strings and keys from SDKInfo, the debug overrides and a private
 * preference file into InitParams. It hands them to the service and marks the component
 * initialized when the service reports back. getConfig looks in the memory cache, then in the
 * config store for the current environment, and otherwise returns an empty config; if nothing has
 * started, it first posts an init to the main handler. The environment string set by setEnv
 * selects which cache and store every lookup uses.
 */
package com.tencent.gaya.foundation.internal;

import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.gaya.foundation.api.comps.models.SDKInfo;
import com.tencent.gaya.foundation.api.comps.models.info.InfoSDK;
import com.tencent.gaya.foundation.api.comps.tools.Config;
import com.tencent.gaya.foundation.api.comps.tools.SDKCloudControl;
import com.tencent.gaya.framework.BizContext;
import com.tencent.gaya.framework.SDKContext;
import com.tencent.gaya.framework.StatelessComponent;
import com.tencent.gaya.framework.annotation.SDKCompRefer;

import java.util.HashMap;
import java.util.Map;

/**
 * Registered under the SDKCloudControl interface; the same object is passed as this to
 * ApolloService and ApolloConfig in onCreated.
 */
@SDKCompRefer(interfaceCls = SDKCloudControl.class)
public class ApolloCloudControl extends StatelessComponent implements SDKCloudControl, FoundationContext {

    private static final String LOG_TAG = "apollo-GayaApollo";
    /**
     * Name of the private preference file that setInitParam writes and getInitParam reads.
     */
    private static final String INIT_PARAM_PREFS = "apollo_init_param";
    private android.content.Context appContext;
    private ApolloService manager;
    private ApolloConfig storage;
    private ThreadHolder handler;
    /**
     * started turns true as soon as init begins, and initialized only when the service's callback
     * fires, so in between a getConfig call logs a warning but still serves from cache or store.
     */
    private boolean started = false;
    private boolean initialized;

    /**
     * Key into configStores and configCache and the value getDataDir returns; it starts as the
     * production constant.
     */
    private String environment = ApolloEnv.ENVIRONMENT_PRODUCT;

    /**
     * Both maps are keyed by environment string and filled lazily; an entry created for one
     * environment stays in the map when setEnv switches to another.
     */
    private Map<String, ConfigCache> configCache;
    private Map<String, ConfigStore> configStores;

    private String debugGuid;
    private String debugBundleId;
    private String debugBaseSdkVersion;

    /**
     * Reads environment once so the lookup and the insert use the same key, and is synchronized so
     * two threads asking for a new environment share one store. Example: after setEnv("test"), the
     * first call creates a ConfigStore under "test" and later calls return that same object.
     */
    @Override
    public final synchronized ConfigStore getConfigStore() {
        String env = environment;
        ConfigStore configStore = configStores.get(env);
        if (configStore == null) {
            configStore = new ConfigStore(this, env);
            configStores.put(env, configStore);
        }
        return configStore;
    }

    /**
     * Same lazy per-environment creation as getConfigStore, applied to the memory cache.
     */
    @Override
    public final synchronized ConfigCache getCache() {
        String env = environment;
        ConfigCache configCache = this.configCache.get(env);
        if (configCache == null) {
            configCache = new ConfigCache();
            this.configCache.put(env, configCache);
        }
        return configCache;
    }

    /**
     * Mode 0 is Context.MODE_PRIVATE; a key never set yields an empty string, so the extendParam
     * entries filled from here are never null.
     */
    private String getInitParam(String key) {
        SharedPreferences sp = appContext.getSharedPreferences(INIT_PARAM_PREFS, 0);
        return sp.getString(key, "");
    }

    public ApolloCloudControl() {
        ApolloLogger.info(LOG_TAG, "GayaApollo constructor");
    }

    /**
     * Assembles the same InitParams that init builds inline: the SDK SUID as guid, a fixed
     * platform, extend parameters from the preference file and the package name, debug overrides,
     * and the current environment.
     */
    private InitParams buildInitParams() {
        InitParams initParams = new InitParams();
        // 设置SDK的Guid，默认使用SDK的
        InfoSDK info = (SDKInfo) mBizContext.getComponent(SDKInfo.class);
        if (info != null) {
            initParams.guid = info.getSdkSUID();
        }
        // A guid set through setDebugGuid replaces the SDK SUID even when SDKInfo supplied one.
        if (debugGuid != null) {
            ApolloLogger.warn(LOG_TAG, "user debug guid:" + debugGuid);
            initParams.guid = debugGuid;
        }
        // 设置客户端平台
        initParams.platform = "Android";

        Map<String, String> extendParam = new HashMap<>();

        // 客户地图版本号
        extendParam.put("map_sdk_version", getInitParam("INIT_PARAM_MAP_SDK_VERSION"));

        // 客户导航版本号
        extendParam.put("nav_sdk_version", getInitParam("INIT_PARAM_NAV_SDK_VERSION"));

        // 基础SDK版本号
        extendParam.put("base_sdk_version", "0.5.7");

        // 客户端地图 key
        extendParam.put("map_sdk_apikey", getInitParam("INIT_PARAM_MAP_SDK_KEY"));

        // 客户端导航 key
        extendParam.put("nav_sdk_apikey", getInitParam("INIT_PARAM_NAV_SDK_KEY"));

        // 导航设备号
        extendParam.put("nav_device_id", getInitParam("INIT_PARAM_NAV_DEVICE_ID"));

        // app bundle id
        extendParam.put("bundle_id", appContext.getPackageName());
        // Debug overrides are put after the defaults so they replace them under the same key.
        if (debugBundleId != null) {
            extendParam.put("bundle_id", debugBundleId);
        }

        if (debugBaseSdkVersion != null) {
            extendParam.put("base_sdk_version", debugBaseSdkVersion);
        }
        initParams.extendParam = extendParam;

        // 设置环境
        initParams.environment = environment;
        return initParams;
    }

    @Override
    public final ApolloConfig getConfigService() {
        return storage;
    }


    /**
     * Posted to the main handler by getConfig and scheduleInit. It checks started again when it
     * runs, so if several posts queue up, only the first one that finds started false calls init,
     * with a listener that only logs the result.
     */
    static final class InitRunnable implements Runnable {
        final ApolloCloudControl control;

        InitRunnable(ApolloCloudControl control) {
            this.control = control;
        }

        @Override
        public final void run() {
            if (!control.started) {
                ApolloLogger.warn(LOG_TAG, "apollo is not start init. now start init");
                control.init(control.appContext, new InitLogListener(this));
            }
        }

        static final class InitLogListener implements InitListener {
            final InitRunnable runnable;

            InitLogListener(InitRunnable runnable) {
                this.runnable = runnable;
            }

            @Override
            public final void onInitialized(int i, String s) {
                ApolloLogger.warn(LOG_TAG, "try init onInitialized statusCode:" + i + " msg:" + s);
            }
        }
    }

    /**
     * Queues a deferred init on the main handler if none has started yet.
     */
    private void scheduleInit() {
        if (!started) {
            handler.mainHandler.post(new InitRunnable(this));
        }
    }

    /**
     * Clears every environment's store and skips null entries; being synchronized like
     * getConfigStore keeps the map from changing while it is iterated.
     */
    private synchronized void clearConfigStores() {
        for (Map.Entry<String, ConfigStore> entry : configStores.entrySet()) {
            ConfigStore value = entry.getValue();
            if (value != null) {
                value.clear();
            }
        }
    }

    /**
     * Clears every environment's cache under the same lock as getCache.
     */
    private synchronized void destroyConfigCaches() {
        for (Map.Entry<String, ConfigCache> entry : configCache.entrySet()) {
            ConfigCache value = entry.getValue();
            if (value != null) {
                value.clear();
            }
        }
    }

    /**
     * Clears the cache and store of the current environment through the service's context; when
     * not yet initialized, it logs an error but still clears.
     */
    @Override
    public void clearData() {
        if (!initialized) {
            ApolloLogger.error(LOG_TAG, "apollo is not initialized");
        }
        manager.context.getCache().clear();
        manager.context.getConfigStore().clear();
    }

    @Override
    public final BizContext getBizContext() {
        return mBizContext;
    }

    /**
     * Does nothing before initialization; otherwise it clears the caches of all environments and
     * resets both flags so a later init can start again.
     */
    @Override
    public void destroy() {
        if (!initialized) {
            return;
        }
        destroyConfigCaches();
        started = false;
        initialized = false;
    }

    @Override
    public final ThreadHolder getThreads() {
        return handler;
    }

    /**
     * Stores the Android context from the base class and creates the service, config, threads and
     * both maps that the other methods dereference, so it must come first.
     */
    @Override
    public void onCreated(SDKContext sdkContext) {
        super.onCreated(sdkContext);
        ApolloLogger.info(LOG_TAG, "GayaApollo onCreated");
        appContext = mContext;
        manager = new ApolloService(this);
        storage = new ApolloConfig(this);
        handler = new ThreadHolder();
        configCache = new HashMap<>();
        configStores = new HashMap<String, ConfigStore>();
    }

    @Override
    public final android.content.Context getAndroidContext() {
        return appContext;
    }

    /**
     * The environment string doubles as the data directory name, and it is what the lookup logs
     * print as env.
     */
    @Override
    public final String getDataDir() {
        return environment;
    }

    /**
     * Example: a cache hit under the key ConfigKeys.create builds from key, name and version
     * returns a ConfigImpl of the cached string. A miss falls through to the store's read of the
     * same triple, and if both are null, the empty ConfigImpl makes every typed getter return its
     * default.
     */
    @Override
    public Config getConfig(String key, String name, String version) {
        // Triggers a deferred init on first use when nobody called init; the lookup below does not
        // wait for it.
        if (!started) {
            handler.mainHandler.post(new InitRunnable(this));
        }
        if (!initialized) {
            ApolloLogger.warn(LOG_TAG, "apollo is not initialized");
        }
        ApolloService service = manager;
        String configKey = ConfigKeys.create(key, name, version);
        String cachedData = service.context.getCache().get(configKey);
        if (cachedData != null) {
            ApolloLogger.debug("apollo-ApolloManager",
                    "got config from memory cache. configKey:" + configKey + " configData:" + cachedData
                            + " env:" + service.context.getDataDir());
            return new ConfigImpl(cachedData);
        }
        // The store is read with the raw key, name and version rather than the combined configKey.
        String storedData = service.context.getConfigStore().read(key, name, version);
        if (storedData != null) {
            ApolloLogger.debug("apollo-ApolloManager",
                    "got config from storage. configKey:" + configKey + " configData:" + storedData
                            + " env:" + service.context.getDataDir());
            return new ConfigImpl(storedData);
        }
        ApolloLogger.debug("apollo-ApolloManager",
                "got empty config. configKey:" + configKey + " env:" + service.context.getDataDir());
        return new ConfigImpl();
    }

    @Override
    public void init(android.content.Context context, final InitListener initListener) {
        // started is set before the service call, so a second init, or an InitRunnable that runs
        // later, only logs a warning instead of starting twice.
        if (!started) {
            started = true;
            // Values are read here once, so setInitParam, setEnv and the debug setters called
            // after this point do not affect this initialization.
            final InitParams initParams = new InitParams();
            // 设置SDK的唯一id，默认使用SDK的
            InfoSDK info = (SDKInfo) mBizContext.getComponent(SDKInfo.class);
            if (info != null) {
                initParams.guid = info.getSdkSUID();
            }
            if (debugGuid != null) {
                ApolloLogger.warn(LOG_TAG, "user debug guid:" + debugGuid);
                initParams.guid = debugGuid;
            }
            // 设置客户端平台
            initParams.platform = "Android";

            Map<String, String> extendParam = new HashMap<>();

            // 客户地图版本号
            extendParam.put("map_sdk_version", getInitParam("INIT_PARAM_MAP_SDK_VERSION"));

            // 客户导航版本号
            extendParam.put("nav_sdk_version", getInitParam("INIT_PARAM_NAV_SDK_VERSION"));

            // 基础SDK版本号
            extendParam.put("base_sdk_version", "0.5.7");

            // 客户端地图 key
            extendParam.put("map_sdk_apikey", getInitParam("INIT_PARAM_MAP_SDK_KEY"));

            // 客户端导航 key
            extendParam.put("nav_sdk_apikey", getInitParam("INIT_PARAM_NAV_SDK_KEY"));

            // 导航设备号
            extendParam.put("nav_device_id", getInitParam("INIT_PARAM_NAV_DEVICE_ID"));

            // app bundle id
            extendParam.put("bundle_id", appContext.getPackageName());
            if (debugBundleId != null) {
                extendParam.put("bundle_id", debugBundleId);
            }

            if (debugBaseSdkVersion != null) {
                extendParam.put("base_sdk_version", debugBaseSdkVersion);
            }

            initParams.extendParam = extendParam;

            // 设置环境
            initParams.environment = environment;
            // The wrapper marks the component initialized whatever status code the service
            // reports, then forwards the code and message to the caller's listener if one was
            // given.
            manager.initialize(initParams, new InitListener() {
                @Override
                public final void onInitialized(int i, String s) {
                    markInitialized(ApolloCloudControl.this);
                    if (initListener != null) {
                        initListener.onInitialized(i, s);
                    }
                }
            });
        } else {
            ApolloLogger.warn(LOG_TAG, "apollo is already started");
        }
    }

    /**
     * Static helper called from the anonymous listener; it always returns true, and the caller
     * ignores the value.
     */
    private static boolean markInitialized(final ApolloCloudControl control) {
        control.initialized = true;
        return true;
    }

    @Override
    public void setDebugBaseSDKVersion(String baseSDKVersion) {
        debugBaseSdkVersion = baseSDKVersion;
    }

    @Override
    public void setDebugBundleId(String bundleId) {
        debugBundleId = bundleId;
    }

    @Override
    public void setDebugGuid(String guid) {
        debugGuid = guid;
    }

    /**
     * Takes effect on the next cache or store lookup, which then uses that environment's own
     * entries.
     */
    @Override
    public void setEnv(String env) {
        environment = env;
    }

    /**
     * apply updates the in-memory preferences at once and writes to disk in the background; it
     * needs appContext from onCreated and only reaches an init that has not started yet.
     */
    @Override
    public void setInitParam(String key, String value) {
        SharedPreferences sp = appContext.getSharedPreferences(INIT_PARAM_PREFS, 0);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, value);
        editor.apply();
    }
}
