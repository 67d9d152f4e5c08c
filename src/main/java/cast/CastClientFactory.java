/*
 * Supplies the ApiSpec.ClientBuilder for this API. createClient builds a t1_2 from the context,
 * the looper, the client settings and both connection listeners, and returns it as the ApiClient.
 */
package cast;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.internal.cast.t1_2;

import api.ApiConnection;
import api.ApiSpec;
import com.google.android.gms.common.internal.ClientSettings;

/**
 * Builds the Cast API client.
 */
public final class CastClientFactory extends ApiSpec.ClientBuilder {
    @Override
    public final ApiSpec.ApiClient createClient(
        Context context,
        Looper looper,
        ClientSettings connectionSettings,
        Object args,
        ApiConnection.ConnectedListener connectedListener,
        ApiConnection.FailedListener connectionFailedListener) {
        return new t1_2(
            context, looper, connectionSettings, connectedListener, connectionFailedListener);
    }
}
