/*
 * Holds typed references into the time-choosing dialog layout: three WheelViews for hours, minutes
 * and seconds, plus a unit label, inside a FrameLayout root. The inflate overloads build the tree
 * and defer to bind, which fetches each child by id in hour, minute, second, unit order. All four
 * must exist; the first missing one aborts binding with a NullPointerException carrying its
 * resource name.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.running.ui.view.wheel.WheelView;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class DialogLayoutChooseTimeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WheelView loopHour;

  @NonNull
  public final WheelView loopMin;

  @NonNull
  public final WheelView loopSec;

  @NonNull
  public final TextView tvUnit;

  private DialogLayoutChooseTimeBinding(@NonNull FrameLayout rootView,
      @NonNull WheelView loopHour, @NonNull WheelView loopMin, @NonNull WheelView loopSec,
      @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.loopHour = loopHour;
    this.loopMin = loopMin;
    this.loopSec = loopSec;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutChooseTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is left detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutChooseTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; parent still supplies layout params, and
    // the manual addView below handles attachment.
    View root = inflater.inflate(LayoutRes.dialog_layout_choose_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutChooseTimeBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that, on a miss, it still holds the id that failed.
    int id;
    missingId: {
      id = ViewIds.loop_hour;
      WheelView loopHour = ViewBindings.findChildViewById(rootView, id);
      if (loopHour == null) {
        break missingId;
      }

      id = ViewIds.loop_min;
      WheelView loopMin = ViewBindings.findChildViewById(rootView, id);
      if (loopMin == null) {
        break missingId;
      }

      id = ViewIds.loop_sec;
      WheelView loopSec = ViewBindings.findChildViewById(rootView, id);
      if (loopSec == null) {
        break missingId;
      }

      id = ViewIds.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so no field of the binding is ever null.
      return new DialogLayoutChooseTimeBinding((FrameLayout) rootView, loopHour, loopMin, loopSec,
          tvUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
