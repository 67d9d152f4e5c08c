// Stand-in for Filament's Scene (not served here): the entities, light and sky of what is drawn, kept as set.
package com.google.android.filament;

import java.util.ArrayList;
import java.util.List;

public class Scene {
    private IndirectLight indirectLight;
    private Skybox skybox;
    private final List<Integer> entities = new ArrayList<>();

    public IndirectLight getIndirectLight() { return indirectLight; }
    public void setIndirectLight(IndirectLight light) { indirectLight = light; }
    public Skybox getSkybox() { return skybox; }
    public void setSkybox(Skybox skybox) { this.skybox = skybox; }

    public void addEntities(int[] added) {
        for (int e : added) entities.add(e);
    }

    public void removeEntities(int[] removed) {
        for (int e : removed) entities.remove(Integer.valueOf(e));
    }

    public int getEntityCount() {
        return entities.size();
    }
}
