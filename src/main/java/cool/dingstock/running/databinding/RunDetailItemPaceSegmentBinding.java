/*
 * Binds the run_detail_item_pace_segment layout, whose LinearLayout root must contain six text
 * views, and exposes them as fields for a caller to fill. Instances come only from the static
 * factories: inflate creates the views and hands the root to bind, and bind resolves every child
 * by id, in a fixed order, before the private constructor runs. A single missing child aborts the
 * whole binding with an exception, so no partly filled instance can exist.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class RunDetailItemPaceSegmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvCadence;

    @NonNull
    public final TextView tvDistance;

    @NonNull
    public final TextView tvHeartRate;

    @NonNull
    public final TextView tvPace;

    @NonNull
    public final TextView tvSegment;

    @NonNull
    public final TextView tvTime;

    /**
     * Private, so an instance exists only after bind has found every child; the fields are final
     * and never reassigned.
     */
    private RunDetailItemPaceSegmentBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvCadence, @NonNull TextView tvDistance,
            @NonNull TextView tvHeartRate, @NonNull TextView tvPace, @NonNull TextView tvSegment,
            @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.tvCadence = tvCadence;
        this.tvDistance = tvDistance;
        this.tvHeartRate = tvHeartRate;
        this.tvPace = tvPace;
        this.tvSegment = tvSegment;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent, so the root gets no parent-supplied layout
     * parameters and is not attached anywhere.
     */
    @NonNull
    public static RunDetailItemPaceSegmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RunDetailItemPaceSegmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutRes.run_detail_item_pace_segment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RunDetailItemPaceSegmentBinding bind(@NonNull View rootView) {
        int id;
        // The checks run in the order written. The first null found breaks out with id still set
        // to that view's id, and the lines after the block turn that id into a resource name for
        // the exception message.
        missingId:
        {
            id = ViewIds.tv_cadence;
            TextView tvCadence = ViewBindings.findChildViewById(rootView, id);
            if (tvCadence == null) {
                break missingId;
            }

            id = ViewIds.tv_distance;
            TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
            if (tvDistance == null) {
                break missingId;
            }

            id = ViewIds.tv_heart_rate;
            TextView tvHeartRate = ViewBindings.findChildViewById(rootView, id);
            if (tvHeartRate == null) {
                break missingId;
            }

            id = ViewIds.tv_pace;
            TextView tvPace = ViewBindings.findChildViewById(rootView, id);
            if (tvPace == null) {
                break missingId;
            }

            id = ViewIds.tv_segment;
            TextView tvSegment = ViewBindings.findChildViewById(rootView, id);
            if (tvSegment == null) {
                break missingId;
            }

            id = ViewIds.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // The cast throws ClassCastException if bind is called directly on a root that is not
            // a LinearLayout.
            return new RunDetailItemPaceSegmentBinding((LinearLayout) rootView, tvCadence, tvDistance, tvHeartRate, tvPace, tvSegment, tvTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
