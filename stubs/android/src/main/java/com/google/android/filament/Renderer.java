// Stand-in for Filament's Renderer (not served here; a renderer can't run on this host): a frame is a flat placeholder,
// the surface filled with one plain colour where the surface can be drawn on (a SurfaceHolder with a canvas).
package com.google.android.filament;

import android.graphics.Canvas;
import android.graphics.Color;
import android.view.SurfaceHolder;

public class Renderer {
    public static final int PLACEHOLDER_COLOR = Color.rgb(0xDD, 0xDD, 0xDD);

    private SwapChain current;
    private long frames;

    public boolean beginFrame(SwapChain swapChain, long frameTimeNanos) {
        current = swapChain;
        return swapChain != null;
    }

    public void render(View view) {
        if (current != null && current.surface instanceof SurfaceHolder) {
            SurfaceHolder holder = (SurfaceHolder) current.surface;
            Canvas canvas = holder.getSurface() != null && holder.getSurface().isValid() ? holder.lockCanvas() : null;
            if (canvas != null) {
                canvas.drawColor(view.getBlendMode() == View.BlendMode.TRANSLUCENT ? Color.TRANSPARENT : PLACEHOLDER_COLOR);
                holder.unlockCanvasAndPost(canvas);
            }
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
