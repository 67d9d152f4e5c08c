/*
 * Holds typed references to the fourteen required children of the train_view_edit_target layout
 * and its LinearLayout root. inflate always inflates without attaching, optionally adds the root
 * to a parent, and then calls bind. bind fetches each child by id in declaration order and stops
 * at the first missing one, throwing a NullPointerException with that id's resource name. The
 * private constructor only stores what bind found.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import cool.dingstock.running.ui.view.wheel.WheelView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class TrainViewEditTargetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The binding only holds this edit text; this class neither reads its text nor listens to it.
   */
  @NonNull
  public final AppCompatEditText edtDistance;

  @NonNull
  public final LinearLayout layoutDistanceValue;

  @NonNull
  public final LinearLayout layoutHrType;

  @NonNull
  public final FrameLayout layoutLoop;

  @NonNull
  public final ConstraintLayout layoutStandard;

  /**
   * Typed as FrameLayout in this binding. The id layout_value is resolved within this layout, so
   * its type here is set by this layout alone.
   */
  @NonNull
  public final FrameLayout layoutValue;

  @NonNull
  public final TextView tvTimeValue;

  @NonNull
  public final TextView tvTypeDate;

  @NonNull
  public final TextView tvTypeDistance;

  @NonNull
  public final TextView tvTypeTitle;

  @NonNull
  public final LinearLayout viewLoopDuration;

  /**
   * The three wheels are looked up last, hour before minute before second.
   */
  @NonNull
  public final WheelView wheelHour;

  @NonNull
  public final WheelView wheelMinute;

  @NonNull
  public final WheelView wheelSecond;

  private TrainViewEditTargetBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText edtDistance, @NonNull LinearLayout layoutDistanceValue,
      @NonNull LinearLayout layoutHrType, @NonNull FrameLayout layoutLoop,
      @NonNull ConstraintLayout layoutStandard, @NonNull FrameLayout layoutValue,
      @NonNull TextView tvTimeValue, @NonNull TextView tvTypeDate, @NonNull TextView tvTypeDistance,
      @NonNull TextView tvTypeTitle, @NonNull LinearLayout viewLoopDuration,
      @NonNull WheelView wheelHour, @NonNull WheelView wheelMinute,
      @NonNull WheelView wheelSecond) {
    this.rootView = rootView;
    this.edtDistance = edtDistance;
    this.layoutDistanceValue = layoutDistanceValue;
    this.layoutHrType = layoutHrType;
    this.layoutLoop = layoutLoop;
    this.layoutStandard = layoutStandard;
    this.layoutValue = layoutValue;
    this.tvTimeValue = tvTimeValue;
    this.tvTypeDate = tvTypeDate;
    this.tvTypeDistance = tvTypeDistance;
    this.tvTypeTitle = tvTypeTitle;
    this.viewLoopDuration = viewLoopDuration;
    this.wheelHour = wheelHour;
    this.wheelMinute = wheelMinute;
    this.wheelSecond = wheelSecond;
  }

  /**
   * Gives the root as a LinearLayout, the same object bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * id is updated before every lookup, so a break leaves it on the failing view. If both
   * edt_distance and wheel_second were absent, the message would name edt_distance, which is
   * searched first.
   */
  @NonNull
  public static TrainViewEditTargetBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error below.
    int id;
    // Leaving this block without returning means one required view was not found.
    missingId: {
      id = ViewIds.edt_distance;
      AppCompatEditText edtDistance = ViewBindings.findChildViewById(rootView, id);
      if (edtDistance == null) {
        break missingId;
      }

      id = ViewIds.layout_distance_value;
      LinearLayout layoutDistanceValue = ViewBindings.findChildViewById(rootView, id);
      if (layoutDistanceValue == null) {
        break missingId;
      }

      id = ViewIds.layout_hr_type;
      LinearLayout layoutHrType = ViewBindings.findChildViewById(rootView, id);
      if (layoutHrType == null) {
        break missingId;
      }

      id = ViewIds.layout_loop;
      FrameLayout layoutLoop = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoop == null) {
        break missingId;
      }

      id = ViewIds.layout_standard;
      ConstraintLayout layoutStandard = ViewBindings.findChildViewById(rootView, id);
      if (layoutStandard == null) {
        break missingId;
      }

      id = ViewIds.layout_value;
      FrameLayout layoutValue = ViewBindings.findChildViewById(rootView, id);
      if (layoutValue == null) {
        break missingId;
      }

      id = ViewIds.tv_time_value;
      TextView tvTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeValue == null) {
        break missingId;
      }

      id = ViewIds.tv_type_date;
      TextView tvTypeDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeDate == null) {
        break missingId;
      }

      id = ViewIds.tv_type_distance;
      TextView tvTypeDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeDistance == null) {
        break missingId;
      }

      id = ViewIds.tv_type_title;
      TextView tvTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeTitle == null) {
        break missingId;
      }

      id = ViewIds.view_loop_duration;
      LinearLayout viewLoopDuration = ViewBindings.findChildViewById(rootView, id);
      if (viewLoopDuration == null) {
        break missingId;
      }

      id = ViewIds.wheel_hour;
      WheelView wheelHour = ViewBindings.findChildViewById(rootView, id);
      if (wheelHour == null) {
        break missingId;
      }

      id = ViewIds.wheel_minute;
      WheelView wheelMinute = ViewBindings.findChildViewById(rootView, id);
      if (wheelMinute == null) {
        break missingId;
      }

      id = ViewIds.wheel_second;
      WheelView wheelSecond = ViewBindings.findChildViewById(rootView, id);
      if (wheelSecond == null) {
        break missingId;
      }

      // The cast demands a LinearLayout root and throws a ClassCastException otherwise, even when
      // every child was found.
      return new TrainViewEditTargetBinding((LinearLayout) rootView, edtDistance,
          layoutDistanceValue, layoutHrType, layoutLoop, layoutStandard, layoutValue, tvTimeValue,
          tvTypeDate, tvTypeDistance, tvTypeTitle, viewLoopDuration, wheelHour, wheelMinute,
          wheelSecond);
    }
    // getResourceName turns the int id into its full resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TrainViewEditTargetBinding inflate(@NonNull LayoutInflater inflater) {
    // A convenience overload that inflates without a parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainViewEditTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root itself. A parent, if
    // given, still shapes the root's layout params.
    View root = inflater.inflate(LayoutRes.train_view_edit_target, parent, false);
    // With a true flag, parent must be non-null, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
