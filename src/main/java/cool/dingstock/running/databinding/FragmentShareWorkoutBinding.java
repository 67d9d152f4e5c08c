/*
 * Binds the fragment_share_workout layout, a root FrameLayout with one required child of type
 * WorkoutShareCardView under the id view_share. The inflate overloads create the tree and call
 * bind. bind returns the binding only if the child is found, otherwise it throws a
 * NullPointerException naming the missing id.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cool.dingstock.running.ui.workout.share.view.WorkoutShareCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class FragmentShareWorkoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WorkoutShareCardView viewShare;

  private FragmentShareWorkoutBinding(@NonNull FrameLayout rootView,
      @NonNull WorkoutShareCardView viewShare) {
    this.rootView = rootView;
    this.viewShare = viewShare;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareWorkoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareWorkoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed so the root gets layout params; attaching happens below and needs a
    // non-null parent when requested.
    View root = inflater.inflate(LayoutRes.fragment_share_workout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareWorkoutBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup the labeled block has one break, and id always names view_share when
    // the exception is thrown.
    missingId: {
      id = ViewIds.view_share;
      // A view at this id of another class throws ClassCastException from the cast rather than
      // reaching the missing-view branch.
      WorkoutShareCardView viewShare = ViewBindings.findChildViewById(rootView, id);
      if (viewShare == null) {
        break missingId;
      }

      // The root must be a FrameLayout or the cast throws.
      return new FragmentShareWorkoutBinding((FrameLayout) rootView, viewShare);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
