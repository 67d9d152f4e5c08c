/*
 * Wraps the map segment marker layout, whose root is a FrameLayout, and exposes its distance
 * TextView so callers can set text on it without looking it up themselves. Callers get an instance
 * from an inflate method, which builds the view tree and passes it to bind, or they call bind
 * directly on a tree they already hold. bind either returns an instance with every field set or
 * throws.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutRes;
import app.resources.ViewIds;

public final class MapViewSegmentMarkerBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final FrameLayout rootView;

    @androidx.annotation.NonNull
    public final TextView tvDistance;

    private MapViewSegmentMarkerBinding(@androidx.annotation.NonNull FrameLayout rootView,
            @androidx.annotation.NonNull TextView tvDistance) {
        this.rootView = rootView;
        this.tvDistance = tvDistance;
    }

    @Override
    @androidx.annotation.NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static MapViewSegmentMarkerBinding inflate(@androidx.annotation.NonNull
            LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static MapViewSegmentMarkerBinding inflate(@androidx.annotation.NonNull
            LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view itself; the root is added by hand afterwards.
        // Passing parent still lets the inflater turn the root's layout attributes into
        // LayoutParams. attachToParent set to true requires a non-null parent.
        View root = inflater.inflate(LayoutRes.map_view_segment_marker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static MapViewSegmentMarkerBinding bind(@androidx.annotation.NonNull View rootView) {
        int viewId;
        viewId = ViewIds.tv_distance;
        TextView tvDistance = ViewBindings.findChildViewById(rootView, viewId);
        if (tvDistance == null) {
          // The resource name is resolved only on failure, so the message names the exact id that
          // was missing from the tree.
          String missingId = rootView.getResources().getResourceName(viewId);
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new MapViewSegmentMarkerBinding((FrameLayout) rootView, tvDistance);
    }
}
