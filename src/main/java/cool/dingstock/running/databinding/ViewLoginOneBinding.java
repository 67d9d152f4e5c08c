/*
 * Gives typed access to a login view layout whose root is a FrameLayout holding a login button,
 * close, logo and agreement images, an agreement row and its text, a phone label and a switch
 * label. The inflate overloads both end in bind. bind finds eight children by id in a fixed order
 * and throws a NullPointerException naming the first missing id. Because of that check, a returned
 * binding has no null child fields.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class ViewLoginOneBinding implements ViewBinding {
  /**
   * Backing field for getRoot; it is the inflated root, not a child found by id.
   */
  private final FrameLayout rootView;

  public final AppCompatButton btnLogin;

  public final AppCompatImageView ivAgreement;

  public final AppCompatImageView ivClose;

  public final AppCompatImageView ivLogo;

  public final LinearLayout layoutAgreement;

  public final TextView tvAgreement;

  public final AppCompatTextView tvPhone;

  public final AppCompatTextView tvSwitchMobile;

  /**
   * Private, and reached only from bind once all eight lookups have returned non-null views.
   */
  private ViewLoginOneBinding(FrameLayout rootView, AppCompatButton btnLogin,
      AppCompatImageView ivAgreement, AppCompatImageView ivClose, AppCompatImageView ivLogo,
      LinearLayout layoutAgreement, TextView tvAgreement, AppCompatTextView tvPhone,
      AppCompatTextView tvSwitchMobile) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.ivAgreement = ivAgreement;
    this.ivClose = ivClose;
    this.ivLogo = ivLogo;
    this.layoutAgreement = layoutAgreement;
    this.tvAgreement = tvAgreement;
    this.tvPhone = tvPhone;
    this.tvSwitchMobile = tvSwitchMobile;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ViewLoginOneBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  public static ViewLoginOneBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attach is always false so the inflater returns this layout's root, which bind needs;
    // attaching, when asked for, happens on the next lines.
    View root = inflater.inflate(LayoutRes.view_login_one, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewLoginOneBinding bind(View rootView) {
    // Resolve every required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Lookups run in this order, so when several children are missing, the error names the
      // earliest one in this sequence.
      id = ViewIds.btn_login;
      AppCompatButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = ViewIds.iv_agreement;
      AppCompatImageView ivAgreement = ViewBindings.findChildViewById(rootView, id);
      if (ivAgreement == null) {
        break missingId;
      }

      id = ViewIds.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = ViewIds.iv_logo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = ViewIds.layout_agreement;
      LinearLayout layoutAgreement = ViewBindings.findChildViewById(rootView, id);
      if (layoutAgreement == null) {
        break missingId;
      }

      id = ViewIds.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = ViewIds.tv_phone;
      AppCompatTextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = ViewIds.tv_switch_mobile;
      AppCompatTextView tvSwitchMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchMobile == null) {
        break missingId;
      }

      // The FrameLayout cast happens only after every child is found, so a missing child is
      // reported before a wrong root type would throw ClassCastException.
      return new ViewLoginOneBinding((FrameLayout) rootView, btnLogin, ivAgreement, ivClose, ivLogo,
          layoutAgreement, tvAgreement, tvPhone, tvSwitchMobile);
    }
    // Turns the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
