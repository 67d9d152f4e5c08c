/*
 * Binds the fragment_running_map layout: a root ConstraintLayout with a map view, a control view
 * and a metric view, all required. The inflate overloads create the tree and pass it to bind. bind
 * looks the three children up in order and throws a NullPointerException naming the first absent
 * one, otherwise it returns a binding whose fields are all set.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import cool.dingstock.running.core.map.view.DcMapView;
import cool.dingstock.running.ui.inrun.view.InRunControllView;
import cool.dingstock.running.ui.inrun.view.InRunMapMetricView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class FragmentRunningMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DcMapView inrunMap;

  @NonNull
  public final InRunControllView runningControlView;

  @NonNull
  public final InRunMapMetricView viewMapMetric;

  private FragmentRunningMapBinding(@NonNull ConstraintLayout rootView, @NonNull DcMapView inrunMap,
      @NonNull InRunControllView runningControlView,
      @NonNull InRunMapMetricView viewMapMetric) {
    this.rootView = rootView;
    this.inrunMap = inrunMap;
    this.runningControlView = runningControlView;
    this.viewMapMetric = viewMapMetric;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRunningMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRunningMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the view is attached below only when attachToParent
    // is true, which then requires a non-null parent.
    View root = inflater.inflate(LayoutRes.fragment_running_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRunningMapBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the code after this block with id holding that lookup's id, so the
    // message names the missing view.
    missingId: {
      id = ViewIds.inrun_map;
      DcMapView inrunMap = ViewBindings.findChildViewById(rootView, id);
      if (inrunMap == null) {
        break missingId;
      }

      // This id is also looked up in fragment_running_controller with the same view class.
      id = ViewIds.running_control_view;
      InRunControllView runningControlView = ViewBindings.findChildViewById(rootView, id);
      if (runningControlView == null) {
        break missingId;
      }

      id = ViewIds.view_map_metric;
      InRunMapMetricView viewMapMetric = ViewBindings.findChildViewById(rootView, id);
      if (viewMapMetric == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast fails if the root is not a
      // ConstraintLayout.
      return new FragmentRunningMapBinding((ConstraintLayout) rootView, inrunMap, runningControlView,
          viewMapMetric);
    }
    // getResourceName gives the full name for id, which is whichever lookup broke out of the
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
