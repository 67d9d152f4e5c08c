/*
 * Holds typed references to the views of the train_view_edit_strength_type layout, whose root is a
 * LinearLayout. Both inflate overloads inflate that layout and pass its root to bind. bind looks
 * up eighteen required children by id in a fixed order. It then either builds the binding or
 * throws a NullPointerException naming the first id it could not find. The constructor is private,
 * so instances come only from bind, and every field is final, so a binding's references never
 * change after it is built.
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

import cool.dingstock.running.ui.training.create.dialog.edit.HeartInputView;
import cool.dingstock.running.ui.training.create.dialog.edit.PaceInputView;
import cool.dingstock.running.ui.view.wheel.WheelView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class TrainViewEditStrengthTypeBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is kept private and typed as LinearLayout, so callers get the concrete
   * root type without casting.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutRangeContent;

  @NonNull
  public final FrameLayout layoutStrengthRangeLoop;

  @NonNull
  public final FrameLayout layoutStrengthTypeLoop;

  @NonNull
  public final ConstraintLayout layoutValue;

  @NonNull
  public final LinearLayout layoutWheelType;

  @NonNull
  public final TextView tvStrengthName;

  @NonNull
  public final TextView tvStrengthRangeValue;

  @NonNull
  public final TextView tvStrengthTypeValue;

  @NonNull
  public final TextView tvTypeTitle;

  @NonNull
  public final TextView tvUnitLeft;

  @NonNull
  public final TextView tvUnitRight;

  /**
   * These are this app's own view classes. bind assigns the found view to these types, so a view
   * of another class under view_edit_heart or view_edit_pace fails there with a
   * ClassCastException.
   */
  @NonNull
  public final HeartInputView viewEditHeart;

  @NonNull
  public final PaceInputView viewEditPace;

  @NonNull
  public final LinearLayout viewLoopDuration;

  @NonNull
  public final TextView viewLoopDurationDivider;

  /**
   * wheelMax, wheelMin and wheelType are the last three views bind checks, in that order.
   */
  @NonNull
  public final WheelView wheelMax;

  @NonNull
  public final WheelView wheelMin;

  @NonNull
  public final WheelView wheelType;

  /**
   * Stores references without null checks, relying on bind to have rejected every null lookup
   * before calling it.
   */
  private TrainViewEditStrengthTypeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutRangeContent, @NonNull FrameLayout layoutStrengthRangeLoop,
      @NonNull FrameLayout layoutStrengthTypeLoop, @NonNull ConstraintLayout layoutValue,
      @NonNull LinearLayout layoutWheelType, @NonNull TextView tvStrengthName,
      @NonNull TextView tvStrengthRangeValue, @NonNull TextView tvStrengthTypeValue,
      @NonNull TextView tvTypeTitle, @NonNull TextView tvUnitLeft, @NonNull TextView tvUnitRight,
      @NonNull HeartInputView viewEditHeart, @NonNull PaceInputView viewEditPace,
      @NonNull LinearLayout viewLoopDuration, @NonNull TextView viewLoopDurationDivider,
      @NonNull WheelView wheelMax, @NonNull WheelView wheelMin, @NonNull WheelView wheelType) {
    this.rootView = rootView;
    this.layoutRangeContent = layoutRangeContent;
    this.layoutStrengthRangeLoop = layoutStrengthRangeLoop;
    this.layoutStrengthTypeLoop = layoutStrengthTypeLoop;
    this.layoutValue = layoutValue;
    this.layoutWheelType = layoutWheelType;
    this.tvStrengthName = tvStrengthName;
    this.tvStrengthRangeValue = tvStrengthRangeValue;
    this.tvStrengthTypeValue = tvStrengthTypeValue;
    this.tvTypeTitle = tvTypeTitle;
    this.tvUnitLeft = tvUnitLeft;
    this.tvUnitRight = tvUnitRight;
    this.viewEditHeart = viewEditHeart;
    this.viewEditPace = viewEditPace;
    this.viewLoopDuration = viewLoopDuration;
    this.viewLoopDurationDivider = viewLoopDurationDivider;
    this.wheelMax = wheelMax;
    this.wheelMin = wheelMin;
    this.wheelType = wheelType;
  }

  /**
   * Returns the LinearLayout handed to bind. When the binding came from inflate, that is the
   * freshly inflated layout root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Each lookup searches beneath rootView and assigns id before the search, so a null result
   * leaves id naming the missing view. Lookups run in field order. For example, with wheel_max and
   * wheel_min both absent, the error names wheel_max because it is checked first.
   */
  @NonNull
  public static TrainViewEditStrengthTypeBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error below.
    int id;
    // The block normally ends at its return. Control reaches the code after the block only through
    // a break, which means a required view was missing.
    missingId: {
      id = ViewIds.layout_range_content;
      LinearLayout layoutRangeContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutRangeContent == null) {
        break missingId;
      }

      id = ViewIds.layout_strength_range_loop;
      FrameLayout layoutStrengthRangeLoop = ViewBindings.findChildViewById(rootView, id);
      if (layoutStrengthRangeLoop == null) {
        break missingId;
      }

      id = ViewIds.layout_strength_type_loop;
      FrameLayout layoutStrengthTypeLoop = ViewBindings.findChildViewById(rootView, id);
      if (layoutStrengthTypeLoop == null) {
        break missingId;
      }

      id = ViewIds.layout_value;
      ConstraintLayout layoutValue = ViewBindings.findChildViewById(rootView, id);
      if (layoutValue == null) {
        break missingId;
      }

      id = ViewIds.layout_wheel_type;
      LinearLayout layoutWheelType = ViewBindings.findChildViewById(rootView, id);
      if (layoutWheelType == null) {
        break missingId;
      }

      id = ViewIds.tv_strength_name;
      TextView tvStrengthName = ViewBindings.findChildViewById(rootView, id);
      if (tvStrengthName == null) {
        break missingId;
      }

      id = ViewIds.tv_strength_range_value;
      TextView tvStrengthRangeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStrengthRangeValue == null) {
        break missingId;
      }

      id = ViewIds.tv_strength_type_value;
      TextView tvStrengthTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStrengthTypeValue == null) {
        break missingId;
      }

      id = ViewIds.tv_type_title;
      TextView tvTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_unit_left;
      TextView tvUnitLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitLeft == null) {
        break missingId;
      }

      id = ViewIds.tv_unit_right;
      TextView tvUnitRight = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitRight == null) {
        break missingId;
      }

      id = ViewIds.view_edit_heart;
      HeartInputView viewEditHeart = ViewBindings.findChildViewById(rootView, id);
      if (viewEditHeart == null) {
        break missingId;
      }

      id = ViewIds.view_edit_pace;
      PaceInputView viewEditPace = ViewBindings.findChildViewById(rootView, id);
      if (viewEditPace == null) {
        break missingId;
      }

      id = ViewIds.view_loop_duration;
      LinearLayout viewLoopDuration = ViewBindings.findChildViewById(rootView, id);
      if (viewLoopDuration == null) {
        break missingId;
      }

      id = ViewIds.view_loop_duration_divider;
      TextView viewLoopDurationDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewLoopDurationDivider == null) {
        break missingId;
      }

      id = ViewIds.wheel_max;
      WheelView wheelMax = ViewBindings.findChildViewById(rootView, id);
      if (wheelMax == null) {
        break missingId;
      }

      id = ViewIds.wheel_min;
      WheelView wheelMin = ViewBindings.findChildViewById(rootView, id);
      if (wheelMin == null) {
        break missingId;
      }

      id = ViewIds.wheel_type;
      WheelView wheelType = ViewBindings.findChildViewById(rootView, id);
      if (wheelType == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout. Any other root type throws a ClassCastException
      // here, after all eighteen children were found.
      return new TrainViewEditStrengthTypeBinding((LinearLayout) rootView, layoutRangeContent,
          layoutStrengthRangeLoop, layoutStrengthTypeLoop, layoutValue, layoutWheelType,
          tvStrengthName, tvStrengthRangeValue, tvStrengthTypeValue, tvTypeTitle, tvUnitLeft,
          tvUnitRight, viewEditHeart, viewEditPace, viewLoopDuration, viewLoopDurationDivider,
          wheelMax, wheelMin, wheelType);
    }
    // Converts the numeric id still held in id into its full resource name, so the message
    // identifies the view by name instead of by number.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned; a missing view always ends bind with this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TrainViewEditStrengthTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainViewEditStrengthTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout root itself
    // rather than the parent. A given parent still supplies the layout params the root is built
    // with.
    View root = inflater.inflate(LayoutRes.train_view_edit_strength_type, parent, false);
    // Attaching is done by hand. A true flag requires a non-null parent, since addView is called
    // on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing child throws only once the root is already in
    // the parent.
    return bind(root);
  }
}
