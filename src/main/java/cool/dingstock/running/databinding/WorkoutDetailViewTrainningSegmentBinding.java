/*
 * Binds the training segment section: a LinearLayout root whose nine required children are two
 * image views, three ConstraintLayouts, a LinearLayout header, a RecyclerView and two text views.
 * inflate creates the view tree and passes it to bind, which resolves every child by ID before
 * building the binding, so no field of a returned instance is null. Callers reach the outer layout
 * through getRoot and each child through its final field; the binding holds no other state.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class WorkoutDetailViewTrainningSegmentBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ConstraintLayout chartView;

  public final LinearLayout flexTopHeader;

  public final AppCompatImageView iconPaceTitle;

  public final AppCompatImageView ivExpand;

  public final ConstraintLayout layoutChartZone;

  public final ConstraintLayout layoutTitleZone;

  /**
   * RecyclerView found by rv_segment; the binding only locates it and sets no adapter or layout
   * manager on it.
   */
  public final RecyclerView rvSegment;

  public final TextView textView8;

  public final TextView tvTitle;

  private WorkoutDetailViewTrainningSegmentBinding(LinearLayout rootView,
      ConstraintLayout chartView, LinearLayout flexTopHeader, AppCompatImageView iconPaceTitle,
      AppCompatImageView ivExpand, ConstraintLayout layoutChartZone,
      ConstraintLayout layoutTitleZone, RecyclerView rvSegment, TextView textView8,
      TextView tvTitle) {
    this.rootView = rootView;
    this.chartView = chartView;
    this.flexTopHeader = flexTopHeader;
    this.iconPaceTitle = iconPaceTitle;
    this.ivExpand = ivExpand;
    this.layoutChartZone = layoutChartZone;
    this.layoutTitleZone = layoutTitleZone;
    this.rvSegment = rvSegment;
    this.textView8 = textView8;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static WorkoutDetailViewTrainningSegmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false in the inflate call; attachment happens through addView, so
   * attachToParent true needs a non-null parent.
   */
  public static WorkoutDetailViewTrainningSegmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.workout_detail_view_trainning_segment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks children up in the order chart_view, flex_top_header, icon_pace_title, iv_expand,
   * layout_chart_zone, layout_title_zone, rv_segment, textView8, tv_title. The first null records
   * its ID and breaks out, so later IDs are not searched; e.g. a missing iv_expand is reported
   * even if tv_title is missing too.
   */
  public static WorkoutDetailViewTrainningSegmentBinding bind(View rootView) {
    int id;
    missingId: {
      ConstraintLayout chartView = ViewBindings.findChildViewById(rootView, ViewIds.chart_view);
      if (chartView == null) {
        id = ViewIds.chart_view;
        break missingId;
      }
      LinearLayout flexTopHeader = ViewBindings.findChildViewById(rootView, ViewIds.flex_top_header);
      if (flexTopHeader == null) {
        id = ViewIds.flex_top_header;
        break missingId;
      }
      AppCompatImageView iconPaceTitle =
          ViewBindings.findChildViewById(rootView, ViewIds.icon_pace_title);
      if (iconPaceTitle == null) {
        id = ViewIds.icon_pace_title;
        break missingId;
      }
      AppCompatImageView ivExpand = ViewBindings.findChildViewById(rootView, ViewIds.iv_expand);
      if (ivExpand == null) {
        id = ViewIds.iv_expand;
        break missingId;
      }
      ConstraintLayout layoutChartZone =
          ViewBindings.findChildViewById(rootView, ViewIds.layout_chart_zone);
      if (layoutChartZone == null) {
        id = ViewIds.layout_chart_zone;
        break missingId;
      }
      ConstraintLayout layoutTitleZone =
          ViewBindings.findChildViewById(rootView, ViewIds.layout_title_zone);
      if (layoutTitleZone == null) {
        id = ViewIds.layout_title_zone;
        break missingId;
      }
      RecyclerView rvSegment = ViewBindings.findChildViewById(rootView, ViewIds.rv_segment);
      if (rvSegment == null) {
        id = ViewIds.rv_segment;
        break missingId;
      }
      TextView textView8 = ViewBindings.findChildViewById(rootView, ViewIds.textView8);
      if (textView8 == null) {
        id = ViewIds.textView8;
        break missingId;
      }
      TextView tvTitle = ViewBindings.findChildViewById(rootView, ViewIds.tv_title);
      if (tvTitle == null) {
        id = ViewIds.tv_title;
        break missingId;
      }
      // The root must be a LinearLayout; any other root type throws ClassCastException rather than
      // the missing-view error.
      return new WorkoutDetailViewTrainningSegmentBinding((LinearLayout) rootView, chartView,
          flexTopHeader, iconPaceTitle, ivExpand, layoutChartZone, layoutTitleZone, rvSegment,
          textView8, tvTitle);
    }
    // getResourceName turns the stored numeric ID into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
