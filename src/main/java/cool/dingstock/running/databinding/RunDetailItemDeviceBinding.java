/*
 * Wraps an inflated run_detail_item_device layout and keeps direct references to its four required
 * child views, so callers read fields instead of looking views up. Both inflate overloads lead
 * into bind. bind looks each child up by id below the root, then either builds the binding or
 * throws an exception naming the first id it could not find. The root must be a ConstraintLayout,
 * because bind casts it to that type.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class RunDetailItemDeviceBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Guideline guideline3;

    @NonNull
    public final ShapeableImageView ivCover;

    @NonNull
    public final TextView tvTimes;

    @NonNull
    public final AppCompatTextView tvTitle;

    private RunDetailItemDeviceBinding(@NonNull ConstraintLayout rootView,
            @NonNull Guideline guideline3, @NonNull ShapeableImageView ivCover,
            @NonNull TextView tvTimes, @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.guideline3 = guideline3;
        this.ivCover = ivCover;
        this.tvTimes = tvTimes;
        this.tvTitle = tvTitle;
    }

    /**
     * Narrows the interface's View return type to ConstraintLayout, so callers get the concrete
     * root without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RunDetailItemDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, then adds the view itself when asked. parent must be non-null
     * whenever attachToParent is true; otherwise the inflater only uses it to build layout
     * parameters.
     */
    @NonNull
    public static RunDetailItemDeviceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutRes.run_detail_item_device, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RunDetailItemDeviceBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the last id tried, so after a break it names the first missing view. For
        // example, if guideline3 is found but iv_cover is not, the exception reports the resource
        // name of iv_cover.
        missingId:
        {
            id = ViewIds.guideline3;
            Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
            if (guideline3 == null) {
                break missingId;
            }

            id = ViewIds.iv_cover;
            ShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = ViewIds.tv_times;
            TextView tvTimes = ViewBindings.findChildViewById(rootView, id);
            if (tvTimes == null) {
                break missingId;
            }

            id = ViewIds.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new RunDetailItemDeviceBinding((ConstraintLayout) rootView, guideline3, ivCover, tvTimes, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
