// Stand-in for Filament gltfio's Animator (not served here): the model's animations; applying one moves nothing here.
package com.google.android.filament.gltfio;

public class Animator {
    private final int animationCount;

    Animator(int animationCount) {
        this.animationCount = animationCount;
    }

    public int getAnimationCount() {
        return animationCount;
    }

    public void applyAnimation(int index, float time) {
    }

    public void updateBoneMatrices() {
    }
}
