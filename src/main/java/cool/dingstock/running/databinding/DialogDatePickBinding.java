/*
 * Binds the dialog_date_pick layout to a divider, two WheelView fields, a save label and a title.
 * inflate turns the layout resource into a view tree and delegates to bind. bind resolves each
 * child by id and fails fast with the resource name of the first absent one. The result keeps only
 * final references to views in that tree.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cool.dingstock.running.ui.view.wheel.WheelView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class DialogDatePickBinding implements ViewBinding {
  /**
   * Returned by getRoot and cast from the bound view, so the layout's root must be a LinearLayout.
   */
  private final LinearLayout rootView;

  public final View divider;

  public final WheelView loopView;

  public final WheelView loopYear;

  public final TextView tvSave;

  public final TextView tvTitle;

  private DialogDatePickBinding(LinearLayout rootView, View divider,
      WheelView loopView, WheelView loopYear, TextView tvSave,
      TextView tvTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.loopView = loopView;
    this.loopYear = loopYear;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogDatePickBinding inflate(LayoutInflater inflater) {
    // No parent is given, so the returned root has no container layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  public static DialogDatePickBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout params; it is never attached here, so addView
    // below adds the view exactly once.
    View root = inflater.inflate(LayoutRes.dialog_date_pick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogDatePickBinding bind(View rootView) {
    // Looks up each required child; on the first one missing, reports its resource name.
    int id;
    // After a break, id holds the id last searched; for example, a layout with no loop_year
    // reports that name even though divider and loop_view were found.
    missingId: {
      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.loop_view;
      // loop_view and loop_year are both cast to WheelView; another class under either id throws
      // ClassCastException.
      WheelView loopView = (WheelView) ViewBindings.findChildViewById(rootView, id);
      if (loopView == null) {
        break missingId;
      }

      id = ViewIds.loop_year;
      WheelView loopYear = (WheelView) ViewBindings.findChildViewById(rootView, id);
      if (loopYear == null) {
        break missingId;
      }

      id = ViewIds.tv_save;
      TextView tvSave = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only when all five lookups succeeded.
      return new DialogDatePickBinding((LinearLayout) rootView, divider, loopView, loopYear, tvSave,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the numeric id into its full resource name for the error message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
