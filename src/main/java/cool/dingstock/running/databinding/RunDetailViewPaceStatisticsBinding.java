/*
 * Binds the run_detail_view_pace_statistics layout into one object with a typed field for each of
 * its sixteen required children beneath a ChartContainerLayout root. These are a DcLineChart, a
 * Guideline, three image views, two LinearLayouts, a FrameLayout, a ConstraintLayout, a
 * PaceZoneSectionView and six TextViews. inflate creates the tree and hands its root to bind,
 * which resolves every child by id before calling the private constructor. As a result, an
 * instance never has a null field. Several ids also appear in the pace segment and line chart
 * bindings, but each binding searches only beneath its own root, so the lookups do not interfere.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.running.ui.view.chart.DcLineChart;
import cool.dingstock.running.ui.workout.view.pace.PaceZoneSectionView;
import cool.dingstock.running.widget.chart.ChartContainerLayout;

import app.resources.LayoutRes;
import app.resources.ViewIds;

public final class RunDetailViewPaceStatisticsBinding implements ViewBinding {
  @NonNull
  private final ChartContainerLayout rootView;

  @NonNull
  public final DcLineChart chartPaceLine;

  /**
   * A ConstraintLayout Guideline draws nothing and only positions other views. It is still a
   * required lookup, so taking it out of the layout makes bind throw.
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
  public final LinearLayout layoutAvgZone;

  @NonNull
  public final LinearLayout layoutChartParent;

  @NonNull
  public final FrameLayout layoutHighlight;

  @NonNull
  public final ConstraintLayout layoutTitle;

  @NonNull
  public final PaceZoneSectionView paceZoneView;

  @NonNull
  public final TextView tvAvgPace;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvPaceTitle;

  @NonNull
  public final TextView tvSegment;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  /**
   * Fills all sixteen fields once; bind has already ensured none of the arguments is null.
   */
  private RunDetailViewPaceStatisticsBinding(@NonNull ChartContainerLayout rootView,
      @NonNull DcLineChart chartPaceLine, @NonNull Guideline guideline2,
      @NonNull AppCompatImageView iconPaceTitle, @NonNull AppCompatImageView ivExpand,
      @NonNull AppCompatImageView ivPace, @NonNull LinearLayout layoutAvgZone,
      @NonNull LinearLayout layoutChartParent, @NonNull FrameLayout layoutHighlight,
      @NonNull ConstraintLayout layoutTitle, @NonNull PaceZoneSectionView paceZoneView,
      @NonNull TextView tvAvgPace, @NonNull TextView tvDate, @NonNull TextView tvPaceTitle,
      @NonNull TextView tvSegment, @NonNull TextView tvTitle, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.chartPaceLine = chartPaceLine;
    this.guideline2 = guideline2;
    this.iconPaceTitle = iconPaceTitle;
    this.ivExpand = ivExpand;
    this.ivPace = ivPace;
    this.layoutAvgZone = layoutAvgZone;
    this.layoutChartParent = layoutChartParent;
    this.layoutHighlight = layoutHighlight;
    this.layoutTitle = layoutTitle;
    this.paceZoneView = paceZoneView;
    this.tvAvgPace = tvAvgPace;
    this.tvDate = tvDate;
    this.tvPaceTitle = tvPaceTitle;
    this.tvSegment = tvSegment;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ChartContainerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RunDetailViewPaceStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attach, so the root carries no container LayoutParams
    // until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RunDetailViewPaceStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so that the returned view is the new root that bind expects and
    // not the parent. The parent still shapes the LayoutParams.
    View root = inflater.inflate(LayoutRes.run_detail_view_pace_statistics, parent, false);
    // When attachToParent is true, parent must not be null; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RunDetailViewPaceStatisticsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the exception below.
    int id;
    // The labeled block lets any failed lookup jump past the constructor straight to the error
    // path, while id keeps the value of the lookup that failed.
    missingId: {
      id = ViewIds.chart_pace_line;
      DcLineChart chartPaceLine = ViewBindings.findChildViewById(rootView, id);
      if (chartPaceLine == null) {
        break missingId;
      }

      id = ViewIds.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      // icon_pace_title, iv_expand and tv_title are also looked up by
      // RunDetailViewPaceSegmentBinding. Each search covers only this rootView's descendants, so
      // the shared ids resolve to different views in each layout.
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

      id = ViewIds.layout_avg_zone;
      LinearLayout layoutAvgZone = ViewBindings.findChildViewById(rootView, id);
      if (layoutAvgZone == null) {
        break missingId;
      }

      id = ViewIds.layout_chart_parent;
      LinearLayout layoutChartParent = ViewBindings.findChildViewById(rootView, id);
      if (layoutChartParent == null) {
        break missingId;
      }

      id = ViewIds.layout_highlight;
      FrameLayout layoutHighlight = ViewBindings.findChildViewById(rootView, id);
      if (layoutHighlight == null) {
        break missingId;
      }

      id = ViewIds.layout_title;
      ConstraintLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = ViewIds.pace_zone_view;
      PaceZoneSectionView paceZoneView = ViewBindings.findChildViewById(rootView, id);
      if (paceZoneView == null) {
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

      id = ViewIds.tv_segment;
      TextView tvSegment = ViewBindings.findChildViewById(rootView, id);
      if (tvSegment == null) {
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

      // The cast to ChartContainerLayout happens after all sixteen lookups. A root of another
      // class throws ClassCastException here, not the missing-view exception.
      return new RunDetailViewPaceStatisticsBinding((ChartContainerLayout) rootView, chartPaceLine,
          guideline2, iconPaceTitle, ivExpand, ivPace, layoutAvgZone, layoutChartParent,
          layoutHighlight, layoutTitle, paceZoneView, tvAvgPace, tvDate, tvPaceTitle, tvSegment,
          tvTitle, tvValue);
    }
    // id names the lookup that broke out. For example, if layout_highlight is absent, seven
    // lookups pass and the message reports layout_highlight.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
