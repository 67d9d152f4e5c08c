/*
 * Binds the profile_view_card_info layout to nine typed view references under a ConstraintLayout
 * root. inflate builds the tree and delegates to bind. bind checks each ID in turn and calls the
 * private constructor only when all nine are found; otherwise it turns the first missing ID into
 * its resource name and throws. The fields are final and public, so callers read them directly and
 * cannot replace them after binding.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import cool.dingstock.running.ui.profile.view.StackedAvatarsView;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class ProfileViewCardInfoBinding implements ViewBinding {
  /**
   * Root passed to bind, cast to ConstraintLayout once every child lookup has succeeded.
   */
  private final ConstraintLayout rootView;

  public final AppCompatImageView ivAchievement;

  public final AppCompatImageView ivDefaultIcon;

  public final ShapeableImageView ivPassword;

  public final AppCompatImageView ivSingleImage;

  /**
   * layoutData and layoutDefault are both held at the same time. The binding does not itself
   * choose which one is visible.
   */
  public final FrameLayout layoutData;

  public final FrameLayout layoutDefault;

  /**
   * Typed as the custom StackedAvatarsView, so the entry at stack_avatar must be that class or a
   * subclass, or the typed assignment in bind throws ClassCastException.
   */
  public final StackedAvatarsView stackAvatar;

  public final TextView tvSubtitle;

  public final TextView tvTitle;

  /**
   * Private: only bind creates instances, and it does so after null-checking every view.
   */
  private ProfileViewCardInfoBinding(ConstraintLayout rootView,
      AppCompatImageView ivAchievement, AppCompatImageView ivDefaultIcon,
      ShapeableImageView ivPassword, AppCompatImageView ivSingleImage,
      FrameLayout layoutData, FrameLayout layoutDefault,
      StackedAvatarsView stackAvatar, TextView tvSubtitle,
      TextView tvTitle) {
    this.rootView = rootView;
    this.ivAchievement = ivAchievement;
    this.ivDefaultIcon = ivDefaultIcon;
    this.ivPassword = ivPassword;
    this.ivSingleImage = ivSingleImage;
    this.layoutData = layoutData;
    this.layoutDefault = layoutDefault;
    this.stackAvatar = stackAvatar;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root has no parent-derived layout params and is not attached
   * anywhere.
   */
  public static ProfileViewCardInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is fine only when attachToParent is false. When it is true, addView on a null
   * parent throws NullPointerException.
   */
  public static ProfileViewCardInfoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so root is this layout's own root and not the
    // parent.
    View root = inflater.inflate(LayoutRes.profile_view_card_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ProfileViewCardInfoBinding bind(View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Checks run in declaration order. If iv_password and tv_title are both absent, the message
    // names iv_password, because it is checked fourth and tv_title last.
    missingId: {
      id = ViewIds.iv_achievement;
      AppCompatImageView ivAchievement = ViewBindings.findChildViewById(rootView, id);
      if (ivAchievement == null) {
        break missingId;
      }

      id = ViewIds.iv_default_icon;
      AppCompatImageView ivDefaultIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDefaultIcon == null) {
        break missingId;
      }

      id = ViewIds.iv_password;
      ShapeableImageView ivPassword = ViewBindings.findChildViewById(rootView, id);
      if (ivPassword == null) {
        break missingId;
      }

      id = ViewIds.iv_single_image;
      AppCompatImageView ivSingleImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSingleImage == null) {
        break missingId;
      }

      id = ViewIds.layout_data;
      FrameLayout layoutData = ViewBindings.findChildViewById(rootView, id);
      if (layoutData == null) {
        break missingId;
      }

      id = ViewIds.layout_default;
      FrameLayout layoutDefault = ViewBindings.findChildViewById(rootView, id);
      if (layoutDefault == null) {
        break missingId;
      }

      id = ViewIds.stack_avatar;
      StackedAvatarsView stackAvatar = ViewBindings.findChildViewById(rootView, id);
      if (stackAvatar == null) {
        break missingId;
      }

      id = ViewIds.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned a view. A root that is not a ConstraintLayout
      // throws ClassCastException at this cast.
      return new ProfileViewCardInfoBinding((ConstraintLayout) rootView, ivAchievement,
          ivDefaultIcon, ivPassword, ivSingleImage, layoutData, layoutDefault, stackAvatar,
          tvSubtitle, tvTitle);
    }
    // getResourceName gives a package:type/entry string for the exception message. It throws
    // Resources.NotFoundException if the ID does not exist in the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
