/*
 * Binds the reaction layout, a LinearLayout root holding an image view and a text view, to typed
 * references. inflate builds the tree from the layout resource and passes the root to bind, which
 * finds both children by id or throws an exception naming the first one missing.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class WorkoutViewReactionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivReaction;

  @NonNull
  public final TextView tvReactionCount;

  /**
   * Private so instances come only from bind, with both children already found.
   */
  private WorkoutViewReactionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivReaction, @NonNull TextView tvReactionCount) {
    this.rootView = rootView;
    this.ivReaction = ivReaction;
    this.tvReactionCount = tvReactionCount;
  }

  /**
   * Narrows ViewBinding.getRoot to LinearLayout so no cast is needed.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkoutViewReactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkoutViewReactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; when attachToParent is true the root is added
    // afterwards, and parent must then be non-null.
    View root = inflater.inflate(LayoutRes.workout_view_reaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkoutViewReactionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // If iv_reaction is missing, id still holds ViewIds.iv_reaction and tv_reaction_count is never
    // searched for.
    missingId: {
      id = ViewIds.iv_reaction;
      AppCompatImageView ivReaction = ViewBindings.findChildViewById(rootView, id);
      if (ivReaction == null) {
        break missingId;
      }

      id = ViewIds.tv_reaction_count;
      TextView tvReactionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReactionCount == null) {
        break missingId;
      }

      // The cast of the root to LinearLayout comes last, so a wrong root type is only caught once
      // both children have been found.
      return new WorkoutViewReactionBinding((LinearLayout) rootView, ivReaction, tvReactionCount);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
