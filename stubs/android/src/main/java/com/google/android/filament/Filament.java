// Stand-in for Filament (not served here; a renderer): init loads nothing, there is no native library.
package com.google.android.filament;

public final class Filament {
    private Filament() {
    }

    public static void init() {
    }
}
