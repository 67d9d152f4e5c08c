/*
 * Binds the race row layout to typed fields. It uses the same four child ids as the club row but
 * inflates its own layout, so code written against one binding's fields reads the same on the
 * other. inflate hands the inflated root to bind, which resolves each id in turn and throws for
 * the first one that is absent.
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
 * One race row: cover, name, date and place, and a subscribe button.
 */
public final class ClubViewMatchItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageView ivCover;

  public final TextView tvFollow;

  public final TextView tvName;

  public final TextView tvZone;

  private ClubViewMatchItemBinding(ConstraintLayout rootView, AppCompatImageView ivCover, TextView tvFollow, TextView tvName, TextView tvZone) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvFollow = tvFollow;
    this.tvName = tvName;
    this.tvZone = tvZone;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ClubViewMatchItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ClubViewMatchItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating detached makes inflate return the row root, which bind needs, while parent still
    // resolves its layout params. When attachToParent is true, the row is added afterwards, so
    // parent must then be non-null.
    View root = inflater.inflate(LayoutRes.club_view_match_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ClubViewMatchItemBinding bind(View rootView) {
    int id;
    // The label lets any failed lookup jump to one shared error path. id is set before each lookup
    // so that path can report which one failed.
    missingId: {
      id = ViewIds.iv_cover;
      AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = ViewIds.tv_follow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = ViewIds.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = ViewIds.tv_zone;
      TextView tvZone = ViewBindings.findChildViewById(rootView, id);
      if (tvZone == null) {
        break missingId;
      }

      return new ClubViewMatchItemBinding((ConstraintLayout) rootView, ivCover, tvFollow, tvName, tvZone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
