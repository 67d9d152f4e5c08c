package cast;

import com.google.android.gms.cast.CastRemoteDisplayLocalService;

/**
 * Runnable that stops the service if it has not been started by the time it runs.
 */
public final class ServiceStartRunnable implements Runnable {
    public final CastRemoteDisplayLocalService service;

    public ServiceStartRunnable(CastRemoteDisplayLocalService service) {
        this.service = service;
    }

    /**
     * The check happens when the runnable runs, not when it is created.
     */
    @Override
    public final void run() {
        CastRemoteDisplayLocalService.f(service,
            "onCreate after delay. The local service been started: "
                + CastRemoteDisplayLocalService.i(service));
        // i(service) is read again here rather than reused from the message above. stopSelf runs
        // only when it is false.
        if (!CastRemoteDisplayLocalService.i(service)) {
            CastRemoteDisplayLocalService.g(service,
                "The local service has not been been started, stopping it");
            service.stopSelf();
        }
    }
}
