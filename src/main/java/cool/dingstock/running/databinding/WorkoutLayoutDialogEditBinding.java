/*
 * Binds the workout edit dialog layout, a LinearLayout with an app bar, nickname field, clear and
 * shoe-cover icons, gear section, distance and duration editors and cancel and confirm buttons, to
 * one holder with a public final field for each. inflate builds the views from the layout resource
 * and passes the root to bind. bind looks up all sixteen children in a fixed order and constructs
 * the holder only when every one is found. Otherwise it throws a NullPointerException naming the
 * first missing id, so a layout that drops any of these ids fails at bind time rather than later.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import cool.dingstock.running.ui.workout.view.WorkoutEditLoopView;
import cool.dingstock.running.ui.workout.view.WorkoutGearInfoView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutRes;
import app.resources.ViewIds;

/**
 * Fields are final and set once by the private constructor, which only bind calls, so a holder
 * always has every view present.
 */
public final class WorkoutLayoutDialogEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout appBar;

  /**
   * Typed as plain View, so any widget carrying the divider id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView ivClear;

  @NonNull
  public final AppCompatImageView ivShoesCover;

  @NonNull
  public final ConstraintLayout layoutNickname;

  @NonNull
  public final LinearLayout layoutWorkoutAddGear;

  @NonNull
  public final LinearLayout layoutWorkoutInfo;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvAddGear;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Looked up as an AppCompatEditText, so this is an editable field; a view of another type with
   * this id would fail the assignment in bind.
   */
  @NonNull
  public final AppCompatEditText tvNickname;

  @NonNull
  public final TextView tvTitle;

  /**
   * viewDistance and viewDuration share the WorkoutEditLoopView type; each is found by its own id,
   * view_distance and view_duration.
   */
  @NonNull
  public final WorkoutEditLoopView viewDistance;

  @NonNull
  public final WorkoutEditLoopView viewDuration;

  @NonNull
  public final WorkoutGearInfoView viewGear;

  private WorkoutLayoutDialogEditBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout appBar, @NonNull View divider, @NonNull AppCompatImageView ivClear,
      @NonNull AppCompatImageView ivShoesCover, @NonNull ConstraintLayout layoutNickname,
      @NonNull LinearLayout layoutWorkoutAddGear, @NonNull LinearLayout layoutWorkoutInfo,
      @NonNull TextView textView2, @NonNull TextView tvAddGear, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull AppCompatEditText tvNickname, @NonNull TextView tvTitle,
      @NonNull WorkoutEditLoopView viewDistance, @NonNull WorkoutEditLoopView viewDuration,
      @NonNull WorkoutGearInfoView viewGear) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.divider = divider;
    this.ivClear = ivClear;
    this.ivShoesCover = ivShoesCover;
    this.layoutNickname = layoutNickname;
    this.layoutWorkoutAddGear = layoutWorkoutAddGear;
    this.layoutWorkoutInfo = layoutWorkoutInfo;
    this.textView2 = textView2;
    this.tvAddGear = tvAddGear;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvNickname = tvNickname;
    this.tvTitle = tvTitle;
    this.viewDistance = viewDistance;
    this.viewDuration = viewDuration;
    this.viewGear = viewGear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkoutLayoutDialogEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkoutLayoutDialogEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the root only takes the parent's layout params;
    // attaching happens through addView when requested, which requires parent to be non-null.
    View root = inflater.inflate(LayoutRes.workout_layout_dialog_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkoutLayoutDialogEditBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The sixteen lookups run in declaration order and stop at the first null; for example, if
    // tv_cancel were absent, id would hold tv_cancel at the break, the six lookups after it would
    // not run, and the message would name tv_cancel.
    missingId: {
      id = ViewIds.app_bar;
      ConstraintLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.iv_clear;
      AppCompatImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = ViewIds.iv_shoes_cover;
      AppCompatImageView ivShoesCover = ViewBindings.findChildViewById(rootView, id);
      if (ivShoesCover == null) {
        break missingId;
      }

      id = ViewIds.layout_nickname;
      ConstraintLayout layoutNickname = ViewBindings.findChildViewById(rootView, id);
      if (layoutNickname == null) {
        break missingId;
      }

      id = ViewIds.layout_workout_add_gear;
      LinearLayout layoutWorkoutAddGear = ViewBindings.findChildViewById(rootView, id);
      if (layoutWorkoutAddGear == null) {
        break missingId;
      }

      id = ViewIds.layout_workout_info;
      LinearLayout layoutWorkoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutWorkoutInfo == null) {
        break missingId;
      }

      id = ViewIds.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = ViewIds.tv_add_gear;
      TextView tvAddGear = ViewBindings.findChildViewById(rootView, id);
      if (tvAddGear == null) {
        break missingId;
      }

      id = ViewIds.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = ViewIds.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = ViewIds.tv_nickname;
      AppCompatEditText tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.view_distance;
      WorkoutEditLoopView viewDistance = ViewBindings.findChildViewById(rootView, id);
      if (viewDistance == null) {
        break missingId;
      }

      id = ViewIds.view_duration;
      WorkoutEditLoopView viewDuration = ViewBindings.findChildViewById(rootView, id);
      if (viewDuration == null) {
        break missingId;
      }

      id = ViewIds.view_gear;
      WorkoutGearInfoView viewGear = ViewBindings.findChildViewById(rootView, id);
      if (viewGear == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null; the cast requires the inflated
      // root to be a LinearLayout, otherwise a ClassCastException is thrown here.
      return new WorkoutLayoutDialogEditBinding((LinearLayout) rootView, appBar, divider, ivClear,
          ivShoesCover, layoutNickname, layoutWorkoutAddGear, layoutWorkoutInfo, textView2,
          tvAddGear, tvCancel, tvConfirm, tvNickname, tvTitle, viewDistance, viewDuration,
          viewGear);
    }
    // Converts the numeric id left by the failed lookup into its package-qualified resource name,
    // so the error names the view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
