/*
 * Holds typed references to four views of the item_choose_shoes layout under a ConstraintLayout
 * root: a guideline, a cover image and two text views. The inflate overloads create the tree and
 * hand it to bind, which looks the views up in a fixed order and stops at the first one missing.
 * The finished object only stores the views and never changes them, so callers set text and images
 * through its public fields.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class ItemChooseShoesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final ShapeableImageView ivShoesCover;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private ItemChooseShoesBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline6, @NonNull ShapeableImageView ivShoesCover,
      @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.guideline6 = guideline6;
    this.ivShoesCover = ivShoesCover;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseShoesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build layout params from, so attributes the
    // root sets for its container are not applied, and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseShoesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.item_choose_shoes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseShoesBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    // Only the first missing view is reported. If iv_shoes_cover and tv_desc are both absent,
    // guideline6 is found, id is set to iv_shoes_cover, the break fires and the message names
    // iv_shoes_cover, while tv_desc is never searched.
    missingId: {
      id = ViewIds.guideline6;
      Guideline guideline6 = ViewBindings.findChildViewById(rootView, id);
      if (guideline6 == null) {
        break missingId;
      }

      id = ViewIds.iv_shoes_cover;
      ShapeableImageView ivShoesCover = ViewBindings.findChildViewById(rootView, id);
      if (ivShoesCover == null) {
        break missingId;
      }

      id = ViewIds.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a ConstraintLayout; any other root type fails
      // here with a ClassCastException even after all four views were found.
      return new ItemChooseShoesBinding((ConstraintLayout) rootView, guideline6, ivShoesCover,
          tvDesc, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
