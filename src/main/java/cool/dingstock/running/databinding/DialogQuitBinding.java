/*
 * Binds the dialog_quit layout to three TextView fields under a FrameLayout root; inflate builds
 * the tree and always ends in bind, which fails on the first absent id.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class DialogQuitBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final TextView tvAgreement;

  public final TextView tvContent;

  public final TextView tvDisagreement;

  /**
   * Private: instances only come from bind, after all three lookups returned non-null views.
   */
  private DialogQuitBinding(FrameLayout rootView, TextView tvAgreement,
                            TextView tvContent, TextView tvDisagreement) {
    this.rootView = rootView;
    this.tvAgreement = tvAgreement;
    this.tvContent = tvContent;
    this.tvDisagreement = tvDisagreement;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static DialogQuitBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogQuitBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false; otherwise addView below throws
    // NullPointerException.
    View root = inflater.inflate(LayoutRes.dialog_quit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogQuitBinding bind(View rootView) {
    int id;
    // A failed lookup leaves the block with the id of the missing view.
    missingId: {
      id = ViewIds.tv_agreement;
      TextView tvAgreement = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = ViewIds.tv_content;
      // Unlike the privacy dialog binding, tv_content is cast only to TextView, so any TextView
      // subclass is accepted here.
      TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = ViewIds.tv_disagreement;
      TextView tvDisagreement = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDisagreement == null) {
        break missingId;
      }

      return new DialogQuitBinding((FrameLayout) rootView, tvAgreement, tvContent, tvDisagreement);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
