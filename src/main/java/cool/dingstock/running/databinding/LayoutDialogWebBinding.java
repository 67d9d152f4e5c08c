/*
 * Binds the dialog web layout to typed fields: a title bar wrapped in its own binding, two frame
 * containers, an agree text view and a DCWebView. Callers either inflate the layout through
 * inflate, which ends in bind, or pass an already inflated root straight to bind. bind looks up
 * each child in a fixed order and builds the object only when all five are found. Each public
 * field is therefore final and set to a view that was checked for null.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.running.web.webview.DCWebView;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class LayoutDialogWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonDialogTitle1Binding appBar;

  @NonNull
  public final FrameLayout layoutBtn;

  @NonNull
  public final FrameLayout layoutTips;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final DCWebView web;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private LayoutDialogWebBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonDialogTitle1Binding appBar, @NonNull FrameLayout layoutBtn,
      @NonNull FrameLayout layoutTips, @NonNull TextView tvAgree, @NonNull DCWebView web) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.layoutBtn = layoutBtn;
    this.layoutTips = layoutTips;
    this.tvAgree = tvAgree;
    this.web = web;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build matching layout parameters. Attaching is
    // done by hand below, so attachToParent true with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(LayoutRes.layout_dialog_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogWebBinding bind(@NonNull View rootView) {
    // id holds the id looked up last, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = ViewIds.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The app bar view goes to CommonDialogTitle1Binding.bind as soon as it is found, before the
      // remaining lookups, so that call happens even if a later view turns out to be missing.
      CommonDialogTitle1Binding binding_appBar = CommonDialogTitle1Binding.bind(appBar);

      id = ViewIds.layout_btn;
      FrameLayout layoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtn == null) {
        break missingId;
      }

      id = ViewIds.layout_tips;
      FrameLayout layoutTips = ViewBindings.findChildViewById(rootView, id);
      if (layoutTips == null) {
        break missingId;
      }

      id = ViewIds.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = ViewIds.web;
      DCWebView web = ViewBindings.findChildViewById(rootView, id);
      if (web == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new LayoutDialogWebBinding((ConstraintLayout) rootView, binding_appBar, layoutBtn,
          layoutTips, tvAgree, web);
    }
    // Reached only through a break, so id is the first one in lookup order that was not found. For
    // example, if layout_btn is absent, tv_agree and web are never searched and the message names
    // layout_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
