/*
 * Gives typed access to the views of the schedule week layout: a divider, an extra linear layout,
 * a repeat constraint layout and a title text view. An instance comes either from one of the
 * inflate overloads, which pass the new root on to bind, or from bind on a root that is already
 * inflated. bind looks up each required child in a fixed order and builds the instance only when
 * all four are found. If one is absent, the lookups stop and a NullPointerException names that
 * view's resource.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class ScheduleViewWeekBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final View divider;

  public final LinearLayout layoutExtra;

  public final ConstraintLayout layoutRepeat;

  public final TextView tvTitle;

  private ScheduleViewWeekBinding(ConstraintLayout rootView, View divider,
      LinearLayout layoutExtra, ConstraintLayout layoutRepeat,
      TextView tvTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.layoutExtra = layoutExtra;
    this.layoutRepeat = layoutRepeat;
    this.tvTitle = tvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ScheduleViewWeekBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ScheduleViewWeekBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater build the root's layout
    // params for that parent and still return the layout root rather than the parent. Attaching is
    // then done by hand. When attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(LayoutRes.schedule_view_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ScheduleViewWeekBinding bind(View rootView) {
    int id;
    // The labeled block is the single failure exit. Any break skips the constructor and falls
    // through to the throw, and id still holds the identifier that could not be found.
    missingId: {
      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.layout_extra;
      LinearLayout layoutExtra = ViewBindings.findChildViewById(rootView, id);
      if (layoutExtra == null) {
        break missingId;
      }

      id = ViewIds.layout_repeat;
      ConstraintLayout layoutRepeat = ViewBindings.findChildViewById(rootView, id);
      if (layoutRepeat == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. bind checks only the children, so
      // any other root type fails here with a ClassCastException.
      return new ScheduleViewWeekBinding((ConstraintLayout) rootView, divider, layoutExtra,
          layoutRepeat, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
