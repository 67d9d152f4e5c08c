/*
 * Binds the run_detail_view_heart_zone layout: a LinearLayout root with a settings text view and a
 * DrcZoneChartView under zone_bar. inflate creates the tree and passes its root to bind, which
 * finds both children or throws, and only then calls the private constructor.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cool.dingstock.running.ui.workout.view.heart.DrcZoneChartView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class RunDetailViewHeartZoneBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvHeartzoneSetting;

    @NonNull
    public final DrcZoneChartView zoneBar;

    private RunDetailViewHeartZoneBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvHeartzoneSetting, @NonNull DrcZoneChartView zoneBar) {
        this.rootView = rootView;
        this.tvHeartzoneSetting = tvHeartzoneSetting;
        this.zoneBar = zoneBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RunDetailViewHeartZoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater gets parent only for layout parameters. Attaching is done afterwards with
     * addView, which needs a non-null parent when attachToParent is true.
     */
    @NonNull
    public static RunDetailViewHeartZoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutRes.run_detail_view_heart_zone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up tv_heartzone_setting first, so if both children are missing the exception names
     * that id rather than zone_bar.
     */
    @NonNull
    public static RunDetailViewHeartZoneBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = ViewIds.tv_heartzone_setting;
            TextView tvHeartzoneSetting = ViewBindings.findChildViewById(rootView, id);
            if (tvHeartzoneSetting == null) {
                break missingId;
            }

            id = ViewIds.zone_bar;
            DrcZoneChartView zoneBar = ViewBindings.findChildViewById(rootView, id);
            if (zoneBar == null) {
                break missingId;
            }

            // The root cast succeeds only for a LinearLayout; calling bind on any other view type
            // throws ClassCastException after both children were found.
            return new RunDetailViewHeartZoneBinding((LinearLayout) rootView, tvHeartzoneSetting, zoneBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
