/*
 * Binds the gear_layout_dialog layout, whose LinearLayout root contains a CardView and two
 * TextViews, to a holder with final fields. inflate builds the tree, and bind fills the fields by
 * looking up layout_cancel, tv_delete and tv_retired in that order. If any of these is absent,
 * bind throws a NullPointerException naming the first absent one instead of returning.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class GearLayoutDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView layoutCancel;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvRetired;

  private GearLayoutDialogBinding(@NonNull LinearLayout rootView, @NonNull CardView layoutCancel,
      @NonNull TextView tvDelete, @NonNull TextView tvRetired) {
    this.rootView = rootView;
    this.layoutCancel = layoutCancel;
    this.tvDelete = tvDelete;
    this.tvRetired = tvRetired;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GearLayoutDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GearLayoutDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, with layout params taken from parent, and added below only on
    // request. Passing true for attachToParent with a null parent therefore cannot work.
    View root = inflater.inflate(LayoutRes.gear_layout_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GearLayoutDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A break from any check skips the constructor. If layout_cancel is present but tv_delete is
    // not, tv_retired is never looked up and the message names tv_delete.
    missingId: {
      id = ViewIds.layout_cancel;
      CardView layoutCancel = ViewBindings.findChildViewById(rootView, id);
      if (layoutCancel == null) {
        break missingId;
      }

      id = ViewIds.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = ViewIds.tv_retired;
      TextView tvRetired = ViewBindings.findChildViewById(rootView, id);
      if (tvRetired == null) {
        break missingId;
      }

      // The cast depends on the layout's top element being a LinearLayout, matching the getRoot
      // return type.
      return new GearLayoutDialogBinding((LinearLayout) rootView, layoutCancel, tvDelete,
          tvRetired);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
