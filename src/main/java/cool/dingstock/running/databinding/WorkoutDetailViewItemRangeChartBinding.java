/*
 * Binds a range chart item whose root is a ChartContainerLayout holding a type icon, an average
 * zone layout, a RangeBarChart, a chart title, four title and value text views, and an
 * UpgradeDataMarkerView. inflate builds the tree and passes it to bind, which resolves all nine
 * children by ID and stores them in final fields. Callers then work with the chart, labels and
 * marker through these fields; the binding keeps no other state.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import cool.dingstock.running.ui.workout.view.UpgradeDataMarkerView;
import cool.dingstock.running.widget.chart.ChartContainerLayout;
import cool.dingstock.running.widget.chart.range.RangeBarChart;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class WorkoutDetailViewItemRangeChartBinding implements ViewBinding {
  private final ChartContainerLayout rootView;

  public final AppCompatImageView ivTypeIcon;

  public final LinearLayout layoutAvgZone;

  public final RangeBarChart rangeBar;

  public final TextView tvChartTitle;

  public final TextView tvTitleAvg;

  public final TextView tvTitleMax;

  public final TextView tvValueAvg;

  public final TextView tvValueMax;

  /**
   * Marker view found by view_highlight_mark; like the other fields, it is set once in bind and is
   * never null in a returned binding.
   */
  public final UpgradeDataMarkerView viewHighlightMark;

  private WorkoutDetailViewItemRangeChartBinding(ChartContainerLayout rootView,
      AppCompatImageView ivTypeIcon, LinearLayout layoutAvgZone, RangeBarChart rangeBar,
      TextView tvChartTitle, TextView tvTitleAvg, TextView tvTitleMax, TextView tvValueAvg,
      TextView tvValueMax, UpgradeDataMarkerView viewHighlightMark) {
    this.rootView = rootView;
    this.ivTypeIcon = ivTypeIcon;
    this.layoutAvgZone = layoutAvgZone;
    this.rangeBar = rangeBar;
    this.tvChartTitle = tvChartTitle;
    this.tvTitleAvg = tvTitleAvg;
    this.tvTitleMax = tvTitleMax;
    this.tvValueAvg = tvValueAvg;
    this.tvValueMax = tvValueMax;
    this.viewHighlightMark = viewHighlightMark;
  }

  @Override
  public ChartContainerLayout getRoot() {
    return rootView;
  }

  public static WorkoutDetailViewItemRangeChartBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the parent can supply layout parameters, then calls addView
   * itself if requested; a null parent with attachToParent true fails at addView.
   */
  public static WorkoutDetailViewItemRangeChartBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.workout_detail_view_item_range_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the nine children in a fixed order: icon, average zone, range bar, chart title, the two
   * titles, the two values, then the marker. It leaves at the first null, so if the range bar and
   * the marker are both missing, the error names rangeBar and the marker is never looked up.
   */
  public static WorkoutDetailViewItemRangeChartBinding bind(View rootView) {
    int id;
    missingId: {
      AppCompatImageView ivTypeIcon = ViewBindings.findChildViewById(rootView, ViewIds.iv_type_icon);
      if (ivTypeIcon == null) {
        id = ViewIds.iv_type_icon;
        break missingId;
      }
      LinearLayout layoutAvgZone = ViewBindings.findChildViewById(rootView, ViewIds.layout_avg_zone);
      if (layoutAvgZone == null) {
        id = ViewIds.layout_avg_zone;
        break missingId;
      }
      RangeBarChart rangeBar = ViewBindings.findChildViewById(rootView, ViewIds.rangeBar);
      if (rangeBar == null) {
        id = ViewIds.rangeBar;
        break missingId;
      }
      TextView tvChartTitle = ViewBindings.findChildViewById(rootView, ViewIds.tv_chart_title);
      if (tvChartTitle == null) {
        id = ViewIds.tv_chart_title;
        break missingId;
      }
      TextView tvTitleAvg = ViewBindings.findChildViewById(rootView, ViewIds.tv_title_avg);
      if (tvTitleAvg == null) {
        id = ViewIds.tv_title_avg;
        break missingId;
      }
      TextView tvTitleMax = ViewBindings.findChildViewById(rootView, ViewIds.tv_title_max);
      if (tvTitleMax == null) {
        id = ViewIds.tv_title_max;
        break missingId;
      }
      TextView tvValueAvg = ViewBindings.findChildViewById(rootView, ViewIds.tv_value_avg);
      if (tvValueAvg == null) {
        id = ViewIds.tv_value_avg;
        break missingId;
      }
      TextView tvValueMax = ViewBindings.findChildViewById(rootView, ViewIds.tv_value_max);
      if (tvValueMax == null) {
        id = ViewIds.tv_value_max;
        break missingId;
      }
      UpgradeDataMarkerView viewHighlightMark =
          ViewBindings.findChildViewById(rootView, ViewIds.view_highlight_mark);
      if (viewHighlightMark == null) {
        id = ViewIds.view_highlight_mark;
        break missingId;
      }
      // Only reached when every lookup succeeded; the root must be a ChartContainerLayout for the
      // cast to work.
      return new WorkoutDetailViewItemRangeChartBinding((ChartContainerLayout) rootView, ivTypeIcon,
          layoutAvgZone, rangeBar, tvChartTitle, tvTitleAvg, tvTitleMax, tvValueAvg, tvValueMax,
          viewHighlightMark);
    }
    // id always holds the ID that failed, since every break sets it just before leaving the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
