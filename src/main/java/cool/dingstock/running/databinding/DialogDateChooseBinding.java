/*
 * Binds the dialog_date_choose layout, whose root is a ConstraintLayout, to ten typed child views.
 * The inflate overloads create the tree and forward its root to bind. bind looks up the children
 * by id in a fixed order and stops at the first absent one. The binding stores references only, so
 * any code that changes these views acts on the inflated tree itself. Fields are final and set
 * once in the private constructor.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class DialogDateChooseBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; the other ten fields are its descendants, found by id when bind
   * runs.
   */
  private final ConstraintLayout rootView;

  public final LinearLayout linearLayout;

  public final LinearLayout llEndDateAndTime;

  public final Switch switchAllDay;

  public final Switch switchEndDate;

  public final TextView textView7;

  public final TextView tvEndDate;

  public final TextView tvEndTime;

  public final TextView tvNoEnd;

  public final TextView tvStartDate;

  public final TextView tvStartTime;

  private DialogDateChooseBinding(ConstraintLayout rootView,
      LinearLayout linearLayout, LinearLayout llEndDateAndTime,
      Switch switchAllDay, Switch switchEndDate, TextView textView7,
      TextView tvEndDate, TextView tvEndTime, TextView tvNoEnd,
      TextView tvStartDate, TextView tvStartTime) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.llEndDateAndTime = llEndDateAndTime;
    this.switchAllDay = switchAllDay;
    this.switchEndDate = switchEndDate;
    this.textView7 = textView7;
    this.tvEndDate = tvEndDate;
    this.tvEndTime = tvEndTime;
    this.tvNoEnd = tvNoEnd;
    this.tvStartDate = tvStartDate;
    this.tvStartTime = tvStartTime;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogDateChooseBinding inflate(LayoutInflater inflater) {
    // Equivalent to inflating with no container: the root gets no parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  public static DialogDateChooseBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the inflater returns the layout root itself, which
    // bind needs, rather than the parent.
    View root = inflater.inflate(LayoutRes.dialog_date_choose, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogDateChooseBinding bind(View rootView) {
    // Looks up each required child; on the first one missing, reports its resource name.
    int id;
    // The labelled block lets every failed check share one exit; id is overwritten before each
    // lookup, so after a break it holds the id of the view that was not found.
    missingId: {
      id = ViewIds.linearLayout;
      LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = ViewIds.ll_end_date_and_time;
      LinearLayout llEndDateAndTime = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llEndDateAndTime == null) {
        break missingId;
      }

      // The casts here and below assume the layout's types; a view with this id but a different
      // class throws ClassCastException instead of the missing-view error.
      id = ViewIds.switch_all_day;
      Switch switchAllDay = (Switch) ViewBindings.findChildViewById(rootView, id);
      if (switchAllDay == null) {
        break missingId;
      }

      id = ViewIds.switch_end_date;
      Switch switchEndDate = (Switch) ViewBindings.findChildViewById(rootView, id);
      if (switchEndDate == null) {
        break missingId;
      }

      // The field name matches the id textView7 in the layout, and the lookup is required like
      // every other one.
      id = ViewIds.textView7;
      TextView textView7 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = ViewIds.tv_end_date;
      TextView tvEndDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = ViewIds.tv_end_time;
      TextView tvEndTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = ViewIds.tv_no_end;
      TextView tvNoEnd = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNoEnd == null) {
        break missingId;
      }

      id = ViewIds.tv_start_date;
      TextView tvStartDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = ViewIds.tv_start_time;
      TextView tvStartTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      // The ten children are passed in lookup order, so the constructor's parameter list must stay
      // aligned with these arguments.
      return new DialogDateChooseBinding((ConstraintLayout) rootView, linearLayout,
          llEndDateAndTime, switchAllDay, switchEndDate, textView7, tvEndDate, tvEndTime, tvNoEnd,
          tvStartDate, tvStartTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only reached after a break, so id always names a view that was searched for and not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
