/*
 * Binds a short share-card layout rooted in a FrameLayout that holds a user header, a map view and
 * a share-info view. inflate makes a detached root and adds it to the parent when asked. bind then
 * looks up the three children in order and throws on the first missing one, naming its resource.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cool.dingstock.running.core.map.view.DcMapView;
import cool.dingstock.running.ui.workout.share.view.WorkoutShareInfoView;
import cool.dingstock.running.ui.workout.share.view.WorkoutShareTopView;

import app.resources.LayoutRes;
import app.resources.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutWorkoutShareShortCardBinding implements ViewBinding {
  /**
   * It is typed as a FrameLayout to match the cast in bind; another root class throws
   * ClassCastException there.
   */
  private final FrameLayout rootView;

  public final WorkoutShareTopView layoutUser;

  public final DcMapView mapView;

  public final WorkoutShareInfoView viewShareInfo;

  private LayoutWorkoutShareShortCardBinding(FrameLayout rootView, WorkoutShareTopView layoutUser,
      DcMapView mapView, WorkoutShareInfoView viewShareInfo) {
    this.rootView = rootView;
    this.layoutUser = layoutUser;
    this.mapView = mapView;
    this.viewShareInfo = viewShareInfo;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static LayoutWorkoutShareShortCardBinding inflate(LayoutInflater inflater) {
    // Without a parent, the root is inflated without a parent's layout parameters and is never
    // attached.
    return inflate(inflater, null, false);
  }

  public static LayoutWorkoutShareShortCardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent lends layout parameters only. It must be non-null when attachToParent is true,
    // since addView below calls into it.
    View root = inflater.inflate(LayoutRes.layout_workout_share_short_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutWorkoutShareShortCardBinding bind(View rootView) {
    int id;
    // For example, if view_share_info is absent, the first two lookups succeed and id is left as
    // ViewIds.view_share_info for the message.
    missingId: {
      id = ViewIds.layout_user;
      WorkoutShareTopView layoutUser = ViewBindings.findChildViewById(rootView, id);
      if (layoutUser == null) {
        break missingId;
      }

      id = ViewIds.map_view;
      DcMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = ViewIds.view_share_info;
      WorkoutShareInfoView viewShareInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewShareInfo == null) {
        break missingId;
      }

      return new LayoutWorkoutShareShortCardBinding((FrameLayout) rootView, layoutUser, mapView,
          viewShareInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
