/*
 * Binds a FrameLayout-rooted chart layout that contains a RecordBarChartView, a RecordEmptyView
 * and a DrcZoneChartView. inflate builds the tree and passes it to bind. bind requires all three
 * children by id, treats the root as layoutChart, and throws naming the first one it cannot find.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cool.dingstock.running.ui.record.view.RecordEmptyView;
import cool.dingstock.running.ui.record.view.chart.RecordBarChartView;
import cool.dingstock.running.ui.workout.view.heart.DrcZoneChartView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class RecordViewChartBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecordBarChartView chartView;

  /**
   * Same object as rootView; no child lookup backs it.
   */
  @NonNull
  public final FrameLayout layoutChart;

  @NonNull
  public final RecordEmptyView layoutEmptyRecord;

  @NonNull
  public final DrcZoneChartView viewZoneChart;

  private RecordViewChartBinding(@NonNull FrameLayout rootView,
      @NonNull RecordBarChartView chartView, @NonNull FrameLayout layoutChart,
      @NonNull RecordEmptyView layoutEmptyRecord, @NonNull DrcZoneChartView viewZoneChart) {
    this.rootView = rootView;
    this.chartView = chartView;
    this.layoutChart = layoutChart;
    this.layoutEmptyRecord = layoutEmptyRecord;
    this.viewZoneChart = viewZoneChart;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordViewChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordViewChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; when it is true, parent must be non-null
    // for the addView below.
    View root = inflater.inflate(LayoutRes.record_view_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordViewChartBinding bind(@NonNull View rootView) {
    int id;
    // Order decides the error: with chart_view present but both layout_empty_record and
    // view_zone_chart missing, the break fires at layout_empty_record and only that name is
    // reported.
    missingId: {
      id = ViewIds.chart_view;
      // chart_view is the same id other bindings use for a BarChart or a DrcZoneChartView; here
      // the view under it must be a RecordBarChartView or the assignment throws
      // ClassCastException.
      RecordBarChartView chartView = ViewBindings.findChildViewById(rootView, id);
      if (chartView == null) {
        break missingId;
      }

      // This cast sits between lookups but does no search; it only depends on the root being a
      // FrameLayout.
      FrameLayout layoutChart = (FrameLayout) rootView;

      id = ViewIds.layout_empty_record;
      RecordEmptyView layoutEmptyRecord = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyRecord == null) {
        break missingId;
      }

      id = ViewIds.view_zone_chart;
      DrcZoneChartView viewZoneChart = ViewBindings.findChildViewById(rootView, id);
      if (viewZoneChart == null) {
        break missingId;
      }

      return new RecordViewChartBinding((FrameLayout) rootView, chartView, layoutChart,
          layoutEmptyRecord, viewZoneChart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
