/*
 * Gives typed access to a floating layout whose LinearLayout root holds two LinearLayout rows, one
 * for the heat map and one for location. Both inflate overloads end in bind. bind looks up
 * layout_heatmap, then layout_location, throwing a NullPointerException naming the first missing
 * id.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class ViewRunFloatBinding implements ViewBinding {
  /**
   * Backing field for getRoot; the root cast to LinearLayout, distinct from the two child layouts.
   */
  private final LinearLayout rootView;

  public final LinearLayout layoutHeatmap;

  public final LinearLayout layoutLocation;

  private ViewRunFloatBinding(LinearLayout rootView, LinearLayout layoutHeatmap,
      LinearLayout layoutLocation) {
    this.rootView = rootView;
    this.layoutHeatmap = layoutHeatmap;
    this.layoutLocation = layoutLocation;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ViewRunFloatBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  public static ViewRunFloatBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attach is always false so the inflater returns this layout's root; attaching, when
    // requested, follows below.
    View root = inflater.inflate(LayoutRes.view_run_float, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewRunFloatBinding bind(View rootView) {
    // Resolve every required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = ViewIds.layout_heatmap;
      LinearLayout layoutHeatmap = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeatmap == null) {
        break missingId;
      }

      id = ViewIds.layout_location;
      LinearLayout layoutLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutLocation == null) {
        break missingId;
      }

      // The root cast runs only after both lookups succeed, so a missing child surfaces before any
      // ClassCastException.
      return new ViewRunFloatBinding((LinearLayout) rootView, layoutHeatmap, layoutLocation);
    }
    // If layout_heatmap is found but layout_location is not, id is layout_location and the message
    // names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
