/*
 * Binds the dialog_filter_competition layout to a WheelView and three TextViews. The two inflate
 * overloads create the view tree and pass its root to bind. bind finds each required child by id
 * and builds the binding through the private constructor. The binding only holds these references.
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

public final class DialogFilterCompetitionBinding implements ViewBinding {
  /**
   * Root view returned by getRoot; loopYear, tvClear, tvConfirm and tvTitle are found beneath it.
   */
  private final LinearLayout rootView;

  public final WheelView loopYear;

  public final TextView tvClear;

  public final TextView tvConfirm;

  public final TextView tvTitle;

  private DialogFilterCompetitionBinding(LinearLayout rootView,
      WheelView loopYear, TextView tvClear, TextView tvConfirm,
      TextView tvTitle) {
    this.rootView = rootView;
    this.loopYear = loopYear;
    this.tvClear = tvClear;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogFilterCompetitionBinding inflate(LayoutInflater inflater) {
    // Same as passing a null parent and false, so the returned root is detached and has no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  public static DialogFilterCompetitionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attaching is left to the explicit addView, which throws
    // NullPointerException if attachToParent is true with a null parent.
    View root = inflater.inflate(LayoutRes.dialog_filter_competition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogFilterCompetitionBinding bind(View rootView) {
    // Looks up each required child; on the first one missing, reports its resource name.
    int id;
    // Four lookups run in order; the first null breaks out with id still set to that view's id.
    missingId: {
      id = ViewIds.loop_year;
      WheelView loopYear = (WheelView) ViewBindings.findChildViewById(rootView, id);
      if (loopYear == null) {
        break missingId;
      }

      id = ViewIds.tv_clear;
      TextView tvClear = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = ViewIds.tv_confirm;
      TextView tvConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four children are found, so a wrong root
      // type fails here rather than earlier.
      return new DialogFilterCompetitionBinding((LinearLayout) rootView, loopYear, tvClear,
          tvConfirm, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception names the absent view's resource, for example tv_clear when only loop_year was
    // found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
