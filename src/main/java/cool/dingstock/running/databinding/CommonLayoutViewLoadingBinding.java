/*
 * Binds the loading layout, which has no child views to look up. bind only checks the root for
 * null and casts it to ConstraintLayout, and inflate passes it the inflated root.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import app.resources.LayoutRes;

/**
 * The loading state; it holds no looked-up views.
 */
public final class CommonLayoutViewLoadingBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  private CommonLayoutViewLoadingBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CommonLayoutViewLoadingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CommonLayoutViewLoadingBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Detached inflation returns the layout root rather than the parent. Attaching it afterwards
    // needs a non-null parent.
    View root = inflater.inflate(LayoutRes.common_layout_view_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CommonLayoutViewLoadingBinding bind(View rootView) {
    // With no lookups there is no id to report, so a null root is rejected directly by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new CommonLayoutViewLoadingBinding((ConstraintLayout) rootView);
  }
}
