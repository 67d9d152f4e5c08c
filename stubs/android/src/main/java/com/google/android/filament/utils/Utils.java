// Stand-in for Filament utils' Utils (not served here): init loads nothing, there is no native library.
package com.google.android.filament.utils;

public final class Utils {
    private Utils() {
    }

    public static void init() {
    }
}
