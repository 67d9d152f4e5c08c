/*
 * Wraps an inflated layout whose root is a FrameLayout and exposes only that root through getRoot.
 * Both inflate overloads end in bind, so a view from any source goes through the same null check
 * and cast.
 */
package cool.dingstock.running.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cool.dingstock.running.base.R;

import androidx.viewbinding.ViewBinding;

public final class GroupAdapterDefaultEmptyViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private GroupAdapterDefaultEmptyViewBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupAdapterDefaultEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupAdapterDefaultEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it without attaching, so attachment
    // happens only below; with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.group_adapter_default_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupAdapterDefaultEmptyViewBinding bind(@NonNull View rootView) {
    // The annotation is not enforced at run time, so a null root is rejected here by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new GroupAdapterDefaultEmptyViewBinding((FrameLayout) rootView);
  }
}
