/*
 * Binds a pop-up dialog layout: a LinearLayout root with three RelativeLayout children found by
 * the delete, edit and setting IDs. inflate builds the tree and delegates to bind, which resolves
 * the three children and wraps them with the root, and callers reach them through the final
 * fields.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class WorkoutDialogPopBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RelativeLayout viewDelete;

  public final RelativeLayout viewEdit;

  public final RelativeLayout viewSetting;

  private WorkoutDialogPopBinding(LinearLayout rootView, RelativeLayout viewDelete,
      RelativeLayout viewEdit, RelativeLayout viewSetting) {
    this.rootView = rootView;
    this.viewDelete = viewDelete;
    this.viewEdit = viewEdit;
    this.viewSetting = viewSetting;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static WorkoutDialogPopBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters while inflating; attachToParent true adds the root
   * afterwards and needs a non-null parent.
   */
  public static WorkoutDialogPopBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.workout_dialog_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves view_delete, then view_edit, then view_setting, breaking out at the first missing
   * one, so a layout missing both view_edit and view_setting reports only view_edit. The root must
   * be a LinearLayout for the cast.
   */
  public static WorkoutDialogPopBinding bind(View rootView) {
    int id;
    missingId: {
      RelativeLayout viewDelete = ViewBindings.findChildViewById(rootView, ViewIds.view_delete);
      if (viewDelete == null) {
        id = ViewIds.view_delete;
        break missingId;
      }
      RelativeLayout viewEdit = ViewBindings.findChildViewById(rootView, ViewIds.view_edit);
      if (viewEdit == null) {
        id = ViewIds.view_edit;
        break missingId;
      }
      RelativeLayout viewSetting = ViewBindings.findChildViewById(rootView, ViewIds.view_setting);
      if (viewSetting == null) {
        id = ViewIds.view_setting;
        break missingId;
      }
      return new WorkoutDialogPopBinding((LinearLayout) rootView, viewDelete, viewEdit, viewSetting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
