/*
 * Binds the eleven child views of the activity_login layout to typed final fields, among them two
 * edit texts, a send button and a CountDownView. inflate builds the tree, optionally attaches it
 * to a parent, and passes it to bind; bind can also be called on a tree inflated elsewhere. bind
 * checks each id in a fixed order and constructs the object only when all eleven are present.
 * Otherwise it throws at the first absent one, and no binding is returned. The object holds only
 * these view references and the root.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import cool.dingstock.running.ui.view.CountDownView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Private root. getRoot returns it typed as ConstraintLayout, so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSendCaptcha;

  @NonNull
  public final AppCompatEditText edtCaptcha;

  @NonNull
  public final AppCompatEditText edtMobile;

  @NonNull
  public final AppCompatImageView ivAgreement;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayout layoutAgreement;

  @NonNull
  public final ConstraintLayout layoutCaptcha;

  @NonNull
  public final FrameLayout layoutMobile;

  /**
   * Required like every other field: removing this view or its id from the layout makes bind throw
   * rather than leave the field null.
   */
  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final CountDownView tvCaptcha;

  /**
   * Private so that every instance comes through bind, after all eleven lookups have succeeded.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSendCaptcha, @NonNull AppCompatEditText edtCaptcha,
      @NonNull AppCompatEditText edtMobile, @NonNull AppCompatImageView ivAgreement,
      @NonNull AppCompatImageView ivClose, @NonNull LinearLayout layoutAgreement,
      @NonNull ConstraintLayout layoutCaptcha, @NonNull FrameLayout layoutMobile,
      @NonNull TextView textView3, @NonNull TextView tvAgreement, @NonNull CountDownView tvCaptcha) {
    this.rootView = rootView;
    this.btnSendCaptcha = btnSendCaptcha;
    this.edtCaptcha = edtCaptcha;
    this.edtMobile = edtMobile;
    this.ivAgreement = ivAgreement;
    this.ivClose = ivClose;
    this.layoutAgreement = layoutAgreement;
    this.layoutCaptcha = layoutCaptcha;
    this.layoutMobile = layoutMobile;
    this.textView3 = textView3;
    this.tvAgreement = tvAgreement;
    this.tvCaptcha = tvCaptcha;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params suited to that parent
    // without adding it. Adding is left to the step below.
    View root = inflater.inflate(LayoutRes.activity_login, parent, false);
    // addView is called on parent directly, so this path requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Labeled block: the return inside it is the only way out on success, and any break falls
    // through to the exception after it.
    missingId: {
      id = ViewIds.btn_send_captcha;
      AppCompatButton btnSendCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (btnSendCaptcha == null) {
        break missingId;
      }

      id = ViewIds.edt_captcha;
      AppCompatEditText edtCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (edtCaptcha == null) {
        break missingId;
      }

      id = ViewIds.edt_mobile;
      AppCompatEditText edtMobile = ViewBindings.findChildViewById(rootView, id);
      if (edtMobile == null) {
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

      id = ViewIds.layout_agreement;
      LinearLayout layoutAgreement = ViewBindings.findChildViewById(rootView, id);
      if (layoutAgreement == null) {
        break missingId;
      }

      id = ViewIds.layout_captcha;
      ConstraintLayout layoutCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (layoutCaptcha == null) {
        break missingId;
      }

      id = ViewIds.layout_mobile;
      FrameLayout layoutMobile = ViewBindings.findChildViewById(rootView, id);
      if (layoutMobile == null) {
        break missingId;
      }

      id = ViewIds.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = ViewIds.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = ViewIds.tv_captcha;
      // The lookup's result is cast to CountDownView on assignment. If the view with this id is of
      // another class, bind fails with ClassCastException, not with the missing-view exception.
      CountDownView tvCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (tvCaptcha == null) {
        break missingId;
      }

      // Casting rootView assumes the layout's root element is a ConstraintLayout.
      return new ActivityLoginBinding((ConstraintLayout) rootView, btnSendCaptcha, edtCaptcha,
          edtMobile, ivAgreement, ivClose, layoutAgreement, layoutCaptcha, layoutMobile, textView3,
          tvAgreement, tvCaptcha);
    }
    // Example: if edt_mobile is absent, id holds ViewIds.edt_mobile, the eight lookups after it
    // never run, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
