/*
 * Wraps a view tree from LayoutRes.training_detail_pop, exposing its LinearLayout root and two
 * RelativeLayout children, viewDelete and viewEdit. Both inflate overloads create the tree and
 * hand it to bind. bind finds the two children by id in a fixed order and throws a
 * NullPointerException naming the first that is absent. A returned binding therefore has every
 * field set and final.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class TrainingDetailPopBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout viewDelete;

  @NonNull
  public final RelativeLayout viewEdit;

  private TrainingDetailPopBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout viewDelete, @NonNull RelativeLayout viewEdit) {
    this.rootView = rootView;
    this.viewDelete = viewDelete;
    this.viewEdit = viewEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrainingDetailPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainingDetailPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent gives the root parent-derived layout params without attaching it;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(LayoutRes.training_detail_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainingDetailPopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // view_delete is checked before view_edit, so if both are missing the error reports
      // view_delete.
      id = ViewIds.view_delete;
      RelativeLayout viewDelete = ViewBindings.findChildViewById(rootView, id);
      if (viewDelete == null) {
        break missingId;
      }

      id = ViewIds.view_edit;
      RelativeLayout viewEdit = ViewBindings.findChildViewById(rootView, id);
      if (viewEdit == null) {
        break missingId;
      }

      // The root cast happens after both lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new TrainingDetailPopBinding((LinearLayout) rootView, viewDelete, viewEdit);
    }
    // Builds the message from the resource name of whichever id was being searched when the block
    // was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
