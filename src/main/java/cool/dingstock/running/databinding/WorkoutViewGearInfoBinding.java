/*
 * Binds the gear info view layout, a ConstraintLayout with a cover image, a guideline and title,
 * count and change text views, to a typed holder. inflate creates the views and passes the root to
 * bind. bind looks up the children in order and throws a NullPointerException naming the first
 * absent id. One field, layoutWorkoutDevice, is not looked up at all but taken from the root
 * itself.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutRes;
import app.resources.ViewIds;

public final class WorkoutViewGearInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline only positions other views and draws nothing, yet it is bound by id here, so it
   * still has to be present for bind to succeed.
   */
  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final ShapeableImageView ivCover;

  /**
   * Refers to the same object as rootView, so getRoot and this field return one view; bind never
   * searches for it by id, so it cannot cause the missing-view error.
   */
  @NonNull
  public final ConstraintLayout layoutWorkoutDevice;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvDeviceTitle;

  @NonNull
  public final TextView tvTimes;

  private WorkoutViewGearInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline3, @NonNull ShapeableImageView ivCover,
      @NonNull ConstraintLayout layoutWorkoutDevice, @NonNull TextView tvChange,
      @NonNull TextView tvDeviceTitle, @NonNull TextView tvTimes) {
    this.rootView = rootView;
    this.guideline3 = guideline3;
    this.ivCover = ivCover;
    this.layoutWorkoutDevice = layoutWorkoutDevice;
    this.tvChange = tvChange;
    this.tvDeviceTitle = tvDeviceTitle;
    this.tvTimes = tvTimes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkoutViewGearInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkoutViewGearInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; the addView below does when asked, which requires a non-null
    // parent in that case.
    View root = inflater.inflate(LayoutRes.workout_view_gear_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkoutViewGearInfoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = ViewIds.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = ViewIds.iv_cover;
      ShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // The device layout is the root view itself.
      ConstraintLayout layoutWorkoutDevice = (ConstraintLayout) rootView;

      id = ViewIds.tv_change;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = ViewIds.tv_device_title;
      TextView tvDeviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_times;
      TextView tvTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvTimes == null) {
        break missingId;
      }

      // rootView is cast twice, once here for the root and once earlier for layoutWorkoutDevice;
      // both casts need a ConstraintLayout root.
      return new WorkoutViewGearInfoBinding((ConstraintLayout) rootView, guideline3, ivCover,
          layoutWorkoutDevice, tvChange, tvDeviceTitle, tvTimes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
