/*
 * Binds the error-state layout to its description and retry text views. inflate creates the tree
 * and hands its root to bind, which resolves tv_err_desc and then tv_retry. If either is absent,
 * bind throws naming that id, so with both missing the message names tv_err_desc.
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
 * The error state: a description and a retry button.
 */
public final class CommonLayoutViewErrorBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView tvErrDesc;

  public final TextView tvRetry;

  private CommonLayoutViewErrorBinding(ConstraintLayout rootView, TextView tvErrDesc, TextView tvRetry) {
    this.rootView = rootView;
    this.tvErrDesc = tvErrDesc;
    this.tvRetry = tvRetry;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CommonLayoutViewErrorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CommonLayoutViewErrorBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated detached, so the returned view is the layout root that bind expects.
    // When attachToParent is true, the root is added afterwards, and parent must then be non-null.
    View root = inflater.inflate(LayoutRes.common_layout_view_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CommonLayoutViewErrorBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.tv_err_desc;
      TextView tvErrDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvErrDesc == null) {
        break missingId;
      }

      id = ViewIds.tv_retry;
      TextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with a different root type fails here
      // with ClassCastException.
      return new CommonLayoutViewErrorBinding((ConstraintLayout) rootView, tvErrDesc, tvRetry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
