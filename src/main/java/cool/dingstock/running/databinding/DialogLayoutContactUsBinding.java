/*
 * Binds the contact-us dialog layout: a LinearLayout root with an included title bar, a QR code
 * image and a query text. bind fetches the included title bar as a plain View and hands it to
 * CommonDialogTitle1Binding.bind, so the appBar field is a nested binding rather than a view.
 * popContent needs no lookup, because it is the root itself.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class DialogLayoutContactUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included title bar; its views are reached through appBar's own fields,
   * and its root is the included view found by app_bar.
   */
  @NonNull
  public final CommonDialogTitle1Binding appBar;

  @NonNull
  public final AppCompatImageView ivQrcode;

  @NonNull
  public final LinearLayout popContent;

  @NonNull
  public final TextView tvQuery;

  private DialogLayoutContactUsBinding(@NonNull LinearLayout rootView,
      @NonNull CommonDialogTitle1Binding appBar, @NonNull AppCompatImageView ivQrcode,
      @NonNull LinearLayout popContent, @NonNull TextView tvQuery) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.ivQrcode = ivQrcode;
    this.popContent = popContent;
    this.tvQuery = tvQuery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.dialog_layout_contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutContactUsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The nested bind does its own checks, so a view missing inside the included title layout
      // throws from there with that view's id, before iv_qrcode is looked up.
      CommonDialogTitle1Binding binding_appBar = CommonDialogTitle1Binding.bind(appBar);

      id = ViewIds.iv_qrcode;
      AppCompatImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      // Same object as the root, so popContent and getRoot() return one LinearLayout.
      LinearLayout popContent = (LinearLayout) rootView;

      id = ViewIds.tv_query;
      TextView tvQuery = ViewBindings.findChildViewById(rootView, id);
      if (tvQuery == null) {
        break missingId;
      }

      return new DialogLayoutContactUsBinding((LinearLayout) rootView, binding_appBar, ivQrcode,
          popContent, tvQuery);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
