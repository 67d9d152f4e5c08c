/*
 * Wraps a layout whose root view is a single AppCompatImageView, with no children looked up by id.
 * inflate hands the root to bind, which checks for null and casts it. getRoot is the only way to
 * reach the view.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import app.resources.LayoutRes;

public final class LayoutPoylineBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  private LayoutPoylineBinding(@NonNull AppCompatImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPoylineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPoylineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.layout_poyline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPoylineBinding bind(@NonNull View rootView) {
    // Without this check, a null root would pass the cast and be stored as rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here.
    return new LayoutPoylineBinding((AppCompatImageView) rootView);
  }
}
