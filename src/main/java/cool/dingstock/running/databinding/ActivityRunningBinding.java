/*
 * Binds the running screen layout, a FrameLayout root holding a countdown view and a view pager.
 * inflate creates the view tree and passes it to bind, which looks up both children by id, the
 * countdown first. It either returns a binding with both views set or throws an exception naming
 * the id that was missing.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.running.ui.inrun.view.InRunCountDownView;
import cool.dingstock.running.ui.main.view.NoScrollViewPager;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class ActivityRunningBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final InRunCountDownView countdownView;

  @NonNull
  public final NoScrollViewPager viewPager;

  private ActivityRunningBinding(@NonNull FrameLayout rootView,
      @NonNull InRunCountDownView countdownView, @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.countdownView = countdownView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRunningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRunningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps attaching under attachToParent, while a non-null parent
    // still supplies layout parameters; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(LayoutRes.activity_running, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRunningBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds the id that was not found.
    int id;
    // If countdown_view is missing, id stays at that id and view_pager is never looked up; the
    // pager is checked only after the countdown is found.
    missingId: {
      id = ViewIds.countdown_view;
      InRunCountDownView countdownView = ViewBindings.findChildViewById(rootView, id);
      if (countdownView == null) {
        break missingId;
      }

      id = ViewIds.view_pager;
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to FrameLayout unchecked, so a layout with another root type fails here
      // with ClassCastException.
      return new ActivityRunningBinding((FrameLayout) rootView, countdownView, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
