package cast;

import com.google.android.gms.cast.internal.zza;

/**
 * Runnable that hands a {@link zza} to the Cast client.
 */
public final class ApplicationStatusRunnable implements Runnable {
    public final zza result;
    public final ServiceOwner owner;

    public ApplicationStatusRunnable(
        ServiceOwner owner,
        zza result) {
        this.owner = owner;
        this.result = result;
    }

    /**
     * Only forwards the stored result to CastClientImpl.handleApplicationStatus for owner.client.
     */
    @Override
    public final void run() {
        CastClientImpl.handleApplicationStatus(owner.client, result);
    }
}
