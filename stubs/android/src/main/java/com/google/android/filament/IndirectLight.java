// Stand-in for Filament's IndirectLight (not served here): image-based light, its intensity kept as set.
package com.google.android.filament;

public class IndirectLight {
    private float intensity = 30000f;

    public float getIntensity() { return intensity; }
    public void setIntensity(float intensity) { this.intensity = intensity; }
}
