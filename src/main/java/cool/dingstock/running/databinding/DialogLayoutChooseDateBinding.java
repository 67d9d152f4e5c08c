/*
 * Wraps the date-choosing dialog layout, a FrameLayout root holding one DateWheelLayout, as typed
 * fields. Either inflate overload builds the view tree and hands it to bind, which fetches the
 * date wheel by id. If the wheel is missing, bind throws a NullPointerException that names its id.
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

import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class DialogLayoutChooseDateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DateWheelLayout datePicker;

  /**
   * Not a separate child: bind sets it to the root itself, so rvType and getRoot() return the same
   * FrameLayout.
   */
  @NonNull
  public final FrameLayout rvType;

  private DialogLayoutChooseDateBinding(@NonNull FrameLayout rootView,
      @NonNull DateWheelLayout datePicker, @NonNull FrameLayout rvType) {
    this.rootView = rootView;
    this.datePicker = datePicker;
    this.rvType = rvType;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutChooseDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutChooseDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.dialog_layout_choose_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutChooseDateBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, so breaking out of this block lets the code below name the view
    // that was not found.
    missingId: {
      id = ViewIds.date_picker;
      DateWheelLayout datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      FrameLayout rvType = (FrameLayout) rootView;

      return new DialogLayoutChooseDateBinding((FrameLayout) rootView, datePicker, rvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
