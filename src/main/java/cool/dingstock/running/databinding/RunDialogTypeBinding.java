/*
 * Wraps the FrameLayout root inflated from LayoutRes.run_dialog_type; no child ids are looked up,
 * so the root is the only view exposed.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import app.resources.LayoutRes;

public final class RunDialogTypeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private RunDialogTypeBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RunDialogTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RunDialogTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.run_dialog_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With no children to find, there is no missing-id path. A null root is rejected with a
   * NullPointerException whose message is just rootView, and a root that is not a FrameLayout
   * fails the cast with ClassCastException.
   */
  @NonNull
  public static RunDialogTypeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RunDialogTypeBinding((FrameLayout) rootView);
  }
}
