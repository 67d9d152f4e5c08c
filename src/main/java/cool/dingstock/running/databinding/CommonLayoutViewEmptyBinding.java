/*
 * Binds the empty-state layout, whose single required child is the text view empty_tv. inflate
 * creates the tree and passes it to bind. bind returns a binding when empty_tv is found under the
 * root; otherwise it throws a NullPointerException that names the id.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutRes;
import app.resources.ViewIds;

/**
 * The empty state: one line of text.
 */
public final class CommonLayoutViewEmptyBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView emptyTv;

  private CommonLayoutViewEmptyBinding(ConstraintLayout rootView, TextView emptyTv) {
    this.rootView = rootView;
    this.emptyTv = emptyTv;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CommonLayoutViewEmptyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CommonLayoutViewEmptyBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Detached inflation returns the layout root itself, which bind needs. Adding it to parent
    // afterwards requires parent to be non-null.
    View root = inflater.inflate(LayoutRes.common_layout_view_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CommonLayoutViewEmptyBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.empty_tv;
      // The search covers the root's descendants, not the root itself, so empty_tv cannot be the
      // root view.
      TextView emptyTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyTv == null) {
        break missingId;
      }

      return new CommonLayoutViewEmptyBinding((ConstraintLayout) rootView, emptyTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
