/*
 * Binds the test layout, whose root ConstraintLayout is exposed both through getRoot and as the
 * main field, with no child lookups.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import app.resources.LayoutRes;

public final class ActivityTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout main;

  private ActivityTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.activity_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, so this check rejects a null root
    // explicitly instead of storing it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // main is the root itself, not a descendant; the cast throws ClassCastException if the
    // layout's root is not a ConstraintLayout.
    ConstraintLayout main = (ConstraintLayout) rootView;
    return new ActivityTestBinding((ConstraintLayout) rootView, main);
  }
}
