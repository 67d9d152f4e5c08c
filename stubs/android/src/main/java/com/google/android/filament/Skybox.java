// Stand-in for Filament's Skybox (not served here).
package com.google.android.filament;

public class Skybox {
}
