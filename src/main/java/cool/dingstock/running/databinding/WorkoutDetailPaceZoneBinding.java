/*
 * Binds the pace zone layout, a LinearLayout root around one custom WorkoutPaceZoneView; bind
 * resolves that child and the binding exposes it as zoneBar beside the root.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cool.dingstock.running.ui.workout.view.pace.WorkoutPaceZoneView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class WorkoutDetailPaceZoneBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final WorkoutPaceZoneView zoneBar;

  private WorkoutDetailPaceZoneBinding(LinearLayout rootView, WorkoutPaceZoneView zoneBar) {
    this.rootView = rootView;
    this.zoneBar = zoneBar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static WorkoutDetailPaceZoneBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only lends layout parameters during inflation; when attachToParent is true the root
   * is added afterwards, which needs a non-null parent.
   */
  public static WorkoutDetailPaceZoneBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.workout_detail_pace_zone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With one required child, the labeled block has a single exit to the failure path: if zone_bar
   * is absent, its name is looked up and a NullPointerException is thrown; otherwise the root,
   * cast to LinearLayout, is wrapped.
   */
  public static WorkoutDetailPaceZoneBinding bind(View rootView) {
    int id;
    missingId: {
      WorkoutPaceZoneView zoneBar = ViewBindings.findChildViewById(rootView, ViewIds.zone_bar);
      if (zoneBar == null) {
        id = ViewIds.zone_bar;
        break missingId;
      }
      return new WorkoutDetailPaceZoneBinding((LinearLayout) rootView, zoneBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
