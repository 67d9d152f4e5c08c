/*
 * Wraps the inflated fragment_running_setting layout, whose root is a LinearLayout; no child views
 * are looked up, so the binding holds only the root, reached through getRoot.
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

public final class FragmentRunningSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentRunningSettingBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRunningSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRunningSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only for layout params; attaching is done below, so attachToParent true with
    // a null parent throws there.
    View root = inflater.inflate(LayoutRes.fragment_running_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRunningSettingBinding bind(@NonNull View rootView) {
    // The parameter is annotated but not enforced, so a null root is rejected explicitly with the
    // parameter name as message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a LinearLayout throws ClassCastException.
    return new FragmentRunningSettingBinding((LinearLayout) rootView);
  }
}
