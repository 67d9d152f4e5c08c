/*
 * Binds the heart rate setting screen, resolving fourteen child views under a LinearLayout root.
 * These are the app bar, a guideline, four layout containers, a WheelView paired with a TextView,
 * a list and five text views. inflate loads the layout and always passes its root to bind, and
 * bind may also be called on a root inflated elsewhere. Lookups run in a fixed order, and the
 * first missing ID aborts the whole bind with an exception naming it. A returned binding therefore
 * never holds a null view.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import cool.dingstock.running.ui.view.AppBarView;
import cool.dingstock.running.ui.view.wheel.WheelView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class ActivityHeartrateSettingBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppBarView appBar;

  /**
   * Guideline is a ConstraintLayout helper view. It must still be present under guideline13,
   * because bind treats every field as required.
   */
  public final Guideline guideline13;

  public final LinearLayout layoutHrType;

  public final ConstraintLayout layoutPaceLoop;

  public final ConstraintLayout layoutStandard;

  public final ConstraintLayout layoutValue;

  /**
   * loopPaceMin is a WheelView while loopPaceSec is a plain TextView. The types must match the
   * layout, or the lookup's implicit cast throws.
   */
  public final WheelView loopPaceMin;

  public final TextView loopPaceSec;

  public final RecyclerView rvList;

  public final TextView tvLactic;

  public final TextView tvMhr;

  public final TextView tvRhr;

  public final TextView tvTypeTitle;

  public final TextView tvValue;

  /**
   * Private: only bind calls it, and only after all fourteen lookups succeed, so every field is
   * non-null.
   */
  private ActivityHeartrateSettingBinding(LinearLayout rootView, AppBarView appBar,
      Guideline guideline13, LinearLayout layoutHrType, ConstraintLayout layoutPaceLoop,
      ConstraintLayout layoutStandard, ConstraintLayout layoutValue, WheelView loopPaceMin,
      TextView loopPaceSec, RecyclerView rvList, TextView tvLactic, TextView tvMhr, TextView tvRhr,
      TextView tvTypeTitle, TextView tvValue) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.guideline13 = guideline13;
    this.layoutHrType = layoutHrType;
    this.layoutPaceLoop = layoutPaceLoop;
    this.layoutStandard = layoutStandard;
    this.layoutValue = layoutValue;
    this.loopPaceMin = loopPaceMin;
    this.loopPaceSec = loopPaceSec;
    this.rvList = rvList;
    this.tvLactic = tvLactic;
    this.tvMhr = tvMhr;
    this.tvRhr = tvRhr;
    this.tvTypeTitle = tvTypeTitle;
    this.tvValue = tvValue;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Single-argument form: no parent and no attach, leaving placement of getRoot() to the caller.
   */
  public static ActivityHeartrateSettingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityHeartrateSettingBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflater attach is forced false so it returns the layout root. The addView below does the
    // attaching, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutRes.activity_heartrate_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityHeartrateSettingBinding bind(View rootView) {
    int id;
    // id is set before every lookup, and a null result breaks out of the block with id still
    // naming that view. For example, if tv_mhr is absent, the ten lookups before it succeed.
    // tv_rhr and the rest are never searched, and the exception names tv_mhr.
    missingId: {
      id = ViewIds.app_bar;
      AppBarView appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = ViewIds.guideline13;
      Guideline guideline13 = ViewBindings.findChildViewById(rootView, id);
      if (guideline13 == null) {
        break missingId;
      }

      id = ViewIds.layout_hr_type;
      LinearLayout layoutHrType = ViewBindings.findChildViewById(rootView, id);
      if (layoutHrType == null) {
        break missingId;
      }

      id = ViewIds.layout_pace_loop;
      ConstraintLayout layoutPaceLoop = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaceLoop == null) {
        break missingId;
      }

      id = ViewIds.layout_standard;
      ConstraintLayout layoutStandard = ViewBindings.findChildViewById(rootView, id);
      if (layoutStandard == null) {
        break missingId;
      }

      id = ViewIds.layout_value;
      ConstraintLayout layoutValue = ViewBindings.findChildViewById(rootView, id);
      if (layoutValue == null) {
        break missingId;
      }

      id = ViewIds.loop_pace_min;
      WheelView loopPaceMin = ViewBindings.findChildViewById(rootView, id);
      if (loopPaceMin == null) {
        break missingId;
      }

      id = ViewIds.loop_pace_sec;
      TextView loopPaceSec = ViewBindings.findChildViewById(rootView, id);
      if (loopPaceSec == null) {
        break missingId;
      }

      id = ViewIds.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = ViewIds.tv_lactic;
      TextView tvLactic = ViewBindings.findChildViewById(rootView, id);
      if (tvLactic == null) {
        break missingId;
      }

      id = ViewIds.tv_mhr;
      TextView tvMhr = ViewBindings.findChildViewById(rootView, id);
      if (tvMhr == null) {
        break missingId;
      }

      id = ViewIds.tv_rhr;
      TextView tvRhr = ViewBindings.findChildViewById(rootView, id);
      if (tvRhr == null) {
        break missingId;
      }

      id = ViewIds.tv_type_title;
      TextView tvTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // Reached only when no lookup broke out; the root cast requires a LinearLayout.
      return new ActivityHeartrateSettingBinding((LinearLayout) rootView, appBar, guideline13,
          layoutHrType, layoutPaceLoop, layoutStandard, layoutValue, loopPaceMin, loopPaceSec,
          rvList, tvLactic, tvMhr, tvRhr, tvTypeTitle, tvValue);
    }
    // getResourceName turns the failing numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
