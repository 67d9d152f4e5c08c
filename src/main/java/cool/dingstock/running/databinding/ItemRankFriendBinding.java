/*
 * Binds an item layout rooted in a ConstraintLayout to six children held in ivAvatar, ivRank,
 * layoutRank, tvDistance, tvName and tvRank; tvDistance is the app's own DrcTextView. inflate
 * loads the layout and passes the root to bind, which resolves each child by id in that order.
 * Each lookup result is assigned to a typed local, so a view of another type under one of these
 * ids fails with ClassCastException rather than the missing-view error.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import cool.dingstock.running.ui.record.view.DrcTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class ItemRankFriendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivRank;

  @NonNull
  public final FrameLayout layoutRank;

  @NonNull
  public final DrcTextView tvDistance;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final AppCompatTextView tvRank;

  private ItemRankFriendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivAvatar, @NonNull AppCompatImageView ivRank,
      @NonNull FrameLayout layoutRank, @NonNull DrcTextView tvDistance, @NonNull TextView tvName,
      @NonNull AppCompatTextView tvRank) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivRank = ivRank;
    this.layoutRank = layoutRank;
    this.tvDistance = tvDistance;
    this.tvName = tvName;
    this.tvRank = tvRank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only shapes the root's layout params. Attaching happens separately and
    // needs parent to be non-null.
    View root = inflater.inflate(LayoutRes.item_rank_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankFriendBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups run in field order. If, say, tvName and tvRank are both missing, the block exits
    // at tvName and id holds tv_name.
    missingId: {
      id = ViewIds.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = ViewIds.iv_rank;
      AppCompatImageView ivRank = ViewBindings.findChildViewById(rootView, id);
      if (ivRank == null) {
        break missingId;
      }

      id = ViewIds.layout_rank;
      FrameLayout layoutRank = ViewBindings.findChildViewById(rootView, id);
      if (layoutRank == null) {
        break missingId;
      }

      id = ViewIds.tv_distance;
      DrcTextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = ViewIds.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = ViewIds.tv_rank;
      AppCompatTextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      // All six locals are non-null here, and the root is cast, so a root that is not a
      // ConstraintLayout throws ClassCastException.
      return new ItemRankFriendBinding((ConstraintLayout) rootView, ivAvatar, ivRank, layoutRank,
          tvDistance, tvName, tvRank);
    }
    // Turns the stored id into its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
