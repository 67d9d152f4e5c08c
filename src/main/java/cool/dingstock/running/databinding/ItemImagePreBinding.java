/*
 * Binds the item_image_pre layout: a FrameLayout root that has a cover image and a
 * ConstraintLayout with the root_content id below it. bind looks up iv_cover, then root_content,
 * and builds the holder only when both are present. getRoot returns the outer FrameLayout, while
 * rootContent is a separate view found by id, so the two fields never refer to the same object.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class ItemImagePreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapeableImageView ivCover;

  /**
   * Found by id under the root rather than being the root, so a layout whose root_content id sits
   * on the root view itself would not satisfy the lookup in bind.
   */
  @NonNull
  public final ConstraintLayout rootContent;

  private ItemImagePreBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeableImageView ivCover, @NonNull ConstraintLayout rootContent) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.rootContent = rootContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImagePreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImagePreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.item_image_pre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImagePreBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    // If iv_cover is missing, the break fires before root_content is looked up, so the message
    // names iv_cover even when both views are absent.
    missingId: {
      id = ViewIds.iv_cover;
      ShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = ViewIds.root_content;
      ConstraintLayout rootContent = ViewBindings.findChildViewById(rootView, id);
      if (rootContent == null) {
        break missingId;
      }

      // Both lookups passed, so the constructor receives two views that were found; the root cast
      // is the last check that can still fail.
      return new ItemImagePreBinding((FrameLayout) rootView, ivCover, rootContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
