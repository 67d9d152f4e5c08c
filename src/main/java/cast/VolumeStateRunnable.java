/*
 * Applies a result code to the client. Code 0 sets connection state 2, marks the client connected
 * and ready, and calls onConnected on each listener. Any other code sets state 1, passes the code
 * to onConnectionFailed and then runs cleanUp.
 */
package cast;

import java.util.List;

/**
 * Runnable that updates the client state from a result code and notifies the client's listeners.
 */
public final class VolumeStateRunnable implements Runnable {
    public final int state;
    public final ServiceOwner owner;

    public VolumeStateRunnable(
        ServiceOwner owner,
        int state) {
        this.owner = owner;
        this.state = state;
    }

    @Override
    public final void run() {
        if (state == 0) {
            CastClientImpl.setConnectionState(owner.client, 2);
            CastClientImpl.setConnected(owner.client, true);
            CastClientImpl.setReady(owner.client, true);
            // Listeners are notified only after the state and both flags are set.
            synchronized (CastClientImpl.getListeners(owner.client)) {
                for (VolumeListener listener : (List<VolumeListener>) CastClientImpl.getListeners(owner.client)) {
                    listener.onConnected();
                }
            }
        } else {
            // For example, state 7 lands here, and listeners receive 7 before cleanUp runs.
            CastClientImpl.setConnectionState(owner.client, 1);
            synchronized (CastClientImpl.getListeners(owner.client)) {
                for (VolumeListener listener :
                    (List<VolumeListener>) CastClientImpl.getListeners(owner.client)) {
                    listener.onConnectionFailed(state);
                }
            }
            CastClientImpl.cleanUp(owner.client);
        }
    }
}
