// Stand-in for Filament's Engine (not served here; a renderer): makes the plain scene, view, renderer and swap chain.
package com.google.android.filament;

public class Engine {
    private boolean destroyed;

    public static Engine create() {
        return new Engine();
    }

    public Scene createScene() {
        return new Scene();
    }

    public View createView() {
        return new View();
    }

    public Renderer createRenderer() {
        return new Renderer();
    }

    public SwapChain createSwapChain(Object surface) {
        return new SwapChain(surface);
    }

    public void destroySwapChain(SwapChain swapChain) {
    }

    public void destroyRenderer(Renderer renderer) {
    }

    public void destroyView(View view) {
    }

    public void destroyScene(Scene scene) {
    }

    public boolean isValid() {
        return !destroyed;
    }

    public void destroy() {
        destroyed = true;
    }
}
