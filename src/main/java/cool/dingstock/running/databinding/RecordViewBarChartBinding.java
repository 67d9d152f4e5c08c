/*
 * Binds a layout whose FrameLayout root holds one MPAndroidChart BarChart. inflate feeds a freshly
 * inflated tree into bind, which finds the chart by id and throws if it is absent.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.mikephil.charting.charts.BarChart;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class RecordViewBarChartBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BarChart chartView;

  /**
   * Set to the root itself, so it is the same object that getRoot returns.
   */
  @NonNull
  public final FrameLayout layoutChart;

  private RecordViewBarChartBinding(@NonNull FrameLayout rootView, @NonNull BarChart chartView,
      @NonNull FrameLayout layoutChart) {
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
  public static RecordViewBarChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordViewBarChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the layout params here; attaching happens through addView below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutRes.record_view_bar_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordViewBarChartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If chart_view is absent, id still holds its value after the break, so the thrown message
      // names chart_view.
      id = ViewIds.chart_view;
      BarChart chartView = ViewBindings.findChildViewById(rootView, id);
      if (chartView == null) {
        break missingId;
      }

      // The layout's own container needs no lookup: the root is cast directly, and a root that is
      // not a FrameLayout fails with ClassCastException.
      FrameLayout layoutChart = (FrameLayout) rootView;

      return new RecordViewBarChartBinding((FrameLayout) rootView, chartView, layoutChart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
