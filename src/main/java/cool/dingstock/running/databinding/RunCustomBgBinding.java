/*
 * Binds a LinearLayout-rooted layout holding two AppCompatImageViews, blur_image and iv_header.
 * inflate turns the layout resource into a view tree, and bind pulls both images out by id,
 * throwing if either is absent.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class RunCustomBgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView blurImage;

  @NonNull
  public final AppCompatImageView ivHeader;

  /**
   * Reached only through bind, after both image views were found.
   */
  private RunCustomBgBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView blurImage, @NonNull AppCompatImageView ivHeader) {
    this.rootView = rootView;
    this.blurImage = blurImage;
    this.ivHeader = ivHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RunCustomBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RunCustomBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same attach rule as the other bindings: parent supplies layout params only, and addView
    // needs it non-null when attachToParent is true.
    View root = inflater.inflate(LayoutRes.run_custom_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RunCustomBgBinding bind(@NonNull View rootView) {
    int id;
    // blur_image is searched first, so a layout missing both ids reports blur_image; id keeps the
    // failing value for the message after the block.
    missingId: {
      id = ViewIds.blur_image;
      AppCompatImageView blurImage = ViewBindings.findChildViewById(rootView, id);
      if (blurImage == null) {
        break missingId;
      }

      id = ViewIds.iv_header;
      AppCompatImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other class throws ClassCastException here, after
      // both lookups have passed.
      return new RunCustomBgBinding((LinearLayout) rootView, blurImage, ivHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
