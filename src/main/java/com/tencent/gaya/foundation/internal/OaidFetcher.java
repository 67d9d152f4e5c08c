/*
 * Gets an OAID through VendorManager, either asynchronously with fetchOaid or by blocking in
 * fetchOaidSync for up to two seconds. Each vendor result passes through onVendorResult, which
 * records whether the lookup is supported and reports an empty string when it is not.
 */
package com.tencent.gaya.foundation.internal;

import android.content.Context;

import com.tencent.gaya.framework.tools.Streams;
import com.tencent.tmsqmsp.oaid2.VendorManager;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class OaidFetcher {

    /**
     * Set from the latest vendor result, and stays true until a result arrives.
     */
    boolean enabled = true;

    public final void fetchOaid(final Context context, final Streams.Callback<String> listener) {
        try {
            final VendorManager manager = new VendorManager();
            synchronized (this) {
                // Calls from several threads start their requests one at a time; the result
                // arrives later through the lambda.
                manager.getVendorInfo(context, (supported, info, oaid) -> onVendorResult(listener, supported, info, oaid));
            }
        } catch (Exception e) {
            // A failure while starting the request is only printed, so the listener is not called
            // for it.
            e.printStackTrace();
        }
    }

    public final String fetchOaidSync(final Context context, final Streams.Callback<String> listener) {
        // Starts empty, so a timeout, an interrupt or an unsupported lookup returns an empty
        // string.
        final AtomicReference<String> oaidResult = new AtomicReference<>("");
        final CountDownLatch countDown = new CountDownLatch(1);
        try {
            fetchOaid(context, new Streams.Callback<String>() {
                @Override
                public final void callback(String arg) {
                    oaidResult.set(arg);
                    countDown.countDown();
                    if (listener != null) {
                        listener.callback(arg);
                    }
                }
            });
        } catch (Exception e) {
            countDown.countDown();
        }
        try {
            // If the answer comes after two seconds, this returns empty, and the listener is still
            // called later with the real value.
            countDown.await(2, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return oaidResult.get();
    }

    private void onVendorResult(Streams.Callback<String> callback, boolean supported, String info, String oaid) {
        enabled = supported;
        final String result = supported ? oaid : "";
        if (callback != null) {
            callback.callback(result);
        }
    }

    private boolean isEnabled() {
        return enabled;
    }
}
