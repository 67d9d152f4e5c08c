/*
 * Binds a layout that is a single ShapeableImageView with no children, so the binding exposes only
 * its root and bind does no id lookups.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

import app.resources.LayoutRes;

public final class ViewDetailAvatarBinding implements ViewBinding {
  @NonNull
  private final ShapeableImageView rootView;

  private ViewDetailAvatarBinding(@NonNull ShapeableImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShapeableImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDetailAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDetailAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.view_detail_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDetailAvatarBinding bind(@NonNull View rootView) {
    // An explicit null check takes the place of the child lookups other bindings do; a null root
    // fails here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root is not a ShapeableImageView.
    return new ViewDetailAvatarBinding((ShapeableImageView) rootView);
  }
}
