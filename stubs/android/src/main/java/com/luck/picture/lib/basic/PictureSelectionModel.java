// Stand-in for PictureSelector's PictureSelectionModel (not served here). forResult starts the platform picker
// (ACTION_GET_CONTENT for the mime type) through the hosting activity's result registry; the chosen items come back to
// the callback as LocalMedia, each copied from its content URI to a file in the cache folder (its real path). A cancel,
// an empty answer or a context without an activity reaches onCancel.
package com.luck.picture.lib.basic;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class PictureSelectionModel {
    private static final AtomicInteger KEYS = new AtomicInteger();

    private final Context context;
    private final int mimeType;
    private ImageEngine imageEngine;
    private int maxSelectNum = 9;

    PictureSelectionModel(Context context, int mimeType) {
        this.context = context;
        this.mimeType = mimeType;
    }

    public PictureSelectionModel setImageEngine(ImageEngine engine) {
        imageEngine = engine;
        return this;
    }

    public PictureSelectionModel setMaxSelectNum(int max) {
        maxSelectNum = max;
        return this;
    }

    public void forResult(final OnResultCallbackListener<LocalMedia> callback) {
        Context c = context;
        while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
        if (!(c instanceof ComponentActivity)) {
            callback.onCancel();
            return;
        }
        final ComponentActivity activity = (ComponentActivity) c;
        final ActivityResultLauncher<Intent>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = activity.getActivityResultRegistry().register("picture_selector_" + KEYS.incrementAndGet(),
                new ActivityResultContracts.StartActivityForResult(), result -> {
                    launcher[0].unregister();
                    ArrayList<LocalMedia> picked = result.getResultCode() == Activity.RESULT_OK
                            ? collect(activity, result.getData()) : new ArrayList<>();
                    if (picked.isEmpty()) callback.onCancel();
                    else callback.onResult(picked);
                });
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                .setType(mimeType == SelectMimeType.TYPE_IMAGE ? "image/*" : "*/*")
                .addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectNum > 1);
        launcher[0].launch(intent);
    }

    private ArrayList<LocalMedia> collect(Context context, Intent data) {
        List<Uri> uris = new ArrayList<>();
        if (data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
        }
        ArrayList<LocalMedia> media = new ArrayList<>();
        File dir = new File(context.getCacheDir(), "picture_selector");
        dir.mkdirs();
        for (Uri uri : uris) {
            // The platform picker puts no cap on how many items can be chosen, so items past
            // maxSelectNum are dropped here without notice; PictureSelector itself stops further
            // picks in its own gallery screen.
            if (media.size() >= maxSelectNum) break;
            File file = new File(dir, System.currentTimeMillis() + "_" + media.size() + "_"
                    + new File(String.valueOf(uri.getLastPathSegment())).getName());
            try (InputStream in = context.getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(file)) {
                if (in == null) continue;
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            } catch (Exception e) {
                // An item that cannot be opened or copied is left out, so the callback may get
                // fewer items than were chosen; PictureSelector hands back every selected item.
                continue;
            }
            media.add(new LocalMedia(uri.toString(), file.getAbsolutePath(), context.getContentResolver().getType(uri)));
        }
        return media;
    }
}
