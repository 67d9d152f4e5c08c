package cast;

import java.util.List;

/**
 * Runnable that sets the client state and passes a code to the client's listeners.
 */
public final class StatusChangedRunnable implements Runnable {
    public final int state;
    public final ServiceOwner owner;

    public StatusChangedRunnable(ServiceOwner owner, int state) {
        this.owner = owner;
        this.state = state;
    }

    /**
     * State 3 is set before any listener is called, and the int goes through unchanged to
     * onConnectionSuspended. Unlike the failure and disconnect paths, no cleanUp follows.
     */
    @Override
    public final void run() {
        CastClientImpl.setConnectionState(owner.client, 3);
        synchronized (CastClientImpl.getListeners(owner.client)) {
            for (VolumeListener listener : (List<VolumeListener>) CastClientImpl.getListeners(owner.client)) {
                listener.onConnectionSuspended(state);
            }
        }
    }
}
