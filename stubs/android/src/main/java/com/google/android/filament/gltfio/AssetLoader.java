// Stand-in for Filament gltfio's AssetLoader (not served here): reads a binary glTF (GLB) far enough to know its nodes
// and animations; nothing is uploaded to a GPU. Not a GLB: null.
package com.google.android.filament.gltfio;

import com.google.android.filament.Engine;

import org.json.JSONObject;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

public class AssetLoader {
    private static final int MAGIC = 0x46546C67; // "glTF"
    private static final int JSON_CHUNK = 0x4E4F534A; // "JSON"
    private static int nextEntity = 1;

    public AssetLoader(Engine engine) {
    }

    public FilamentAsset createAsset(Buffer buffer) {
        if (!(buffer instanceof ByteBuffer)) return null;
        ByteBuffer b = ((ByteBuffer) buffer).duplicate().order(ByteOrder.LITTLE_ENDIAN);
        b.rewind();
        if (b.remaining() < 20 || b.getInt(0) != MAGIC || b.getInt(16) != JSON_CHUNK) return null;
        int length = b.getInt(12);
        byte[] json = new byte[length];
        b.position(20);
        b.get(json);
        try {
            JSONObject gltf = new JSONObject(new String(json, StandardCharsets.UTF_8));
            int nodes = gltf.has("nodes") ? gltf.getJSONArray("nodes").length() : 0;
            int animations = gltf.has("animations") ? gltf.getJSONArray("animations").length() : 0;
            int[] entities = new int[nodes];
            for (int i = 0; i < nodes; i++) entities[i] = nextEntity++;
            return new FilamentAsset(entities, new Animator(animations));
        } catch (Exception e) {
            return null;
        }
    }

    public void destroyAsset(FilamentAsset asset) {
    }

    public void destroy() {
    }
}
