/*
 * Binds the dialog_privacy layout, a FrameLayout root with three required text children, to final
 * fields. inflate creates the tree and passes it to bind, which checks the three ids in order and
 * throws a NullPointerException naming the first one absent.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class DialogPrivacyBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final TextView tvAgreement;

  /**
   * Typed AppCompatTextView, stricter than its siblings: the view under tv_content must be that
   * class or a subclass, or bind throws ClassCastException.
   */
  public final AppCompatTextView tvContent;

  public final TextView tvDisagreement;

  private DialogPrivacyBinding(FrameLayout rootView, TextView tvAgreement,
                               AppCompatTextView tvContent,
                               TextView tvDisagreement) {
    this.rootView = rootView;
    this.tvAgreement = tvAgreement;
    this.tvContent = tvContent;
    this.tvDisagreement = tvDisagreement;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static DialogPrivacyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogPrivacyBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind gets this layout's root; attaching afterwards keeps that
    // root as the value passed to bind.
    View root = inflater.inflate(LayoutRes.dialog_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogPrivacyBinding bind(View rootView) {
    int id;
    // A failed lookup leaves the block with the id of the missing view.
    missingId: {
      id = ViewIds.tv_agreement;
      TextView tvAgreement = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = ViewIds.tv_content;
      AppCompatTextView tvContent = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = ViewIds.tv_disagreement;
      TextView tvDisagreement = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDisagreement == null) {
        break missingId;
      }

      return new DialogPrivacyBinding((FrameLayout) rootView, tvAgreement, tvContent,
          tvDisagreement);
    }
    // Reached only through a break, so id is the first of tv_agreement, tv_content and
    // tv_disagreement that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
