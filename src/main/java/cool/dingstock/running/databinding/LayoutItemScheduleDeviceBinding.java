/*
 * Binds a layout whose root view is itself the device-name TextView, so there are no children to
 * look up. bind checks only for null and casts, and rootView and tvDeviceName both refer to that
 * same object.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.LayoutRes;

public final class LayoutItemScheduleDeviceBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvDeviceName;

  private LayoutItemScheduleDeviceBinding(@NonNull TextView rootView,
      @NonNull TextView tvDeviceName) {
    this.rootView = rootView;
    this.tvDeviceName = tvDeviceName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemScheduleDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemScheduleDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.layout_item_schedule_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemScheduleDeviceBinding bind(@NonNull View rootView) {
    // Without this check, a null root would pass both casts and be stored in the fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the root is not a TextView, this cast throws ClassCastException; no per-id message is
    // produced on this path.
    TextView tvDeviceName = (TextView) rootView;

    return new LayoutItemScheduleDeviceBinding((TextView) rootView, tvDeviceName);
  }
}
