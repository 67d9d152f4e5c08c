/*
 * Holds typed references into the advance_item_view_run_group layout, whose root must be a
 * ConstraintLayout with seven required child views, including a HeatmapView and a DrcTextView.
 * inflate produces the tree and delegates to bind, which resolves the children in order and builds
 * the holder only when all seven exist. The root is stored twice: privately for getRoot and in the
 * public field rootView.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.running.ui.record.view.DrcTextView;
import cool.dingstock.running.ui.view.heatmap.HeatmapView;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class AdvanceItemViewRunGroupBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot; the public rootView field refers to the same object.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final HeatmapView heatMapView;

  @NonNull
  public final View ivDot;

  @NonNull
  public final AppCompatImageView ivExpand;

  /**
   * Public alias of the root. bind fills it from the cast root rather than from a lookup, so it is
   * the same view getRoot() returns and can never be the one reported missing.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView textDate;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final DrcTextView tvDistance;

  @NonNull
  public final TextView tvTime;

  private AdvanceItemViewRunGroupBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull HeatmapView heatMapView, @NonNull View ivDot,
      @NonNull AppCompatImageView ivExpand, @NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView textDate, @NonNull TextView tvCount,
      @NonNull DrcTextView tvDistance, @NonNull TextView tvTime) {
    this.rootLayout = rootLayout;
    this.heatMapView = heatMapView;
    this.ivDot = ivDot;
    this.ivExpand = ivExpand;
    this.rootView = rootView;
    this.textDate = textDate;
    this.tvCount = tvCount;
    this.tvDistance = tvDistance;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static AdvanceItemViewRunGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvanceItemViewRunGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.advance_item_view_run_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvanceItemViewRunGroupBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // The order is heat_map_view, iv_dot, iv_expand, then text_date through tv_time. For example,
    // if iv_dot is absent, the first lookup succeeds, id is left at iv_dot, and the later lookups
    // and the root cast are skipped.
    missingId: {
      id = ViewIds.heat_map_view;
      HeatmapView heatMapView = ViewBindings.findChildViewById(rootView, id);
      if (heatMapView == null) {
        break missingId;
      }

      id = ViewIds.iv_dot;
      View ivDot = ViewBindings.findChildViewById(rootView, id);
      if (ivDot == null) {
        break missingId;
      }

      id = ViewIds.iv_expand;
      AppCompatImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      // Inside bind, rootView is the parameter, so this local named rootLayout is what the
      // constructor stores in the public rootView field. A root that is not a ConstraintLayout
      // throws ClassCastException here.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = ViewIds.text_date;
      AppCompatTextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = ViewIds.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = ViewIds.tv_distance;
      DrcTextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = ViewIds.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The first argument becomes the private rootLayout field and the fifth, the local
      // rootLayout, becomes the public rootView field; both are the same cast root.
      return new AdvanceItemViewRunGroupBinding((ConstraintLayout) rootView, heatMapView, ivDot,
          ivExpand, rootLayout, textDate, tvCount, tvDistance, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
