/*
 * Binds a FrameLayout root that wraps a DrcZoneChartView under chart_view. bind either returns a
 * binding holding the chart and the root, or throws a NullPointerException naming chart_view.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cool.dingstock.running.ui.workout.view.heart.DrcZoneChartView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class RecordViewZoneBarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Unlike the other chart layouts, the view under chart_view here is a DrcZoneChartView, so a
   * layout with another chart class under that id throws ClassCastException.
   */
  @NonNull
  public final DrcZoneChartView chartView;

  @NonNull
  public final FrameLayout layoutChart;

  private RecordViewZoneBarBinding(@NonNull FrameLayout rootView,
      @NonNull DrcZoneChartView chartView, @NonNull FrameLayout layoutChart) {
    this.rootView = rootView;
    this.chartView = chartView;
    this.layoutChart = layoutChart;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordViewZoneBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordViewZoneBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent for its layout params but never attached automatically; attachToParent
    // true with a null parent fails in addView.
    View root = inflater.inflate(LayoutRes.record_view_zone_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordViewZoneBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.chart_view;
      DrcZoneChartView chartView = ViewBindings.findChildViewById(rootView, id);
      if (chartView == null) {
        break missingId;
      }

      // layoutChart is the root cast again, not a looked-up child, so it and getRoot return the
      // same FrameLayout.
      FrameLayout layoutChart = (FrameLayout) rootView;

      return new RecordViewZoneBarBinding((FrameLayout) rootView, chartView, layoutChart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
