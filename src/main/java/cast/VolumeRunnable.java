package cast;

/**
 * Runnable that passes a value to the client's callback.
 */
public final class VolumeRunnable implements Runnable {
    public final int volume;
    public final ServiceOwner owner;

    public VolumeRunnable(ServiceOwner owner, int volume) {
        this.owner = owner;
        this.volume = volume;
    }

    /**
     * Passes volume unchanged to the client's callback, with no check or conversion on the way.
     */
    @Override
    public final void run() {
        CastClientImpl.getCallback(owner.client)
            .onResult(volume);
    }
}
