/*
 * Wraps the profile_item_post layout. inflate builds the view tree and passes its root to bind,
 * which finds an avatar image, a PostCardView and two text views by ID and stores them in final
 * public fields. If any view is missing, bind throws a NullPointerException naming its ID, so a
 * returned binding always holds all four references.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import cool.dingstock.running.ui.workout.publish.view.PostCardView;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class ProfileItemPostBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ShapeableImageView ivAvatar;

  /**
   * Typed as PostCardView, so the view at post_card must be that class or a subclass, otherwise
   * the typed assignment in bind throws ClassCastException.
   */
  public final PostCardView postCard;

  public final TextView tvDate;

  public final TextView tvNickname;

  private ProfileItemPostBinding(ConstraintLayout rootView,
      ShapeableImageView ivAvatar, PostCardView postCard,
      TextView tvDate, TextView tvNickname) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.postCard = postCard;
    this.tvDate = tvDate;
    this.tvNickname = tvNickname;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflation: the caller is responsible for adding getRoot() to a parent.
   */
  public static ProfileItemPostBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ProfileItemPostBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. addView below attaches the root when requested,
    // and a null parent with attachToParent true fails at that call.
    View root = inflater.inflate(LayoutRes.profile_item_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ProfileItemPostBinding bind(View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Lookups run iv_avatar, post_card, tv_date, tv_nickname. The first null result ends the block
    // with id still set to that entry.
    missingId: {
      id = ViewIds.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = ViewIds.post_card;
      PostCardView postCard = ViewBindings.findChildViewById(rootView, id);
      if (postCard == null) {
        break missingId;
      }

      id = ViewIds.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = ViewIds.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      return new ProfileItemPostBinding((ConstraintLayout) rootView, ivAvatar, postCard, tvDate,
          tvNickname);
    }
    // Converts the missing integer ID into its resource name so the exception says which layout
    // entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
