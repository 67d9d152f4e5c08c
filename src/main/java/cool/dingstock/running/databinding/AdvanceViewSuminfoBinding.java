/*
 * Holds typed references into the advance_view_suminfo layout: a LinearLayout root with four
 * required child views, among them a RecordChartView and a FlexboxLayout. inflate builds the tree
 * and hands the root to bind. bind checks the four ids in order and constructs the holder only if
 * none is missing.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import cool.dingstock.running.ui.record.view.chart.RecordChartView;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class AdvanceViewSuminfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout layoutChart;

  @NonNull
  public final LinearLayout layoutChartIndicator;

  @NonNull
  public final FlexboxLayout layoutSum;

  @NonNull
  public final RecordChartView viewChart;

  private AdvanceViewSuminfoBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout layoutChart, @NonNull LinearLayout layoutChartIndicator,
      @NonNull FlexboxLayout layoutSum, @NonNull RecordChartView viewChart) {
    this.rootView = rootView;
    this.layoutChart = layoutChart;
    this.layoutChartIndicator = layoutChartIndicator;
    this.layoutSum = layoutSum;
    this.viewChart = viewChart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvanceViewSuminfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvanceViewSuminfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so inflate returns the layout root itself, which bind then casts to
    // LinearLayout. The parent is needed only for layout params, and for addView when
    // attachToParent is true.
    View root = inflater.inflate(LayoutRes.advance_view_suminfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvanceViewSuminfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id is advanced before each lookup. If layout_chart and layout_chart_indicator resolve but
    // layout_sum does not, id stays at layout_sum, view_chart is never checked, and control falls
    // to the exception below.
    missingId: {
      id = ViewIds.layout_chart;
      FrameLayout layoutChart = ViewBindings.findChildViewById(rootView, id);
      if (layoutChart == null) {
        break missingId;
      }

      id = ViewIds.layout_chart_indicator;
      LinearLayout layoutChartIndicator = ViewBindings.findChildViewById(rootView, id);
      if (layoutChartIndicator == null) {
        break missingId;
      }

      id = ViewIds.layout_sum;
      FlexboxLayout layoutSum = ViewBindings.findChildViewById(rootView, id);
      if (layoutSum == null) {
        break missingId;
      }

      id = ViewIds.view_chart;
      RecordChartView viewChart = ViewBindings.findChildViewById(rootView, id);
      if (viewChart == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. Each child's result from findChildViewById is cast
      // to its variable's type, so a view of a different type under one of these ids throws
      // ClassCastException at its assignment above.
      return new AdvanceViewSuminfoBinding((LinearLayout) rootView, layoutChart, layoutChartIndicator, layoutSum, viewChart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
