/*
 * Binds a share-info layout rooted in a LinearLayout. It has a device icon and name, a distance
 * row, a total-distance text view and a RecyclerView for extras. inflate produces the root,
 * attaches it when asked, and calls bind, which resolves five children by ID in order and stops at
 * the first missing one. The layoutInfo field is the root itself, so it and getRoot return the
 * same object.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import cool.dingstock.running.ui.record.view.DrcTextView;

import app.resources.LayoutRes;
import app.resources.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutWorkoutShareInfoBinding implements ViewBinding {
  /**
   * It is typed as a LinearLayout to match the cast in bind; a root of a different class makes
   * bind throw ClassCastException.
   */
  private final LinearLayout rootView;

  public final AppCompatImageView ivDevice;

  public final LinearLayout layoutDistance;

  public final RecyclerView layoutExtras;

  public final LinearLayout layoutInfo;

  public final AppCompatTextView tvDeviceName;

  public final DrcTextView tvTotalDistance;

  private LayoutWorkoutShareInfoBinding(LinearLayout rootView, AppCompatImageView ivDevice,
      LinearLayout layoutDistance, RecyclerView layoutExtras, LinearLayout layoutInfo,
      AppCompatTextView tvDeviceName, DrcTextView tvTotalDistance) {
    this.rootView = rootView;
    this.ivDevice = ivDevice;
    this.layoutDistance = layoutDistance;
    this.layoutExtras = layoutExtras;
    this.layoutInfo = layoutInfo;
    this.tvDeviceName = tvDeviceName;
    this.tvTotalDistance = tvTotalDistance;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutWorkoutShareInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutWorkoutShareInfoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent here only shapes layout parameters, and addView below does any attaching, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(LayoutRes.layout_workout_share_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutWorkoutShareInfoBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.iv_device;
      AppCompatImageView ivDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivDevice == null) {
        break missingId;
      }

      id = ViewIds.layout_distance;
      LinearLayout layoutDistance = ViewBindings.findChildViewById(rootView, id);
      if (layoutDistance == null) {
        break missingId;
      }

      // The extras list is found like any other view, and binding sets no adapter or layout
      // manager on it.
      id = ViewIds.layout_extras;
      RecyclerView layoutExtras = ViewBindings.findChildViewById(rootView, id);
      if (layoutExtras == null) {
        break missingId;
      }

      // This is cast from the root, not looked up. id still holds layout_extras, but no break can
      // follow on this path, so that value is never reported.
      LinearLayout layoutInfo = (LinearLayout) rootView;

      id = ViewIds.tv_device_name;
      AppCompatTextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = ViewIds.tv_total_distance;
      DrcTextView tvTotalDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDistance == null) {
        break missingId;
      }

      // rootView is cast once more for the root field; it is the same object as layoutInfo.
      return new LayoutWorkoutShareInfoBinding((LinearLayout) rootView, ivDevice, layoutDistance,
          layoutExtras, layoutInfo, tvDeviceName, tvTotalDistance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
