/*
 * Completes a task when c or y is called. Both methods log through the session's logger, run
 * CastSession.handleDisconnect, then set a Status on the TaskCompletionSource: Status.n for c,
 * whose code is only logged, and Status.l for y.
 */
package cast;

import com.google.android.gms.common.api.Status;

import apicall.TaskResults;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Callback that completes the task with a status when the service reports an error or a
 * disconnect.
 */
public final class ConnectionListener extends CastCallbackStub {
    public final CastSession owner;
    public final TaskCompletionSource callback;

    public ConnectionListener(
        CastSession owner,
        TaskCompletionSource callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void c(int statusCode) {
        CastSession.getLogger(owner)
            .log("onError: %d", statusCode);
        // The session's disconnect handling runs before the task result is set.
        CastSession.handleDisconnect(owner);
        TaskResults.setResult(Status.n, callback);
    }

    @Override
    public final void y() {
        CastSession.getLogger(owner)
            .log("onDisconnected");
        CastSession.handleDisconnect(owner);
        TaskResults.setResult(Status.l, callback);
    }
}
