/*
 * Binds the choose-address layout, whose FrameLayout root holds a DCWebView, a divider and a close
 * image. inflate creates the tree unattached and optionally adds it to the parent, then calls
 * bind. bind looks up the three children by id, fails with the id's resource name if any is
 * missing, and reuses the root itself as bgContent.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import cool.dingstock.running.web.webview.DCWebView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class ActivityLayoutChooseAddressBinding implements ViewBinding {
  private final FrameLayout rootView;

  /**
   * Same object as rootView; bind takes the root for this field instead of searching for a child.
   */
  public final FrameLayout bgContent;

  public final DCWebView dcWebview;

  /**
   * Kept as a plain View, so the layout may use any view type for the divider.
   */
  public final View divider;

  public final AppCompatImageView ivClose;

  private ActivityLayoutChooseAddressBinding(FrameLayout rootView,
      FrameLayout bgContent, DCWebView dcWebview, View divider,
      AppCompatImageView ivClose) {
    this.rootView = rootView;
    this.bgContent = bgContent;
    this.dcWebview = dcWebview;
    this.divider = divider;
    this.ivClose = ivClose;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ActivityLayoutChooseAddressBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityLayoutChooseAddressBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching happens below only when attachToParent is true, and
    // then the parent must be non-null.
    View root = inflater.inflate(LayoutRes.activity_layout_choose_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityLayoutChooseAddressBinding bind(View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Taken from the root with no null check, so only the three lookups below can reach the
      // missing-view path.
      FrameLayout bgContent = (FrameLayout) rootView;

      id = ViewIds.dc_webview;
      DCWebView dcWebview = (DCWebView) ViewBindings.findChildViewById(rootView, id);
      if (dcWebview == null) {
        break missingId;
      }

      id = ViewIds.divider;
      // No cast is applied here, so this lookup can fail only by returning null, never with
      // ClassCastException.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.iv_close;
      AppCompatImageView ivClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      return new ActivityLayoutChooseAddressBinding((FrameLayout) rootView, bgContent, dcWebview,
          divider, ivClose);
    }
    // Names the id from the failed lookup, for example a name ending in id/iv_close when the close
    // image is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
