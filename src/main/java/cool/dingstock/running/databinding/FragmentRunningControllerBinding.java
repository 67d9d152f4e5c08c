/*
 * Binds the fragment_running_controller layout: it inflates or takes a root ConstraintLayout and
 * looks up six required child views by id. Both inflate overloads funnel into bind, which finds
 * each child in a fixed order. It stops at the first missing id and reports that id's resource
 * name in a NullPointerException. Once bind returns, every public field is non-null and final, so
 * callers can read them without checks.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import cool.dingstock.running.ui.inrun.view.InRunCenterView;
import cool.dingstock.running.ui.inrun.view.InRunControllView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class FragmentRunningControllerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final InRunCenterView linearLayout2;

  @NonNull
  public final InRunControllView runningControlView;

  @NonNull
  public final AppCompatTextView tvDuration;

  @NonNull
  public final AppCompatTextView tvPace;

  @NonNull
  public final AppCompatTextView tvPaceAvg;

  @NonNull
  public final AppCompatTextView tvTitle;

  private FragmentRunningControllerBinding(@NonNull ConstraintLayout rootView,
      @NonNull InRunCenterView linearLayout2, @NonNull InRunControllView runningControlView,
      @NonNull AppCompatTextView tvDuration, @NonNull AppCompatTextView tvPace,
      @NonNull AppCompatTextView tvPaceAvg, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.linearLayout2 = linearLayout2;
    this.runningControlView = runningControlView;
    this.tvDuration = tvDuration;
    this.tvPace = tvPace;
    this.tvPaceAvg = tvPaceAvg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRunningControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot derive layout params from the root's layout
    // attributes, and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRunningControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; adding to the parent happens below so the inflater
    // never attaches it itself.
    View root = inflater.inflate(LayoutRes.fragment_running_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRunningControllerBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the view that was
    // not found. For example, if tv_pace is absent, id equals ViewIds.tv_pace and the message
    // names tv_pace.
    missingId: {
      id = ViewIds.linearLayout2;
      // findChildViewById searches below rootView, not rootView itself, and the result is cast to
      // the declared type, so a view of another class at this id throws ClassCastException.
      InRunCenterView linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      // The same id is looked up in fragment_running_map, so each layout only has to hold one view
      // with it.
      id = ViewIds.running_control_view;
      InRunControllView runningControlView = ViewBindings.findChildViewById(rootView, id);
      if (runningControlView == null) {
        break missingId;
      }

      id = ViewIds.tv_duration;
      AppCompatTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = ViewIds.tv_pace;
      AppCompatTextView tvPace = ViewBindings.findChildViewById(rootView, id);
      if (tvPace == null) {
        break missingId;
      }

      id = ViewIds.tv_pace_avg;
      AppCompatTextView tvPaceAvg = ViewBindings.findChildViewById(rootView, id);
      if (tvPaceAvg == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null; a root that is not a ConstraintLayout
      // fails the cast.
      return new FragmentRunningControllerBinding((ConstraintLayout) rootView, linearLayout2,
          runningControlView, tvDuration, tvPace, tvPaceAvg, tvTitle);
    }
    // getResourceName turns the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
