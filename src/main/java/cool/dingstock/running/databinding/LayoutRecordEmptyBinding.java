/*
 * Inflates a layout straight into a parent the caller supplies and exposes its one text view.
 * inflate attaches the views to the parent and then calls bind on that parent, so the binding's
 * root is the parent itself, not a new view.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.resources.LayoutRes;
import app.resources.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutRecordEmptyBinding implements ViewBinding {
  private final View rootView;

  public final TextView emptyTv;

  private LayoutRecordEmptyBinding(View rootView, TextView emptyTv) {
    this.rootView = rootView;
    this.emptyTv = emptyTv;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static LayoutRecordEmptyBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because parent is non-null here, the inflater attaches the layout's views to it, which is
    // why bind is handed the parent.
    inflater.inflate(LayoutRes.layout_record_empty, parent);
    return bind(parent);
  }

  public static LayoutRecordEmptyBinding bind(View rootView) {
    int id;
    // id holds the ID being looked up, so if the text view is missing the exception names that
    // ID's resource.
    missingId: {
      id = ViewIds.empty_tv;
      TextView emptyTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyTv == null) {
        break missingId;
      }

      return new LayoutRecordEmptyBinding(rootView, emptyTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
