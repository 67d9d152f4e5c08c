/*
 * Loads remote configuration into the shared config cache. initialize picks the host from the
 * environment, then queues two jobs on the single work thread: one applyConfig that copies what
 * ConfigStore already holds into ConfigCache, then fetchConfig. Because the queue is ordered, the
 * cached values are readable before the network request starts. fetchConfig posts the JSON request
 * on that thread. On success it stores the returned data and queues another apply. Results reach
 * the caller through Callback on the main handler and are translated by dispatchInitResult.
 */
package com.tencent.gaya.foundation.internal;

import com.tencent.gaya.foundation.api.comps.service.SDKNetwork;
import com.tencent.gaya.foundation.api.comps.service.net.NetRequest;
import com.tencent.gaya.foundation.api.comps.service.net.NetResponse;
import com.tencent.gaya.foundation.api.comps.service.protocol.resolver.JsonResolver;
import com.tencent.gaya.foundation.api.comps.tools.SDKCloudControl;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

public final class ApolloService {

    public FoundationContext context;

    public interface Callback {
        void onResult(int status, String msg);
    }

    public ApolloService(FoundationContext c) {
        context = c;
    }

    public final void initialize(SDKCloudControl.InitParams params, SDKCloudControl.InitListener listener) {
        // Any other environment value leaves host unchanged, so it keeps its default from
        // ApolloConfig.
        if (SDKCloudControl.ApolloEnv.ENVIRONMENT_PRODUCT.equals(params.environment)) {
            context.getConfigService().host = "apollo.lbs.example";
        } else if (SDKCloudControl.ApolloEnv.ENVIRONMENT_TEST.equals(params.environment)) {
            context.getConfigService().host = "apollo-preview.lbs.example";
        }

        // Applies with a null callback, which notifySuccess ignores. Cached configs become visible
        // without waiting for the network.
        scheduleApply(null);
        final Callback callback = (status, msg) -> dispatchInitResult(listener, status, msg);
        context.getThreads().workHandler.post(() -> fetchConfig(params, callback));
    }

    public final void scheduleApply(final Callback callback) {
        context.getThreads().workHandler.post(() -> applyConfig(callback));
    }

    /**
     * Blocks on the network for up to 120 s (120 * 1000 ms). initialize runs it on the work
     * thread, not the main thread.
     */
    public final void fetchConfig(SDKCloudControl.InitParams params, Callback callback) {
        Map<String, String> baseTokens = new HashMap<>();
        baseTokens.put("guid", params.guid);
        baseTokens.put("platform", params.platform);
        SessionToken sessionToken = new SessionToken();
        sessionToken.base = baseTokens;
        sessionToken.extend = params.extendParam;
        ApolloRequest req = new ApolloRequest();
        req.session = sessionToken;
        req.extend = context.getConfigStore().getExtend();

        ApolloConfig config = context.getConfigService();
        String url = "https://" + config.host + "/api/v1/1d8fb24/get-diff-config";
        String postData = ApolloConfig.toJson(req);
        ConfigLogger.log("apollo-ApolloService", "request url:" + url + " postData:" + postData);
        byte[] bytes = postData.getBytes(Charset.defaultCharset());
        SDKNetwork network = config.context.getBizContext().getComponent(SDKNetwork.class);
        NetResponse response = network.doRequest(network.newBuilder().url(url).postData(bytes)
                .header("Content-Type", "application/json").timeOut(120 * 1000).netMethod(NetRequest.NetMethod.POST).build());

        ApolloResponse model;
        JsonResolver.JsonNetResponse netResponse = new JsonResolver.JsonNetResponse<>(response, ApolloResponse.class);
        // Failures become negative client codes: -90001 for a usable response with no model,
        // -90002 for a transport exception, and -90003 when no cause is known.
        if (netResponse.available()) {
            ConfigLogger.log("apollo-ApolloService", "response statusCode:" + netResponse.getStatusCode() + " json:" + netResponse.getJson());
            model = (ApolloResponse) netResponse.getModel();
            if (model == null) model = new ApolloResponse(-90001, "client error. resp is null");
        } else {
            Exception exception;
            NetResponse.RawDataBody dataBody = netResponse.getDataBody();
            if (dataBody != null && (exception = dataBody.exception()) != null) {
                model = new ApolloResponse(-90002, "client error. exception:" + exception.toString());
            } else {
                model = new ApolloResponse(-90003, "client error. unknown reason");
            }
        }

        final ApolloResponse resp = model;
        // Only status 0 updates the store. The callback then fires with 0 after the new values are
        // in the cache. Any other status, including the negative client codes, reports 1 with a
        // message such as "resp.status:-90003".
        if (resp.status == 0) {
            context.getConfigStore().update(resp.data);
            scheduleApply((status, msg) -> invokeCallback(callback, status, msg)); // apply config result
        } else {
            if (callback != null) {
                context.getThreads().mainHandler.post(()->notifyResponseError(callback, resp));
            }
        }
    }

    /**
     * Maps status 0 to "ok", 1 to a remote sync failure and 2 to a failure. Any other status is
     * also reported as code 2 with an "unknown fail" message.
     */
    public static void dispatchInitResult(SDKCloudControl.InitListener listener, int status, String msg) {
        if (listener == null) return;
        if (status == 0) {
            listener.onInitialized(0, "ok");
        } else if (status == 1) {
            listener.onInitialized(1, "sync remote fail. msg:" + msg);
        } else if (status == 2) {
            listener.onInitialized(2, "fail. msg:" + msg);
        } else {
            listener.onInitialized(2, "unknown fail. msg:" + msg);
        }
    }

    public static void notifySuccess(Callback callback) {
        if (callback != null) {
            callback.onResult(0, null);
        }
    }

    /**
     * No null check here, because fetchConfig checks callback before posting this.
     */
    public static void notifyResponseError(Callback callback, ApolloResponse respone) {
        callback.onResult(1, "resp.status:" + respone.status);
    }

    public static void invokeCallback(Callback callback, int status, String msg) {
        if (callback != null) {
            callback.onResult(status, msg);
        }
    }

    /**
     * Clears and refills the cache under the write lock, so a reader taking the lock never sees a
     * half-cleared map. Success is posted to the main thread only after the lock is released.
     */
    public final void applyConfig(Callback callback) {
        Map<String, String> cacheMap = context.getConfigStore().getConfigs();
        ConfigCache cache = context.getCache();
        cache.lock.writeLock().lock();
        try {
            cache.configs.clear();
            cache.configs.putAll(cacheMap);
        } finally {
            cache.lock.writeLock().unlock();
        }
        context.getThreads().mainHandler.post(() -> notifySuccess(callback));
    }

}
