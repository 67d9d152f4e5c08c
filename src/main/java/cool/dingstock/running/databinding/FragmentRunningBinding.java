/*
 * Wraps the inflated fragment_running layout, whose root is a LinearLayout; no child views are
 * looked up, so the binding holds only the root. Callers either inflate through one of the two
 * inflate overloads or hand an existing view to bind, then read getRoot.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.LayoutRes;

public final class FragmentRunningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentRunningBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRunningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRunningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for root; attaching is
    // done in the next step, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(LayoutRes.fragment_running, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRunningBinding bind(@NonNull View rootView) {
    // Checked at runtime because the annotation is not enforced.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new FragmentRunningBinding((LinearLayout) rootView);
  }
}
