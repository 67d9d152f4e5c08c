// Stand-in for the Tencent location SDK's TencentLocationManager (not served here). Location is a device: this one hands
// on to Android's LocationManager (GPS provider), so whatever feeds that provider (a device, a test's
// ShadowLocationManager, the start's gps step) reaches the listener as TencentLocation values. Coordinates stay as the
// provider gives them (WGS-84). The host has no dead-reckoning sensors: isDrSupport() is false and the other
// dead-reckoning and foreground-service calls succeed doing nothing.
package com.tencent.map.geolocation;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public final class TencentLocationManager {
    public static final int COORDINATE_TYPE_WGS84 = 0;
    public static final int COORDINATE_TYPE_GCJ02 = 1;
    public static final int DR_TYPE_WALK = 2;

    private static TencentLocationManager instance;

    private final Context appContext;
    private final LocationManager locationManager;
    private final Map<TencentLocationListener, LocationListener> listeners = new HashMap<>();

    private TencentLocationManager(Context context) {
        appContext = context;
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** One per application (a new application, as in a fresh test, gets a fresh manager). */
    public static synchronized TencentLocationManager getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.appContext != app) instance = new TencentLocationManager(app);
        return instance;
    }

    @SuppressLint("MissingPermission")
    public int requestLocationUpdates(TencentLocationRequest request, final TencentLocationListener listener, Looper looper) {
        removeUpdates(listener);
        LocationListener forward = location -> listener.onLocationChanged(wrap(location), 0, "OK");
        listeners.put(listener, forward);
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, request.getInterval(), 0f, forward, looper);
        return 0;
    }

    /** Stops the listener's updates; null stops every listener's. */
    public void removeUpdates(TencentLocationListener listener) {
        if (listener == null) {
            for (LocationListener l : listeners.values()) locationManager.removeUpdates(l);
            listeners.clear();
            return;
        }
        LocationListener forward = listeners.remove(listener);
        if (forward != null) locationManager.removeUpdates(forward);
    }

    @SuppressLint("MissingPermission")
    public TencentLocation getLastKnownLocation() {
        Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        return location == null ? null : wrap(location);
    }

    public int getCoordinateType() {
        return COORDINATE_TYPE_WGS84;
    }

    public boolean isDrSupport() {
        return false;
    }

    public int startDrEngine(int type) {
        return 0;
    }

    public void stopDrEngine() {
    }

    public TencentLocation getDrPosition() {
        return getLastKnownLocation();
    }

    public void enableForegroundLocation(int id, Notification notification) {
    }

    public void disableForegroundLocation(boolean removeNotification) {
    }

    private static TencentLocation wrap(final Location l) {
        return new TencentLocation() {
            @Override public long getTime() { return l.getTime(); }
            @Override public double getLatitude() { return l.getLatitude(); }
            @Override public double getLongitude() { return l.getLongitude(); }
            @Override public double getAltitude() { return l.getAltitude(); }
            @Override public float getSpeed() { return l.getSpeed(); }
            @Override public float getAccuracy() { return l.getAccuracy(); }
            @Override public float getBearing() { return l.getBearing(); }
            @Override public String getProvider() { return l.getProvider(); }
        };
    }
}
