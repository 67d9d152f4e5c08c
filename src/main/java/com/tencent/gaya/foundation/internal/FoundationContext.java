package com.tencent.gaya.foundation.internal;

import android.content.Context;

import com.tencent.gaya.framework.BizContext;

/*
 * Gives access to the shared components of the foundation module.
 * */
public interface FoundationContext {

    Context getAndroidContext();

    BizContext getBizContext();

    ConfigCache getCache();

    ThreadHolder getThreads();

    /**
     * ApolloService sets this object's host field during initialize.
     */
    ApolloConfig getConfigService();

    ConfigStore getConfigStore();

    String getDataDir();
}
