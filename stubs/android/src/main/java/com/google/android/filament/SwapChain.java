// Stand-in for Filament's SwapChain (not served here): the surface frames go to.
package com.google.android.filament;

public class SwapChain {
    final Object surface;

    SwapChain(Object surface) {
        this.surface = surface;
    }
}
