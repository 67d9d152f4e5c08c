/*
 * Resets the client and sets its connection state to 1. While holding the listener list's lock, it
 * calls onDisconnected with the stored code on each listener. It then runs cleanUp and finally
 * dispatchStatus with the client's lastStatus.
 */
package cast;

import java.util.List;

/**
 * Runnable that resets the client state and passes a code to the client's listeners.
 */
public final class VolumeChangedRunnable implements Runnable {
    public final int volume;
    public final ServiceOwner owner;

    public VolumeChangedRunnable(
        ServiceOwner owner,
        int volume) {
        this.owner = owner;
        this.volume = volume;
    }

    @Override
    public final void run() {
        CastClientImpl.resetState(owner.client);
        CastClientImpl.setConnectionState(owner.client, 1);
        synchronized (CastClientImpl.getListeners(owner.client)) {
            for (VolumeListener listener : (List<VolumeListener>) CastClientImpl.getListeners(owner.client)) {
                listener.onDisconnected(volume);
            }
        }
        // cleanUp runs only after every listener has been notified, and lastStatus is read after
        // cleanUp.
        CastClientImpl.cleanUp(owner.client);
        CastClientImpl client = owner.client;
        CastClientImpl.dispatchStatus(client, client.lastStatus);
    }
}
