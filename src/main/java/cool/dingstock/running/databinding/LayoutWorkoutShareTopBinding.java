/*
 * Binds a header layout rooted in a ConstraintLayout, with a user avatar, nickname and
 * workout-start text, and a hide-map row with its icon. inflate builds the root detached, attaches
 * it to the parent on request, and hands it to bind. bind fetches five children in a fixed order
 * and throws on the first that is missing. The layoutUser field is the root itself rather than a
 * looked-up child.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import app.resources.LayoutRes;
import app.resources.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutWorkoutShareTopBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageView ivHideMap;

  public final LinearLayout layoutHideMap;

  public final ConstraintLayout layoutUser;

  public final TextView tvUserNickname;

  public final TextView tvWorkoutStart;

  /**
   * It is held as a ShapeableImageView, so bind fails with ClassCastException if the view with
   * this ID is of an unrelated class.
   */
  public final ShapeableImageView userAvatar;

  private LayoutWorkoutShareTopBinding(ConstraintLayout rootView, AppCompatImageView ivHideMap,
      LinearLayout layoutHideMap, ConstraintLayout layoutUser, TextView tvUserNickname,
      TextView tvWorkoutStart, ShapeableImageView userAvatar) {
    this.rootView = rootView;
    this.ivHideMap = ivHideMap;
    this.layoutHideMap = layoutHideMap;
    this.layoutUser = layoutUser;
    this.tvUserNickname = tvUserNickname;
    this.tvWorkoutStart = tvWorkoutStart;
    this.userAvatar = userAvatar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutWorkoutShareTopBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutWorkoutShareTopBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout parameters only, and attaching happens through addView below, so
    // a true attachToParent needs a non-null parent.
    View root = inflater.inflate(LayoutRes.layout_workout_share_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutWorkoutShareTopBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.iv_hide_map;
      AppCompatImageView ivHideMap = ViewBindings.findChildViewById(rootView, id);
      if (ivHideMap == null) {
        break missingId;
      }

      id = ViewIds.layout_hide_map;
      LinearLayout layoutHideMap = ViewBindings.findChildViewById(rootView, id);
      if (layoutHideMap == null) {
        break missingId;
      }

      // This is cast rather than looked up, so a root of another class throws ClassCastException
      // instead of the missing-view message, and id keeps its previous value.
      ConstraintLayout layoutUser = (ConstraintLayout) rootView;

      id = ViewIds.tv_user_nickname;
      TextView tvUserNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNickname == null) {
        break missingId;
      }

      id = ViewIds.tv_workout_start;
      TextView tvWorkoutStart = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkoutStart == null) {
        break missingId;
      }

      id = ViewIds.user_avatar;
      ShapeableImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      return new LayoutWorkoutShareTopBinding((ConstraintLayout) rootView, ivHideMap, layoutHideMap,
          layoutUser, tvUserNickname, tvWorkoutStart, userAvatar);
    }
    // Only the first missing view is reported. For example, if both tv_workout_start and
    // user_avatar are absent, the message names tv_workout_start because the lookups stop there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
