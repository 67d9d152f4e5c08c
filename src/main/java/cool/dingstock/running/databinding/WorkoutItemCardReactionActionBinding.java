/*
 * Binds a reaction action layout, a ConstraintLayout root with one AppCompatImageView; bind
 * resolves the image by iv_reaction and the binding exposes it beside the root.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class WorkoutItemCardReactionActionBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageView ivReaction;

  private WorkoutItemCardReactionActionBinding(ConstraintLayout rootView,
      AppCompatImageView ivReaction) {
    this.rootView = rootView;
    this.ivReaction = ivReaction;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static WorkoutItemCardReactionActionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly; when attachToParent is true the root is added with addView,
   * which needs a non-null parent.
   */
  public static WorkoutItemCardReactionActionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.workout_item_card_reaction_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With a single required child, a missing iv_reaction sends control straight to the failure
   * path, where the ID's resource name goes into a NullPointerException; otherwise the root is
   * cast to ConstraintLayout and wrapped.
   */
  public static WorkoutItemCardReactionActionBinding bind(View rootView) {
    int id;
    missingId: {
      AppCompatImageView ivReaction = ViewBindings.findChildViewById(rootView, ViewIds.iv_reaction);
      if (ivReaction == null) {
        id = ViewIds.iv_reaction;
        break missingId;
      }
      return new WorkoutItemCardReactionActionBinding((ConstraintLayout) rootView, ivReaction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
