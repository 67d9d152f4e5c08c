/*
 * Gives typed access to the join-activity dialog layout, all under a LinearLayout root: name and
 * identification edit fields with clear icons and labels, an agreement row, a confirm text and an
 * included title bar. bind resolves twelve ids in field-declaration order, turns the included
 * title bar into a nested CommonDialogTitle1Binding, and uses the root itself as popContent. If a
 * lookup fails, binding stops at that view and throws a NullPointerException naming its resource.
 * Otherwise every public field is set and non-null.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class DialogLayoutJoinActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText edtIdentification;

  @NonNull
  public final AppCompatEditText edtName;

  /**
   * Looked up by the id frameLayout, so that id must exist in the layout; its content is not typed
   * further here.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final AppCompatImageView ivAgreement;

  @NonNull
  public final AppCompatImageView ivClearIdentification;

  @NonNull
  public final AppCompatImageView ivClearName;

  @NonNull
  public final LinearLayout layoutAgreement;

  @NonNull
  public final LinearLayout popContent;

  /**
   * Nested binding, not a view: its own views are reached through titleBar, and building it can
   * fail inside CommonDialogTitle1Binding.bind.
   */
  @NonNull
  public final CommonDialogTitle1Binding titleBar;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvIdentification;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so instances come only from bind, which passes only non-null arguments.
   */
  private DialogLayoutJoinActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText edtIdentification, @NonNull AppCompatEditText edtName,
      @NonNull FrameLayout frameLayout, @NonNull AppCompatImageView ivAgreement,
      @NonNull AppCompatImageView ivClearIdentification, @NonNull AppCompatImageView ivClearName,
      @NonNull LinearLayout layoutAgreement, @NonNull LinearLayout popContent,
      @NonNull CommonDialogTitle1Binding titleBar, @NonNull TextView tvAgreement,
      @NonNull TextView tvConfirm, @NonNull TextView tvIdentification, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.edtIdentification = edtIdentification;
    this.edtName = edtName;
    this.frameLayout = frameLayout;
    this.ivAgreement = ivAgreement;
    this.ivClearIdentification = ivClearIdentification;
    this.ivClearName = ivClearName;
    this.layoutAgreement = layoutAgreement;
    this.popContent = popContent;
    this.titleBar = titleBar;
    this.tvAgreement = tvAgreement;
    this.tvConfirm = tvConfirm;
    this.tvIdentification = tvIdentification;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutJoinActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutJoinActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, using parent's layout params; attached by addView only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(LayoutRes.dialog_layout_join_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutJoinActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step sets id first and then looks it up; on a null result, break leaves the block
      // with id still naming that view. For example, if tv_confirm is absent, the nine earlier
      // lookups succeed and the message names tv_confirm.
      id = ViewIds.edt_identification;
      AppCompatEditText edtIdentification = ViewBindings.findChildViewById(rootView, id);
      if (edtIdentification == null) {
        break missingId;
      }

      id = ViewIds.edt_name;
      AppCompatEditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = ViewIds.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = ViewIds.iv_agreement;
      AppCompatImageView ivAgreement = ViewBindings.findChildViewById(rootView, id);
      if (ivAgreement == null) {
        break missingId;
      }

      id = ViewIds.iv_clear_identification;
      AppCompatImageView ivClearIdentification = ViewBindings.findChildViewById(rootView, id);
      if (ivClearIdentification == null) {
        break missingId;
      }

      id = ViewIds.iv_clear_name;
      AppCompatImageView ivClearName = ViewBindings.findChildViewById(rootView, id);
      if (ivClearName == null) {
        break missingId;
      }

      id = ViewIds.layout_agreement;
      LinearLayout layoutAgreement = ViewBindings.findChildViewById(rootView, id);
      if (layoutAgreement == null) {
        break missingId;
      }

      // No lookup: the root doubles as popContent, so this cannot fail unless the root is not a
      // LinearLayout.
      LinearLayout popContent = (LinearLayout) rootView;

      id = ViewIds.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Runs between the lookups, so a view missing inside the title bar include is reported
      // before tv_agreement and the later ids are checked.
      CommonDialogTitle1Binding binding_titleBar = CommonDialogTitle1Binding.bind(titleBar);

      id = ViewIds.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = ViewIds.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = ViewIds.tv_identification;
      TextView tvIdentification = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentification == null) {
        break missingId;
      }

      id = ViewIds.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Arguments follow the constructor order exactly; popContent and the root are the same
      // LinearLayout.
      return new DialogLayoutJoinActivityBinding((LinearLayout) rootView, edtIdentification,
          edtName, frameLayout, ivAgreement, ivClearIdentification, ivClearName, layoutAgreement,
          popContent, binding_titleBar, tvAgreement, tvConfirm, tvIdentification, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
