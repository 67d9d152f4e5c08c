/*
 * Binds the image-choosing item layout, which holds an image, a delete icon and a frame, to a
 * typed holder. inflate creates the views from the layout resource and passes the root to bind.
 * bind looks up each child in a fixed order and either returns a holder with all of them or throws
 * a NullPointerException naming the first id it could not find.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutRes;
import app.resources.ViewIds;

public final class WorkoutItemChooseImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivDeleteImage;

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final FrameLayout layoutChooseImage;

  private WorkoutItemChooseImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivDeleteImage, @NonNull ShapeableImageView ivImage,
      @NonNull FrameLayout layoutChooseImage) {
    this.rootView = rootView;
    this.ivDeleteImage = ivDeleteImage;
    this.ivImage = ivImage;
    this.layoutChooseImage = layoutChooseImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkoutItemChooseImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkoutItemChooseImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the explicit addView below does, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(LayoutRes.workout_item_choose_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkoutItemChooseImageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out with id still set to that view, so lookups after it are
    // skipped; for example, if the delete icon exists but the image does not, the message names
    // iv_image and layout_choose_image is never searched.
    missingId: {
      id = ViewIds.iv_delete_image;
      AppCompatImageView ivDeleteImage = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteImage == null) {
        break missingId;
      }

      id = ViewIds.iv_image;
      ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = ViewIds.layout_choose_image;
      FrameLayout layoutChooseImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutChooseImage == null) {
        break missingId;
      }

      return new WorkoutItemChooseImageBinding((ConstraintLayout) rootView, ivDeleteImage, ivImage,
          layoutChooseImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
