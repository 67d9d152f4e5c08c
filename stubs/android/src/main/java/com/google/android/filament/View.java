// Stand-in for Filament's View (not served here): which scene is drawn and how it blends, kept as set.
package com.google.android.filament;

public class View {
    public enum BlendMode { OPAQUE, TRANSLUCENT }

    private Scene scene;
    private BlendMode blendMode = BlendMode.OPAQUE;

    public Scene getScene() { return scene; }
    public void setScene(Scene scene) { this.scene = scene; }
    public BlendMode getBlendMode() { return blendMode; }
    public void setBlendMode(BlendMode mode) { blendMode = mode; }
}
