/*
 * Binds the workout edit layout to typed view references. inflate builds the view tree from the
 * layout resource and hands its root to bind, which looks up each required child by id and passes
 * them all to the private constructor. bind can also be called on a root inflated elsewhere, as
 * long as that root is a FrameLayout containing every listed id. All fields are final, so an
 * instance keeps the view objects found at bind time.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import cool.dingstock.running.ui.view.wheel.WheelView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class WorkoutViewLayoutEditBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the passed view to FrameLayout, so any other root type fails
   * with a ClassCastException before the constructor runs.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Guideline guideline13;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final FrameLayout layoutPaceLoop;

  @NonNull
  public final TextView tvBmp;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ConstraintLayout viewLoopDistance;

  @NonNull
  public final LinearLayout viewLoopDuration;

  /**
   * The four WheelView fields are custom views; if an id resolves to a different view class, the
   * assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final WheelView wheelDistance;

  @NonNull
  public final WheelView wheelHour;

  @NonNull
  public final WheelView wheelMinute;

  @NonNull
  public final WheelView wheelSecond;

  /**
   * Private so instances come only from bind, which has already checked every argument for null.
   */
  private WorkoutViewLayoutEditBinding(@NonNull FrameLayout rootView,
      @NonNull Guideline guideline13, @NonNull Guideline guideline4,
      @NonNull FrameLayout layoutPaceLoop, @NonNull TextView tvBmp, @NonNull TextView tvDesc,
      @NonNull TextView tvTitle, @NonNull ConstraintLayout viewLoopDistance,
      @NonNull LinearLayout viewLoopDuration, @NonNull WheelView wheelDistance,
      @NonNull WheelView wheelHour, @NonNull WheelView wheelMinute,
      @NonNull WheelView wheelSecond) {
    this.rootView = rootView;
    this.guideline13 = guideline13;
    this.guideline4 = guideline4;
    this.layoutPaceLoop = layoutPaceLoop;
    this.tvBmp = tvBmp;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.viewLoopDistance = viewLoopDistance;
    this.viewLoopDuration = viewLoopDuration;
    this.wheelDistance = wheelDistance;
    this.wheelHour = wheelHour;
    this.wheelMinute = wheelMinute;
    this.wheelSecond = wheelSecond;
  }

  /**
   * Narrows ViewBinding.getRoot to FrameLayout so callers can use the root without casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkoutViewLayoutEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkoutViewLayoutEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params for the root;
    // attaching is always done separately below, and when attachToParent is true parent must not
    // be null or addView throws.
    View root = inflater.inflate(LayoutRes.workout_view_layout_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Resolving the children right after inflation means a layout lacking a required id fails here
    // rather than at first use.
    return bind(root);
  }

  @NonNull
  public static WorkoutViewLayoutEditBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each lookup sets id first and leaves the labeled block on the first null, so the throw after
    // the block names exactly the missing view; for example, if both guidelines are found but
    // layout_pace_loop is not, id still holds ViewIds.layout_pace_loop and no later view is looked
    // up.
    missingId: {
      id = ViewIds.guideline13;
      Guideline guideline13 = ViewBindings.findChildViewById(rootView, id);
      if (guideline13 == null) {
        break missingId;
      }

      id = ViewIds.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = ViewIds.layout_pace_loop;
      FrameLayout layoutPaceLoop = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaceLoop == null) {
        break missingId;
      }

      id = ViewIds.tv_bmp;
      TextView tvBmp = ViewBindings.findChildViewById(rootView, id);
      if (tvBmp == null) {
        break missingId;
      }

      id = ViewIds.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.view_loop_distance;
      ConstraintLayout viewLoopDistance = ViewBindings.findChildViewById(rootView, id);
      if (viewLoopDistance == null) {
        break missingId;
      }

      id = ViewIds.view_loop_duration;
      LinearLayout viewLoopDuration = ViewBindings.findChildViewById(rootView, id);
      if (viewLoopDuration == null) {
        break missingId;
      }

      id = ViewIds.wheel_distance;
      WheelView wheelDistance = ViewBindings.findChildViewById(rootView, id);
      if (wheelDistance == null) {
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

      // Reached only when all twelve lookups succeeded.
      return new WorkoutViewLayoutEditBinding((FrameLayout) rootView, guideline13, guideline4,
          layoutPaceLoop, tvBmp, tvDesc, tvTitle, viewLoopDistance, viewLoopDuration, wheelDistance,
          wheelHour, wheelMinute, wheelSecond);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the
    // missing view instead of a raw number.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
