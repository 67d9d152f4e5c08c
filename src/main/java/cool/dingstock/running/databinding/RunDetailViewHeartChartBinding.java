/*
 * Binds the run_detail_view_heart_chart layout, whose root is a ChartContainerLayout holding
 * sixteen required children: text views, image views, containers, a guideline, a RangeBarChart and
 * a HeartZoneView. Callers reach the children through the public final fields after inflating or
 * binding, the only ways to get an instance. bind walks the children in declaration order and
 * stops at the first missing one, so the error names a single id even when several are absent.
 * Each field is set once in the constructor, so a binding refers to one view tree for its whole
 * life.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import cool.dingstock.running.ui.workout.view.heart.HeartZoneView;
import cool.dingstock.running.widget.chart.ChartContainerLayout;
import cool.dingstock.running.widget.chart.range.RangeBarChart;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class RunDetailViewHeartChartBinding implements ViewBinding {
    /**
     * Typed as ChartContainerLayout rather than a framework layout, and getRoot returns the same
     * type, so callers can use its own methods on the root directly.
     */
    @NonNull
    private final ChartContainerLayout rootView;

    /**
     * A Guideline only positions other views inside a ConstraintLayout, yet bind still requires
     * it, so taking it out of the layout makes every bind fail.
     */
    @NonNull
    public final Guideline guideline2;

    @NonNull
    public final AppCompatImageView iconPaceTitle;

    @NonNull
    public final AppCompatImageView ivExpand;

    @NonNull
    public final AppCompatImageView ivPace;

    @NonNull
    public final LinearLayout layoutChartZone;

    @NonNull
    public final FrameLayout layoutHighlight;

    @NonNull
    public final ConstraintLayout layoutTitleZone;

    @NonNull
    public final LinearLayout layoutValueAvg;

    @NonNull
    public final RangeBarChart rangeBar;

    @NonNull
    public final TextView tvAvgPace;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvPaceTitle;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvValue;

    @NonNull
    public final TextView tvValueMax;

    @NonNull
    public final HeartZoneView viewHeartZone;

    /**
     * Parameters follow the order in which bind resolves the views. If this list and the call in
     * bind fall out of step, same-typed views such as the six TextViews would be swapped with no
     * compile error.
     */
    private RunDetailViewHeartChartBinding(@NonNull ChartContainerLayout rootView,
            @NonNull Guideline guideline2, @NonNull AppCompatImageView iconPaceTitle,
            @NonNull AppCompatImageView ivExpand, @NonNull AppCompatImageView ivPace,
            @NonNull LinearLayout layoutChartZone, @NonNull FrameLayout layoutHighlight,
            @NonNull ConstraintLayout layoutTitleZone, @NonNull LinearLayout layoutValueAvg,
            @NonNull RangeBarChart rangeBar, @NonNull TextView tvAvgPace, @NonNull TextView tvDate,
            @NonNull TextView tvPaceTitle, @NonNull TextView tvTitle, @NonNull TextView tvValue,
            @NonNull TextView tvValueMax, @NonNull HeartZoneView viewHeartZone) {
        this.rootView = rootView;
        this.guideline2 = guideline2;
        this.iconPaceTitle = iconPaceTitle;
        this.ivExpand = ivExpand;
        this.ivPace = ivPace;
        this.layoutChartZone = layoutChartZone;
        this.layoutHighlight = layoutHighlight;
        this.layoutTitleZone = layoutTitleZone;
        this.layoutValueAvg = layoutValueAvg;
        this.rangeBar = rangeBar;
        this.tvAvgPace = tvAvgPace;
        this.tvDate = tvDate;
        this.tvPaceTitle = tvPaceTitle;
        this.tvTitle = tvTitle;
        this.tvValue = tvValue;
        this.tvValueMax = tvValueMax;
        this.viewHeartZone = viewHeartZone;
    }

    @Override
    @NonNull
    public ChartContainerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RunDetailViewHeartChartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, the new root is appended as parent's last child after inflation,
     * so parent must then be non-null.
     */
    @NonNull
    public static RunDetailViewHeartChartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutRes.run_detail_view_heart_chart, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RunDetailViewHeartChartBinding bind(@NonNull View rootView) {
        // Each step stores the id it is about to look up, so a break leaves id pointing at the
        // failing child. For example, if only tv_date is absent, the ten earlier lookups succeed
        // and the message names tv_date.
        int id;
        missingId:
        {
            id = ViewIds.guideline2;
            Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
            if (guideline2 == null) {
                break missingId;
            }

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

            id = ViewIds.iv_pace;
            AppCompatImageView ivPace = ViewBindings.findChildViewById(rootView, id);
            if (ivPace == null) {
                break missingId;
            }

            id = ViewIds.layout_chart_zone;
            LinearLayout layoutChartZone = ViewBindings.findChildViewById(rootView, id);
            if (layoutChartZone == null) {
                break missingId;
            }

            id = ViewIds.layout_highlight;
            FrameLayout layoutHighlight = ViewBindings.findChildViewById(rootView, id);
            if (layoutHighlight == null) {
                break missingId;
            }

            id = ViewIds.layout_title_zone;
            ConstraintLayout layoutTitleZone = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitleZone == null) {
                break missingId;
            }

            id = ViewIds.layout_value_avg;
            LinearLayout layoutValueAvg = ViewBindings.findChildViewById(rootView, id);
            if (layoutValueAvg == null) {
                break missingId;
            }

            // findChildViewById is generic, so its result is cast to the declared type. A view of
            // another class under range_bar would throw ClassCastException here rather than return
            // null.
            id = ViewIds.range_bar;
            RangeBarChart rangeBar = ViewBindings.findChildViewById(rootView, id);
            if (rangeBar == null) {
                break missingId;
            }

            id = ViewIds.tv_avg_pace;
            TextView tvAvgPace = ViewBindings.findChildViewById(rootView, id);
            if (tvAvgPace == null) {
                break missingId;
            }

            id = ViewIds.tv_date;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = ViewIds.tv_pace_title;
            TextView tvPaceTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPaceTitle == null) {
                break missingId;
            }

            id = ViewIds.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = ViewIds.tv_value;
            TextView tvValue = ViewBindings.findChildViewById(rootView, id);
            if (tvValue == null) {
                break missingId;
            }

            id = ViewIds.tv_value_max;
            TextView tvValueMax = ViewBindings.findChildViewById(rootView, id);
            if (tvValueMax == null) {
                break missingId;
            }

            id = ViewIds.view_heart_zone;
            HeartZoneView viewHeartZone = ViewBindings.findChildViewById(rootView, id);
            if (viewHeartZone == null) {
                break missingId;
            }

            // Runs only after all sixteen lookups return non-null. It also casts the root, so a
            // root that is not a ChartContainerLayout fails here instead.
            return new RunDetailViewHeartChartBinding((ChartContainerLayout) rootView, guideline2, iconPaceTitle, ivExpand, ivPace, layoutChartZone, layoutHighlight, layoutTitleZone, layoutValueAvg, rangeBar, tvAvgPace, tvDate, tvPaceTitle, tvTitle, tvValue, tvValueMax, viewHeartZone);
        }
        // Reached only by a break; the NullPointerException text is the fixed prefix followed by
        // the full resource name of the missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
