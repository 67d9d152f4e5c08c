/*
 * Binds the upgrade marker layout: inflate builds the frame-rooted tree, and bind resolves the
 * guideline and three text children and returns one object that holds them. The root frame is
 * exposed twice, through getRoot and as layoutIndicator, so both refer to the same view. A missing
 * child stops binding with a NullPointerException that names the ID.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class ViewWorkoutDetailUpgradeMarkerBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final Guideline guideline2;

  public final FrameLayout layoutIndicator;

  public final TextView tvDate;

  public final TextView tvPaceTitle;

  public final TextView tvValue;

  private ViewWorkoutDetailUpgradeMarkerBinding(FrameLayout rootView, Guideline guideline2,
      FrameLayout layoutIndicator, TextView tvDate, TextView tvPaceTitle, TextView tvValue) {
    this.rootView = rootView;
    this.guideline2 = guideline2;
    this.layoutIndicator = layoutIndicator;
    this.tvDate = tvDate;
    this.tvPaceTitle = tvPaceTitle;
    this.tvValue = tvValue;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ViewWorkoutDetailUpgradeMarkerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since the view is added by hand after
   * inflation.
   */
  public static ViewWorkoutDetailUpgradeMarkerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.view_workout_detail_upgrade_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks children in a fixed order (guideline, date, pace title, value) and stops at the first
   * absent one; e.g. if both tv_date and tv_value are absent, only tv_date is reported. The root
   * must be a FrameLayout or the cast throws ClassCastException.
   */
  public static ViewWorkoutDetailUpgradeMarkerBinding bind(View rootView) {
    int id;
    missingId: {
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, ViewIds.guideline2);
      if (guideline2 == null) {
        id = ViewIds.guideline2;
        break missingId;
      }
      // The root view itself is the indicator layout
      FrameLayout layoutIndicator = (FrameLayout) rootView;
      TextView tvDate = ViewBindings.findChildViewById(rootView, ViewIds.tv_date);
      if (tvDate == null) {
        id = ViewIds.tv_date;
        break missingId;
      }
      TextView tvPaceTitle = ViewBindings.findChildViewById(rootView, ViewIds.tv_pace_title);
      if (tvPaceTitle == null) {
        id = ViewIds.tv_pace_title;
        break missingId;
      }
      TextView tvValue = ViewBindings.findChildViewById(rootView, ViewIds.tv_value);
      if (tvValue == null) {
        id = ViewIds.tv_value;
        break missingId;
      }
      return new ViewWorkoutDetailUpgradeMarkerBinding((FrameLayout) rootView, guideline2,
          layoutIndicator, tvDate, tvPaceTitle, tvValue);
    }
    // Reached only by breaking out of the labeled block, with id holding the first missing ID; its
    // resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
