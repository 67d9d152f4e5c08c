/*
 * Binds the poster item layout, a ConstraintLayout holding a cover image, a bottom container and
 * title and subtitle text views, to typed fields. Inflating goes through inflate, which hands the
 * new root to bind. bind checks four child ids in order and throws a NullPointerException naming
 * the first that is absent, so callers get either a complete binding or an exception. Being
 * static, bind can also wrap a view inflated elsewhere, such as a list item view being reused.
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
 * The fields are final and set once, so one instance belongs to one inflated view tree for its
 * whole life.
 */
public final class ClubDetailItemPosterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivCover;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private ClubDetailItemPosterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivCover, @NonNull ConstraintLayout layoutBottom,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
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
  public static ClubDetailItemPosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is never attached by the inflater itself; when attachToParent is true it is added
   * with parent.addView, which needs parent to be non-null.
   */
  @NonNull
  public static ClubDetailItemPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.club_detail_item_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClubDetailItemPosterBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup so the code after the block can name the failure: if
    // iv_cover and layout_bottom resolve but tv_subtitle does not, the message names tv_subtitle.
    missingId: {
      id = ViewIds.iv_cover;
      ShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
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

      // Reached only when all four lookups return views; a root that is not a ConstraintLayout
      // throws ClassCastException.
      return new ClubDetailItemPosterBinding((ConstraintLayout) rootView, ivCover, layoutBottom,
          tvSubtitle, tvTitle);
    }
    // Converts the failed id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
