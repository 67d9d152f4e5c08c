/*
 * Binds a dialog layout whose LinearLayout root holds an included title section and a RecyclerView
 * list. bind first finds the included section's root view by ID and delegates its binding to
 * CommonDialogTitle1Binding.bind, then finds the list. The root itself is also exposed as
 * popContent. A missing ID ends the lookup with a NullPointerException naming it.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class LayoutDialogScheduleDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding for the included section rather than a plain view, so its children are
   * reached through this object.
   */
  @NonNull
  public final CommonDialogTitle1Binding appBar;

  /**
   * The same object as the root returned by getRoot, because bind passes that one view to both
   * parameters.
   */
  @NonNull
  public final LinearLayout popContent;

  @NonNull
  public final RecyclerView rvList;

  private LayoutDialogScheduleDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull CommonDialogTitle1Binding appBar, @NonNull LinearLayout popContent,
      @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.popContent = popContent;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogScheduleDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater uses parent only to build layout params. When attachToParent is true, addView
   * attaches the root, which requires parent to be non-null.
   */
  @NonNull
  public static LayoutDialogScheduleDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.layout_dialog_schedule_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogScheduleDeviceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind call propagates out of this method unchanged. It
      // bypasses the missing-ID message below, which covers only this class's own lookups.
      CommonDialogTitle1Binding appBarBinding = CommonDialogTitle1Binding.bind(appBar);

      // The root needs no lookup. This cast throws ClassCastException if the view passed in is not
      // a LinearLayout.
      LinearLayout popContent = (LinearLayout) rootView;

      id = ViewIds.rv_list;
      RecyclerView rvList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      return new LayoutDialogScheduleDeviceBinding((LinearLayout) rootView, appBarBinding,
          popContent, rvList);
    }
    // Only a break reaches this point, with id set to app_bar or rv_list, whichever lookup failed
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
