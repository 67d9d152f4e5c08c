/*
 * In k, it returns early when c(service) is null. Otherwise it builds a CastDevice from route.i()
 * and calls the static CastRemoteDisplayLocalService.b only when the H0 values of both devices are
 * equal.
 */
package cast;

import androidx.mediarouter.media.g_2;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.CastRemoteDisplayLocalService;

/**
 * Media router callback that reacts when the route of the service's selected Cast device is
 * unselected.
 */
public final class RouteCallback extends g_2.a_2 {
    public final CastRemoteDisplayLocalService service;

    public RouteCallback(CastRemoteDisplayLocalService service) {
        this.service = service;
    }

    @Override
    public final void k(
        g_2 router,
        g_2.h_2 route) {
        CastRemoteDisplayLocalService.f(service, "onRouteUnselected");
        if (CastRemoteDisplayLocalService.c(service) == null) {
            CastRemoteDisplayLocalService.f(service, "onRouteUnselected, no device was selected");
            return;
        }

        CastDevice device = CastDevice.K0(route.i());
        // A null result from K0 takes the mismatch path instead of throwing, and equals is called
        // on the route device's H0 value.
        if (device != null && device.H0()
            .equals(CastRemoteDisplayLocalService.c(service)
                .H0())) {
            CastRemoteDisplayLocalService.b();
            return;
        }
        CastRemoteDisplayLocalService.f(service, "onRouteUnselected, device does not match");
    }
}
