/*
 * Binds the three heatmap views of one layout whose root is a FrameLayout, giving callers typed,
 * non-null fields in place of repeated id lookups. Either inflate overload builds the view tree
 * and passes its root to bind, or a caller passes bind an existing tree. The constructor is
 * private, so bind is the only way to get an instance, and bind throws for the first missing id,
 * so every returned binding holds all three views.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.running.ui.view.heatmap.HeatmapMonthView;
import cool.dingstock.running.ui.view.heatmap.HeatmapWeekView;
import cool.dingstock.running.ui.view.heatmap.HeatmapYearView;

import app.resources.ViewIds;
import app.resources.LayoutRes;

/**
 * A view binding for the {@code view_run_heatmap_view} layout.
 * <p>
 * Use {@link ViewRunHeatmapViewBinding#inflate(LayoutInflater)} to programmatically inflate this
 * view.
 * <p>
 * Use {@link ViewRunHeatmapViewBinding#bind(View)} to create a view binding for an
 * existing view
 *
 * @see android.view.LayoutInflater#inflate(int, android.view.ViewGroup, boolean)
 */
public final class ViewRunHeatmapViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final HeatmapMonthView heatMapMonth;

    @NonNull
    public final HeatmapWeekView heatMapWeek;

    @NonNull
    public final HeatmapYearView heatMapYear;

    /**
     * Private so that only bind can create an instance, and only after every lookup has succeeded.
     */
    private ViewRunHeatmapViewBinding(@NonNull FrameLayout rootView,
            @NonNull HeatmapMonthView heatMapMonth, @NonNull HeatmapWeekView heatMapWeek,
            @NonNull HeatmapYearView heatMapYear) {
        this.rootView = rootView;
        this.heatMapMonth = heatMapMonth;
        this.heatMapWeek = heatMapWeek;
        this.heatMapYear = heatMapYear;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewRunHeatmapViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent, so the root gets no layout params from a parent and is left
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewRunHeatmapViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only lets the root's layout params be built for it. Attach is
        // always false in this call, so the inflater returns the layout's root and not the parent,
        // and attaching is done by hand below. Passing attachToParent true with a null parent
        // throws NullPointerException at addView.
        View root = inflater.inflate(LayoutRes.view_run_heatmap_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewRunHeatmapViewBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // A failed lookup breaks out of this block with id still holding the id that failed.
        // Lookups run in field order, so if both heat_map_week and heat_map_year are missing, only
        // heat_map_week is reported.
        missingId: {
            id = ViewIds.heat_map_month;
            HeatmapMonthView heatMapMonth = ViewBindings.findChildViewById(rootView, id);
            if (heatMapMonth == null) {
                break missingId;
            }

            id = ViewIds.heat_map_week;
            HeatmapWeekView heatMapWeek = ViewBindings.findChildViewById(rootView, id);
            if (heatMapWeek == null) {
                break missingId;
            }

            id = ViewIds.heat_map_year;
            HeatmapYearView heatMapYear = ViewBindings.findChildViewById(rootView, id);
            if (heatMapYear == null) {
                break missingId;
            }

            // Throws ClassCastException if the given root is not a FrameLayout.
            return new ViewRunHeatmapViewBinding((FrameLayout) rootView, heatMapMonth, heatMapWeek,
                    heatMapYear);
        }
        // Turns the numeric id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
