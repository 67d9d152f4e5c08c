// Stand-in for the Tencent location SDK's TencentLocationRequest (not served here): how often fixes are wanted.
package com.tencent.map.geolocation;

public final class TencentLocationRequest {
    private long interval = 10_000L;

    public static TencentLocationRequest create() {
        return new TencentLocationRequest();
    }

    public TencentLocationRequest setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public long getInterval() {
        return interval;
    }
}
