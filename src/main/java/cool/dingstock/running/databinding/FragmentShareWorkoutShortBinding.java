/*
 * Binds the fragment_share_workout_short layout, a root FrameLayout whose only required child is a
 * WorkoutShareShortView at view_share. Both inflate overloads end in bind, which either returns
 * the filled binding or throws a NullPointerException naming the missing id.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cool.dingstock.running.ui.workout.share.view.WorkoutShareShortView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class FragmentShareWorkoutShortBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WorkoutShareShortView viewShare;

  private FragmentShareWorkoutShortBinding(@NonNull FrameLayout rootView,
      @NonNull WorkoutShareShortView viewShare) {
    this.rootView = rootView;
    this.viewShare = viewShare;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareWorkoutShortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareWorkoutShortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params during inflation; the view is added below when
    // attachToParent is true, so a null parent must not be combined with true.
    View root = inflater.inflate(LayoutRes.fragment_share_workout_short, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareWorkoutShortBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // view_share is the same id used by fragment_share_workout, but here it must hold a
      // WorkoutShareShortView; the cast throws ClassCastException for any other class.
      id = ViewIds.view_share;
      // The search covers views under rootView, not rootView itself.
      WorkoutShareShortView viewShare = ViewBindings.findChildViewById(rootView, id);
      if (viewShare == null) {
        break missingId;
      }

      // Reached only when the lookup succeeded; a root that is not a FrameLayout fails the cast.
      return new FragmentShareWorkoutShortBinding((FrameLayout) rootView, viewShare);
    }
    // id can only be view_share here, the sole lookup in the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
