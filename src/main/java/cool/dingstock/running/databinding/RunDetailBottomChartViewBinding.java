/*
 * Binds a LinearLayout-rooted layout with an MPAndroidChart LineChart, two FlexboxLayouts, three
 * more containers and seven AppCompatTextViews. inflate creates the tree from the layout resource
 * and hands it to bind. bind finds all thirteen children by id in a fixed order and fails fast on
 * the first absent one. The resulting fields give callers direct access to each view with no
 * further searching, and getRoot returns the LinearLayout for placing in a container.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.flexbox.FlexboxLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutRes;

/**
 * All thirteen view fields are final and fixed at construction, so the binding keeps pointing at
 * the same tree even after that tree is detached.
 */
public final class RunDetailBottomChartViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LineChart chartView;

  @NonNull
  public final FlexboxLayout layoutAll;

  @NonNull
  public final RelativeLayout layoutAxisTitle;

  @NonNull
  public final LinearLayout layoutBackToDetail;

  @NonNull
  public final LinearLayout layoutInfomation;

  @NonNull
  public final FlexboxLayout layoutMask;

  @NonNull
  public final AppCompatTextView tvAllAvgPace;

  @NonNull
  public final AppCompatTextView tvAllDuration;

  @NonNull
  public final AppCompatTextView tvAscent;

  @NonNull
  public final AppCompatTextView tvAvgPace;

  @NonNull
  public final AppCompatTextView tvDistance;

  @NonNull
  public final AppCompatTextView tvDuration;

  @NonNull
  public final AppCompatTextView tvTotalDistance;

  /**
   * Private: only bind creates instances, after checking every argument.
   */
  private RunDetailBottomChartViewBinding(@NonNull LinearLayout rootView,
      @NonNull LineChart chartView, @NonNull FlexboxLayout layoutAll,
      @NonNull RelativeLayout layoutAxisTitle, @NonNull LinearLayout layoutBackToDetail,
      @NonNull LinearLayout layoutInfomation, @NonNull FlexboxLayout layoutMask,
      @NonNull AppCompatTextView tvAllAvgPace, @NonNull AppCompatTextView tvAllDuration,
      @NonNull AppCompatTextView tvAscent, @NonNull AppCompatTextView tvAvgPace,
      @NonNull AppCompatTextView tvDistance, @NonNull AppCompatTextView tvDuration,
      @NonNull AppCompatTextView tvTotalDistance) {
    this.rootView = rootView;
    this.chartView = chartView;
    this.layoutAll = layoutAll;
    this.layoutAxisTitle = layoutAxisTitle;
    this.layoutBackToDetail = layoutBackToDetail;
    this.layoutInfomation = layoutInfomation;
    this.layoutMask = layoutMask;
    this.tvAllAvgPace = tvAllAvgPace;
    this.tvAllDuration = tvAllDuration;
    this.tvAscent = tvAscent;
    this.tvAvgPace = tvAvgPace;
    this.tvDistance = tvDistance;
    this.tvDuration = tvDuration;
    this.tvTotalDistance = tvTotalDistance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RunDetailBottomChartViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets default layout params until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RunDetailBottomChartViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false leaves attaching to the addView below, which throws if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(LayoutRes.run_detail_bottom_chart_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RunDetailBottomChartViewBinding bind(@NonNull View rootView) {
    // id is updated before each lookup so that, after a break, it identifies the view that was not
    // found.
    int id;
    // Searching stops at the first miss: a layout lacking both layout_mask and tv_ascent breaks
    // with id equal to ViewIds.layout_mask, and tv_ascent is never looked up.
    missingId: {
      id = ViewIds.chart_view;
      // Each lookup searches the root's descendants and yields null for an unknown id; a view
      // whose class differs from the declared type makes the assignment throw ClassCastException
      // rather than reach the null check.
      LineChart chartView = ViewBindings.findChildViewById(rootView, id);
      if (chartView == null) {
        break missingId;
      }

      id = ViewIds.layout_all;
      FlexboxLayout layoutAll = ViewBindings.findChildViewById(rootView, id);
      if (layoutAll == null) {
        break missingId;
      }

      id = ViewIds.layout_axis_title;
      RelativeLayout layoutAxisTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutAxisTitle == null) {
        break missingId;
      }

      id = ViewIds.layout_back_to_detail;
      LinearLayout layoutBackToDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutBackToDetail == null) {
        break missingId;
      }

      id = ViewIds.layout_infomation;
      LinearLayout layoutInfomation = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfomation == null) {
        break missingId;
      }

      id = ViewIds.layout_mask;
      FlexboxLayout layoutMask = ViewBindings.findChildViewById(rootView, id);
      if (layoutMask == null) {
        break missingId;
      }

      id = ViewIds.tv_all_avg_pace;
      AppCompatTextView tvAllAvgPace = ViewBindings.findChildViewById(rootView, id);
      if (tvAllAvgPace == null) {
        break missingId;
      }

      id = ViewIds.tv_all_duration;
      AppCompatTextView tvAllDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvAllDuration == null) {
        break missingId;
      }

      id = ViewIds.tv_ascent;
      AppCompatTextView tvAscent = ViewBindings.findChildViewById(rootView, id);
      if (tvAscent == null) {
        break missingId;
      }

      id = ViewIds.tv_avg_pace;
      AppCompatTextView tvAvgPace = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgPace == null) {
        break missingId;
      }

      id = ViewIds.tv_distance;
      AppCompatTextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = ViewIds.tv_duration;
      AppCompatTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = ViewIds.tv_total_distance;
      AppCompatTextView tvTotalDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDistance == null) {
        break missingId;
      }

      // Reached only when every child was found; the root cast throws ClassCastException if the
      // layout's top view is not a LinearLayout.
      return new RunDetailBottomChartViewBinding((LinearLayout) rootView, chartView, layoutAll,
          layoutAxisTitle, layoutBackToDetail, layoutInfomation, layoutMask, tvAllAvgPace,
          tvAllDuration, tvAscent, tvAvgPace, tvDistance, tvDuration, tvTotalDistance);
    }
    // The message carries the full resource name, such as one ending in id/layout_mask, so a
    // mismatched layout file shows which required view it lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
