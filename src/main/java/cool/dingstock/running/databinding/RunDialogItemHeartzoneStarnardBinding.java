/*
 * Binds a small row layout from LayoutRes.run_dialog_item_heartzone_starnard: a ConstraintLayout
 * root holding a DcCheckbox and a title TextView. inflate creates the row and delegates to bind.
 * bind requires both children and throws a NullPointerException naming the first missing id.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import cool.dingstock.running.ui.view.DcCheckbox;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class RunDialogItemHeartzoneStarnardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A DcCheckbox from the running UI package; the binding only holds the reference.
   */
  @NonNull
  public final DcCheckbox checkbox;

  @NonNull
  public final TextView tvTitle;

  private RunDialogItemHeartzoneStarnardBinding(@NonNull ConstraintLayout rootView,
      @NonNull DcCheckbox checkbox, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RunDialogItemHeartzoneStarnardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null if attachToParent is true. It is added after inflation, so the
   * returned object still wraps the row root rather than parent.
   */
  @NonNull
  public static RunDialogItemHeartzoneStarnardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.run_dialog_item_heartzone_starnard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RunDialogItemHeartzoneStarnardBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // checkbox is checked before tv_title, so if both ids are absent the message names checkbox.
    missingId: {
      id = ViewIds.checkbox;
      DcCheckbox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast matches getRoot's return type; another root type throws
      // ClassCastException.
      return new RunDialogItemHeartzoneStarnardBinding((ConstraintLayout) rootView, checkbox,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
