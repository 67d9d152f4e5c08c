/*
 * Gives typed access to the run_detail_map_view layout: a ConstraintLayout root holding two image
 * views and a view bound under map_view. bind finds each child by id below the root and builds the
 * binding. Both inflate overloads end in bind, so every path gets the same checks and the same
 * exception when a child is absent.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class RunDetailMapViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatImageView ivMode;

    /**
     * Declared as plain View, so whatever view class the layout places under map_view satisfies
     * the lookup; callers must cast to use anything more specific.
     */
    @NonNull
    public final View mapView;

    private RunDetailMapViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivMode,
            @NonNull View mapView) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivMode = ivMode;
        this.mapView = mapView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RunDetailMapViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RunDetailMapViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutRes.run_detail_map_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RunDetailMapViewBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = ViewIds.iv_back;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = ViewIds.iv_mode;
            AppCompatImageView ivMode = ViewBindings.findChildViewById(rootView, id);
            if (ivMode == null) {
                break missingId;
            }

            id = ViewIds.map_view;
            View mapView = ViewBindings.findChildViewById(rootView, id);
            if (mapView == null) {
                break missingId;
            }

            return new RunDetailMapViewBinding((ConstraintLayout) rootView, ivBack, ivMode, mapView);
        }
        // Reached only through a break, when the view for id was not found; the
        // NullPointerException carries the full resource name of that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
