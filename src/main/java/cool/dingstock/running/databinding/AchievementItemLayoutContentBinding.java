/*
 * Binds the achievement content item layout, a ConstraintLayout root holding one required
 * AchievementView under the achievement id. Inflating passes the fresh view to bind, which finds
 * that child and throws if it is absent. Otherwise bind wraps root and child in a binding whose
 * fields are never null.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import cool.dingstock.running.ui.achievement.AchievementView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class AchievementItemLayoutContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found among the root's descendants, not the root itself, by ViewBindings.findChildViewById.
   */
  @NonNull
  public final AchievementView achievement;

  private AchievementItemLayoutContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AchievementView achievement) {
    this.rootView = rootView;
    this.achievement = achievement;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AchievementItemLayoutContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AchievementItemLayoutContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.achievement_item_layout_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AchievementItemLayoutContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.achievement;
      AchievementView achievement = (AchievementView) ViewBindings.findChildViewById(rootView, id);
      if (achievement == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind also requires the passed view to be one; any
      // other root type throws ClassCastException.
      return new AchievementItemLayoutContentBinding((ConstraintLayout) rootView, achievement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
