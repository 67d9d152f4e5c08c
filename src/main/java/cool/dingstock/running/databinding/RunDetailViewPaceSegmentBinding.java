/*
 * Binds the run_detail_view_pace_segment layout into one object with a typed field for each of its
 * nine required children beneath a LinearLayout root: three ConstraintLayouts, a LinearLayout, two
 * image views, a RecyclerView and two TextViews. inflate builds the tree and passes its root to
 * bind. bind looks up each child by id and is the only caller of the private constructor, so any
 * instance it returns has all nine fields set. A failed lookup leaves bind before any object is
 * created.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutRes;
import app.resources.ViewIds;

public final class RunDetailViewPaceSegmentBinding implements ViewBinding {
  /**
   * Typed as the layout's root class, and returned by getRoot so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout chartView;

  @NonNull
  public final LinearLayout flexTopHeader;

  @NonNull
  public final AppCompatImageView iconPaceTitle;

  @NonNull
  public final AppCompatImageView ivExpand;

  @NonNull
  public final ConstraintLayout layoutChartZone;

  @NonNull
  public final ConstraintLayout layoutTitleZone;

  @NonNull
  public final RecyclerView rvSegment;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes the views as bind found them; each parameter has already passed bind's null check.
   */
  private RunDetailViewPaceSegmentBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout chartView, @NonNull LinearLayout flexTopHeader,
      @NonNull AppCompatImageView iconPaceTitle, @NonNull AppCompatImageView ivExpand,
      @NonNull ConstraintLayout layoutChartZone, @NonNull ConstraintLayout layoutTitleZone,
      @NonNull RecyclerView rvSegment, @NonNull TextView textView8, @NonNull TextView tvTitle) {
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
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RunDetailViewPaceSegmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach, so the root's layout_ attributes get no
    // LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RunDetailViewPaceSegmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false at this call so that inflate returns the new root and not the
    // parent. The parent is given only so that fitting LayoutParams are built.
    View root = inflater.inflate(LayoutRes.run_detail_view_pace_segment, parent, false);
    // Attaching requires a non-null parent; with null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RunDetailViewPaceSegmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the exception below.
    int id;
    missingId: {
      id = ViewIds.chart_view;
      ConstraintLayout chartView = ViewBindings.findChildViewById(rootView, id);
      if (chartView == null) {
        break missingId;
      }

      id = ViewIds.flex_top_header;
      LinearLayout flexTopHeader = ViewBindings.findChildViewById(rootView, id);
      if (flexTopHeader == null) {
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

      id = ViewIds.layout_chart_zone;
      ConstraintLayout layoutChartZone = ViewBindings.findChildViewById(rootView, id);
      if (layoutChartZone == null) {
        break missingId;
      }

      id = ViewIds.layout_title_zone;
      ConstraintLayout layoutTitleZone = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleZone == null) {
        break missingId;
      }

      id = ViewIds.rv_segment;
      RecyclerView rvSegment = ViewBindings.findChildViewById(rootView, id);
      if (rvSegment == null) {
        break missingId;
      }

      id = ViewIds.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast last, so a root of another class fails with ClassCastException only after
      // all nine children were found.
      return new RunDetailViewPaceSegmentBinding((LinearLayout) rootView, chartView, flexTopHeader,
          iconPaceTitle, ivExpand, layoutChartZone, layoutTitleZone, rvSegment, textView8, tvTitle);
    }
    // id still holds the lookup that broke out of the block. For example, if rv_segment is absent,
    // six lookups pass and the message names rv_segment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
