/*
 * Binds the run_detail_view_item_line_chart layout into one object with a typed public field for
 * each of its nine required children: an image view, a LinearLayout, an MPAndroidChart LineChart,
 * five TextViews and an UpgradeDataMarkerView, all beneath a ChartContainerLayout root. A caller
 * either calls inflate, which builds the tree and passes its root to bind, or calls bind on a tree
 * that already exists. bind is the only caller of the private constructor, so an instance exists
 * only after all nine lookups have succeeded.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;

import cool.dingstock.running.ui.workout.view.UpgradeDataMarkerView;
import cool.dingstock.running.widget.chart.ChartContainerLayout;

import app.resources.LayoutRes;
import app.resources.ViewIds;

public final class RunDetailViewItemLineChartBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, so callers get the root as a ChartContainerLayout
   * rather than a plain View.
   */
  private final ChartContainerLayout rootView;

  public final AppCompatImageView ivTypeIcon;

  public final LinearLayout layoutAvgZone;

  public final LineChart lineChart;

  public final TextView tvChartTitle;

  public final TextView tvTitleAvg;

  public final TextView tvTitleMax;

  public final TextView tvValueAvg;

  public final TextView tvValueMax;

  public final UpgradeDataMarkerView viewHighlightMark;

  /**
   * Stores the views exactly as bind found them, with no checks of its own; bind has already
   * rejected every null, so each field holds a real view.
   */
  private RunDetailViewItemLineChartBinding(ChartContainerLayout rootView,
      AppCompatImageView ivTypeIcon, LinearLayout layoutAvgZone, LineChart lineChart,
      TextView tvChartTitle, TextView tvTitleAvg, TextView tvTitleMax, TextView tvValueAvg,
      TextView tvValueMax, UpgradeDataMarkerView viewHighlightMark) {
    this.rootView = rootView;
    this.ivTypeIcon = ivTypeIcon;
    this.layoutAvgZone = layoutAvgZone;
    this.lineChart = lineChart;
    this.tvChartTitle = tvChartTitle;
    this.tvTitleAvg = tvTitleAvg;
    this.tvTitleMax = tvTitleMax;
    this.tvValueAvg = tvValueAvg;
    this.tvValueMax = tvValueMax;
    this.viewHighlightMark = viewHighlightMark;
  }

  @Override
  @NonNull
  public ChartContainerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RunDetailViewItemLineChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RunDetailViewItemLineChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is never asked to attach, because LayoutInflater would then return the parent
    // instead of the new root, and bind needs the root itself. The parent is still passed so that
    // the root's LayoutParams are generated to suit it.
    View root = inflater.inflate(LayoutRes.run_detail_view_item_line_chart, parent, false);
    // A caller that asks to attach must pass a non-null parent, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RunDetailViewItemLineChartBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the exception below.
    int id;
    missingId: {
      id = ViewIds.iv_type_icon;
      AppCompatImageView ivTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTypeIcon == null) {
        break missingId;
      }

      id = ViewIds.layout_avg_zone;
      LinearLayout layoutAvgZone = ViewBindings.findChildViewById(rootView, id);
      if (layoutAvgZone == null) {
        break missingId;
      }

      id = ViewIds.line_chart;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = ViewIds.tv_chart_title;
      TextView tvChartTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChartTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_title_avg;
      TextView tvTitleAvg = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAvg == null) {
        break missingId;
      }

      id = ViewIds.tv_title_max;
      TextView tvTitleMax = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMax == null) {
        break missingId;
      }

      id = ViewIds.tv_value_avg;
      TextView tvValueAvg = ViewBindings.findChildViewById(rootView, id);
      if (tvValueAvg == null) {
        break missingId;
      }

      id = ViewIds.tv_value_max;
      TextView tvValueMax = ViewBindings.findChildViewById(rootView, id);
      if (tvValueMax == null) {
        break missingId;
      }

      id = ViewIds.view_highlight_mark;
      UpgradeDataMarkerView viewHighlightMark = ViewBindings.findChildViewById(rootView, id);
      if (viewHighlightMark == null) {
        break missingId;
      }

      // The cast runs only after every lookup has passed, so a root that is not a
      // ChartContainerLayout throws ClassCastException here even when all the children are
      // present.
      return new RunDetailViewItemLineChartBinding((ChartContainerLayout) rootView, ivTypeIcon,
          layoutAvgZone, lineChart, tvChartTitle, tvTitleAvg, tvTitleMax, tvValueAvg, tvValueMax,
          viewHighlightMark);
    }
    // Only a break reaches this line, so id still holds the lookup that failed. For example, if
    // tv_title_max is absent, the first five lookups pass and the message names tv_title_max.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
