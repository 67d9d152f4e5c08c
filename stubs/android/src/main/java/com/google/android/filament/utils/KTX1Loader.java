// Stand-in for Filament utils' KTX1Loader (not served here): a KTX environment becomes an indirect light.
package com.google.android.filament.utils;

import com.google.android.filament.Engine;
import com.google.android.filament.IndirectLight;

import java.nio.Buffer;

public final class KTX1Loader {
    private KTX1Loader() {
    }

    public static IndirectLight createIndirectLight(Engine engine, Buffer buffer) {
        return new IndirectLight();
    }
}
