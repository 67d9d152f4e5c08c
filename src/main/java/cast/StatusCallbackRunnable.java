package cast;

import com.google.android.gms.cast.internal.zzab;

/**
 * Runnable that hands a {@link zzab} to the Cast client.
 */
public final class StatusCallbackRunnable implements Runnable {
    public final zzab result;
    public final ServiceOwner owner;

    public StatusCallbackRunnable(
        ServiceOwner owner,
        zzab result) {
        this.owner = owner;
        this.result = result;
    }

    /**
     * Only forwards the stored result to CastClientImpl.handleStatus for owner.client.
     */
    @Override
    public final void run() {
        CastClientImpl.handleStatus(owner.client, result);
    }
}
