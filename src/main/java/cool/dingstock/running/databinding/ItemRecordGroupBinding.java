/*
 * Wraps one inflated record-group row whose root is a LinearLayout and exposes its eleven required
 * child views, plus the root a second time, as final fields. An instance comes either from
 * inflate, which inflates the row layout and passes the result to bind, or from bind called
 * directly on an existing view. bind resolves every child before the private constructor runs, so
 * each field of a returned instance is non-null. A missing child stops the lookup with a
 * NullPointerException that names the first absent ID.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cool.dingstock.running.ui.record.view.DrcTextView;
import cool.dingstock.running.ui.view.heatmap.HeatmapView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class ItemRecordGroupBinding implements ViewBinding {
  /**
   * Backing value for getRoot. bind passes the same view here and to the public rootView field, so
   * both refer to one object.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final View divider;

  @NonNull
  public final HeatmapView heatMapView;

  @NonNull
  public final View ivDot;

  @NonNull
  public final AppCompatImageView ivExpand;

  @NonNull
  public final ConstraintLayout layoutParent;

  /**
   * Public handle on the root LinearLayout. It is cast from the view given to bind, not found
   * among the children.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvChild;

  @NonNull
  public final AppCompatTextView textDate;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final DrcTextView tvDistance;

  @NonNull
  public final AppCompatTextView tvMonthDate;

  @NonNull
  public final TextView tvTime;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so none of these
   * arguments arrive null.
   */
  private ItemRecordGroupBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull HeatmapView heatMapView, @NonNull View ivDot, @NonNull AppCompatImageView ivExpand,
      @NonNull ConstraintLayout layoutParent, @NonNull LinearLayout rootView2,
      @NonNull RecyclerView rvChild, @NonNull AppCompatTextView textDate, @NonNull TextView tvCount,
      @NonNull DrcTextView tvDistance, @NonNull AppCompatTextView tvMonthDate,
      @NonNull TextView tvTime) {
    this.rootView_ = rootView;
    this.divider = divider;
    this.heatMapView = heatMapView;
    this.ivDot = ivDot;
    this.ivExpand = ivExpand;
    this.layoutParent = layoutParent;
    this.rootView = rootView2;
    this.rvChild = rvChild;
    this.textDate = textDate;
    this.tvCount = tvCount;
    this.tvDistance = tvDistance;
    this.tvMonthDate = tvMonthDate;
    this.tvTime = tvTime;
  }

  /**
   * Returns the LinearLayout that bind received, which satisfies ViewBinding.getRoot.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  /**
   * With no parent, the inflated root gets no layout params from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static ItemRecordGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecordGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params from the
    // parent while leaving attachment to the explicit addView. When attachToParent is true, parent
    // must be non-null because addView is called on it directly.
    View root = inflater.inflate(LayoutRes.item_record_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so the returned object wraps the same root the parent now
    // holds.
    return bind(root);
  }

  @NonNull
  public static ItemRecordGroupBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so when a break leaves the labelled block it still holds
    // the ID that was not found. The code after the block turns that ID into the error message.
    int id;
    // Lookups run in a fixed order and stop at the first miss. For example, if divider is found
    // but heat_map_view is not, id equals ViewIds.heat_map_view at the break and the exception
    // names only that ID, even if later views are also absent.
    missingId: {
      id = ViewIds.divider;
      // ViewBindings.findChildViewById searches below the root rather than the root itself, and
      // returns null when nothing matches.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.heat_map_view;
      // If a view with this ID exists but has a different type, this cast throws
      // ClassCastException instead of the missing-view exception.
      HeatmapView heatMapView = (HeatmapView) ViewBindings.findChildViewById(rootView, id);
      if (heatMapView == null) {
        break missingId;
      }

      id = ViewIds.iv_dot;
      View ivDot = ViewBindings.findChildViewById(rootView, id);
      if (ivDot == null) {
        break missingId;
      }

      id = ViewIds.iv_expand;
      AppCompatImageView ivExpand = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      id = ViewIds.layout_parent;
      ConstraintLayout layoutParent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutParent == null) {
        break missingId;
      }

      // The root needs no lookup. This cast throws ClassCastException if the view passed in is not
      // a LinearLayout.
      LinearLayout rootView2 = (LinearLayout) rootView;

      id = ViewIds.rv_child;
      RecyclerView rvChild = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvChild == null) {
        break missingId;
      }

      id = ViewIds.text_date;
      AppCompatTextView textDate = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = ViewIds.tv_count;
      TextView tvCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = ViewIds.tv_distance;
      DrcTextView tvDistance = (DrcTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = ViewIds.tv_month_date;
      AppCompatTextView tvMonthDate = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMonthDate == null) {
        break missingId;
      }

      id = ViewIds.tv_time;
      TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemRecordGroupBinding((LinearLayout) rootView, divider, heatMapView, ivDot,
          ivExpand, layoutParent, rootView2, rvChild, textDate, tvCount, tvDistance, tvMonthDate,
          tvTime);
    }
    // Reached only through a break, that is, when a required child was absent. getResourceName
    // turns the integer ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
