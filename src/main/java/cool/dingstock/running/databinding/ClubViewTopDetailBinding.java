/*
 * Binds the club banner layout to typed fields. inflate creates the tree, and bind resolves seven
 * children by id, from bg_cover to view_mask, in the order written. All seven are required, so a
 * layout that drops or renames any one of them fails in bind rather than later, when a field is
 * used. The root must be a ConstraintLayout because bind casts it.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutRes;
import app.resources.ViewIds;

/**
 * The club banner: cover, mask, avatar, name, description, address and a detail button.
 */
public final class ClubViewTopDetailBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageView bgCover;

  public final AppCompatImageView ivAvatar;

  public final TextView tvClubAddress;

  public final TextView tvClubDesc;

  public final TextView tvClubName;

  public final TextView tvDetail;

  public final View viewMask;

  private ClubViewTopDetailBinding(ConstraintLayout rootView, AppCompatImageView bgCover, AppCompatImageView ivAvatar, TextView tvClubAddress, TextView tvClubDesc, TextView tvClubName, TextView tvDetail, View viewMask) {
    this.rootView = rootView;
    this.bgCover = bgCover;
    this.ivAvatar = ivAvatar;
    this.tvClubAddress = tvClubAddress;
    this.tvClubDesc = tvClubDesc;
    this.tvClubName = tvClubName;
    this.tvDetail = tvDetail;
    this.viewMask = viewMask;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ClubViewTopDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ClubViewTopDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false, inflate returns the banner root, not the parent; passing parent
    // still lets the root's layout_ attributes be resolved. When attachToParent is true, the root
    // is then added, which requires a non-null parent.
    View root = inflater.inflate(LayoutRes.club_view_top_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ClubViewTopDetailBinding bind(View rootView) {
    int id;
    // Each step sets id before looking it up. A break leaves the block with id still naming the
    // failed view, and the code after the block turns it into a resource name of the form
    // package:id/name for the exception.
    missingId: {
      id = ViewIds.bg_cover;
      AppCompatImageView bgCover = ViewBindings.findChildViewById(rootView, id);
      if (bgCover == null) {
        break missingId;
      }

      id = ViewIds.iv_avatar;
      AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = ViewIds.tv_club_address;
      TextView tvClubAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvClubAddress == null) {
        break missingId;
      }

      id = ViewIds.tv_club_desc;
      TextView tvClubDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvClubDesc == null) {
        break missingId;
      }

      id = ViewIds.tv_club_name;
      TextView tvClubName = ViewBindings.findChildViewById(rootView, id);
      if (tvClubName == null) {
        break missingId;
      }

      id = ViewIds.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = ViewIds.view_mask;
      // viewMask is typed as a plain View, so any view class in the layout satisfies this lookup.
      View viewMask = ViewBindings.findChildViewById(rootView, id);
      if (viewMask == null) {
        break missingId;
      }

      return new ClubViewTopDetailBinding((ConstraintLayout) rootView, bgCover, ivAvatar, tvClubAddress, tvClubDesc, tvClubName, tvDetail, viewMask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
