// Stand-in for Filament gltfio's FilamentAsset (not served here): a loaded model, its entities and animator.
package com.google.android.filament.gltfio;

public class FilamentAsset {
    private final int[] entities;
    private final Animator animator;

    FilamentAsset(int[] entities, Animator animator) {
        this.entities = entities;
        this.animator = animator;
    }

    public int[] getEntities() {
        return entities;
    }

    public Animator getAnimator() {
        return animator;
    }
}
