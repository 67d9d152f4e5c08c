/*
 * Wraps the day-choosing dialog layout, a FrameLayout root holding one WheelView, as typed fields.
 * inflate builds the view tree and passes it to bind, which fetches the wheel by id. A missing
 * wheel ends in a NullPointerException that names its resource.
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

import cool.dingstock.running.ui.view.wheel.WheelView;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class DialogLayoutChooseDayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WheelView loopDay;

  private DialogLayoutChooseDayBinding(@NonNull FrameLayout rootView,
      @NonNull WheelView loopDay) {
    this.rootView = rootView;
    this.loopDay = loopDay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutChooseDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutChooseDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent only supplying layout params; it is added to parent below
    // only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(LayoutRes.dialog_layout_choose_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutChooseDayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.loop_day;
      WheelView loopDay = ViewBindings.findChildViewById(rootView, id);
      if (loopDay == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new DialogLayoutChooseDayBinding((FrameLayout) rootView, loopDay);
    }
    // getResourceName gives the package:type/entry form, so the message reads like "Missing
    // required view with ID: <package>:id/loop_day".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
