// Stand-in for Filament's Renderer (not served here; a renderer can't run on this host): a frame is a flat placeholder,
// the surface filled with one plain colour where the surface can be drawn on (a valid Surface).
package com.google.android.filament;

import android.graphics.Canvas;
import android.graphics.Color;
import android.view.Surface;

public class Renderer {
    public static final int PLACEHOLDER_COLOR = Color.rgb(0xDD, 0xDD, 0xDD);

    private SwapChain current;
    private long frames;

    public boolean beginFrame(SwapChain swapChain, long frameTimeNanos) {
        current = swapChain;
        return swapChain != null;
    }

    public void render(View view) {
        if (current != null && current.surface instanceof Surface && ((Surface) current.surface).isValid()) {
            Surface surface = (Surface) current.surface;
            Canvas canvas = surface.lockCanvas(null);
            canvas.drawColor(view.getBlendMode() == View.BlendMode.TRANSLUCENT ? Color.TRANSPARENT : PLACEHOLDER_COLOR);
            surface.unlockCanvasAndPost(canvas);
        }
        frames++;
    }

    public void endFrame() {
        current = null;
    }

    public long getFrameCount() {
        return frames;
    }
}
