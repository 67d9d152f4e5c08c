/*
 * Binds the fragment web layout, whose only required child is a DCWebView, to an object holding
 * that view and the ConstraintLayout root. inflate inflates the layout and hands it to bind. bind
 * alone checks that the web view exists and throws with its resource name when it does not.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.running.web.webview.DCWebView;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class LayoutFragmentWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DCWebView dcWebview;

  private LayoutFragmentWebBinding(@NonNull ConstraintLayout rootView,
      @NonNull DCWebView dcWebview) {
    this.rootView = rootView;
    this.dcWebview = dcWebview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The view is added to parent afterwards,
    // which needs a non-null parent when the flag is true.
    View root = inflater.inflate(LayoutRes.layout_fragment_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentWebBinding bind(@NonNull View rootView) {
    // id holds the id looked up last, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = ViewIds.dc_webview;
      DCWebView dcWebview = ViewBindings.findChildViewById(rootView, id);
      if (dcWebview == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; otherwise it throws
      // ClassCastException.
      return new LayoutFragmentWebBinding((ConstraintLayout) rootView, dcWebview);
    }
    // With a single lookup, the id reported here can only be dc_webview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
