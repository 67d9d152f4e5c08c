/*
 * Gives typed access to the running settings screen: an app bar, a nested scroll container and
 * three OneLineView rows. The inflate overloads create the view tree from the settings layout and
 * pass its root to bind. bind resolves the five children in declaration order and returns a
 * binding only when none of them is null. The fields are final and public, so callers read the
 * views directly after bind returns, and getRoot hands back the ConstraintLayout that holds them.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.running.ui.view.AppBarView;
import cool.dingstock.running.ui.view.OneLineView;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class SettingActivityRunningSettingBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppBarView appBar;

  public final NestedScrollView scrollContent;

  public final OneLineView viewAudio;

  public final OneLineView viewKeepScreenOn;

  public final OneLineView viewRunAutoStop;

  private SettingActivityRunningSettingBinding(ConstraintLayout rootView,
      AppBarView appBar, NestedScrollView scrollContent,
      OneLineView viewAudio, OneLineView viewKeepScreenOn,
      OneLineView viewRunAutoStop) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.scrollContent = scrollContent;
    this.viewAudio = viewAudio;
    this.viewKeepScreenOn = viewKeepScreenOn;
    this.viewRunAutoStop = viewRunAutoStop;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SettingActivityRunningSettingBinding inflate(LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to build layout params from, so the root's
    // layout_ attributes are dropped until the caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  public static SettingActivityRunningSettingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached even when a parent is given, so the value handed to bind is
    // always the layout root. Attaching to the parent happens separately on the next lines.
    View root = inflater.inflate(LayoutRes.setting_activity_running_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SettingActivityRunningSettingBinding bind(View rootView) {
    int id;
    // Lookups run in field order, app_bar first and view_run_auto_stop last. If several views are
    // absent, the error names the first one in that order. For example, with both scroll_content
    // and view_audio missing, only scroll_content is reported.
    missingId: {
      id = ViewIds.app_bar;
      AppBarView appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = ViewIds.scroll_content;
      NestedScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = ViewIds.view_audio;
      OneLineView viewAudio = ViewBindings.findChildViewById(rootView, id);
      if (viewAudio == null) {
        break missingId;
      }

      id = ViewIds.view_keep_screen_on;
      OneLineView viewKeepScreenOn = ViewBindings.findChildViewById(rootView, id);
      if (viewKeepScreenOn == null) {
        break missingId;
      }

      id = ViewIds.view_run_auto_stop;
      OneLineView viewRunAutoStop = ViewBindings.findChildViewById(rootView, id);
      if (viewRunAutoStop == null) {
        break missingId;
      }

      // All five lookups succeeded by this point. The root is cast without a check, so a layout
      // whose root is not a ConstraintLayout throws a ClassCastException instead of the
      // missing-view error.
      return new SettingActivityRunningSettingBinding((ConstraintLayout) rootView, appBar,
          scrollContent, viewAudio, viewKeepScreenOn, viewRunAutoStop);
    }
    // The failure path turns the numeric id into its full resource name, of the form
    // package:id/entry, so the exception message names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
