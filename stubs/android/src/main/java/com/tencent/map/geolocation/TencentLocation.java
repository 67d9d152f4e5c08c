// Stand-in for the Tencent location SDK's TencentLocation (not served here): one fix as the listener receives it.
package com.tencent.map.geolocation;

public interface TencentLocation {
    long getTime();

    double getLatitude();

    double getLongitude();

    double getAltitude();

    float getSpeed();

    float getAccuracy();

    float getBearing();

    String getProvider();
}
