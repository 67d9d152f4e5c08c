/*
 * Binds the coming-soon item layout to fields for a background cover image, a bottom container and
 * title and subtitle text. inflate builds the tree from LayoutRes.club_item_coming_soon and passes
 * the root to bind. bind resolves four child ids in a fixed order and constructs the binding only
 * if every lookup returns a view. Otherwise it throws a NullPointerException with the resource
 * name of the first missing id.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutRes;

/**
 * Has the same field types as the poster item binding except that the cover field is bgCover and
 * it looks up bg_cover rather than iv_cover.
 */
public final class ClubItemComingSoonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView bgCover;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private ClubItemComingSoonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView bgCover, @NonNull ConstraintLayout layoutBottom,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bgCover = bgCover;
    this.layoutBottom = layoutBottom;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClubItemComingSoonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClubItemComingSoonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.club_item_coming_soon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClubItemComingSoonBinding bind(@NonNull View rootView) {
    int id;
    // Exits early at the first null lookup; for example, a layout lacking bg_cover stops at the
    // first step with id set to ViewIds.bg_cover, and the later ids are never checked.
    missingId: {
      id = ViewIds.bg_cover;
      ShapeableImageView bgCover = ViewBindings.findChildViewById(rootView, id);
      if (bgCover == null) {
        break missingId;
      }

      id = ViewIds.layout_bottom;
      ConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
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

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ClubItemComingSoonBinding((ConstraintLayout) rootView, bgCover, layoutBottom,
          tvSubtitle, tvTitle);
    }
    // Uses the id left by the last assignment before the break to build the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
