/*
 * accept receives t and a result holder, casts t to t1_2 and takes its service as a w1_2. It then
 * calls a2 with a ConnectionListener bound to this session and to the holder cast to
 * TaskCompletionSource.
 */
package cast;

import com.google.android.gms.internal.cast.t1_2;
import com.google.android.gms.internal.cast.w1_2;

import apicall.ResultCallback;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Remote call that registers a {@link ConnectionListener} with the Cast service.
 */
public final class ClientConnectCallback implements ResultCallback {
    public final CastSession device;

    public ClientConnectCallback(final CastSession device) {
        this.device = device;
    }

    @Override
    public final void accept(Object t, Object resultHolder) {
        ((w1_2) ((t1_2) t).getService()).a2(
            new ConnectionListener(device, (TaskCompletionSource) resultHolder));
    }
}
