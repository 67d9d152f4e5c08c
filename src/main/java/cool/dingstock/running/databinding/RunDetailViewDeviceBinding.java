/*
 * Binds the run_detail_view_device layout: a LinearLayout root with a title area, two image views,
 * a title text and a RecyclerView, all held as final fields. Callers either inflate through the
 * static methods or call bind on a view they already have. Either way, bind checks that all five
 * children exist below the root before the private constructor stores them. No adapter or layout
 * manager is set on the RecyclerView here.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class RunDetailViewDeviceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView iconPaceTitle;

    @NonNull
    public final AppCompatImageView ivExpand;

    /**
     * findChildViewById searches the whole tree below the root, so this container and the other
     * fields are found at any nesting depth.
     */
    @NonNull
    public final ConstraintLayout layoutTitleZone;

    @NonNull
    public final RecyclerView rvDevice;

    @NonNull
    public final TextView tvTitle;

    private RunDetailViewDeviceBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView iconPaceTitle, @NonNull AppCompatImageView ivExpand,
            @NonNull ConstraintLayout layoutTitleZone, @NonNull RecyclerView rvDevice,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.iconPaceTitle = iconPaceTitle;
        this.ivExpand = ivExpand;
        this.layoutTitleZone = layoutTitleZone;
        this.rvDevice = rvDevice;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RunDetailViewDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RunDetailViewDeviceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutRes.run_detail_view_device, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves children in field order. The ids are shared resource constants, so the tv_title id
     * is matched here only within this root's tree, even if other layouts use the same id.
     */
    @NonNull
    public static RunDetailViewDeviceBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = ViewIds.icon_pace_title;
            AppCompatImageView iconPaceTitle = ViewBindings.findChildViewById(rootView, id);
            if (iconPaceTitle == null) {
                break missingId;
            }

            id = ViewIds.iv_expand;
            AppCompatImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
            if (ivExpand == null) {
                break missingId;
            }

            id = ViewIds.layout_title_zone;
            ConstraintLayout layoutTitleZone = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitleZone == null) {
                break missingId;
            }

            id = ViewIds.rv_device;
            RecyclerView rvDevice = ViewBindings.findChildViewById(rootView, id);
            if (rvDevice == null) {
                break missingId;
            }

            id = ViewIds.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; the cast requires the root to be a
            // LinearLayout.
            return new RunDetailViewDeviceBinding((LinearLayout) rootView, iconPaceTitle, ivExpand, layoutTitleZone, rvDevice, tvTitle);
        }
        // getResourceName turns the integer id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
