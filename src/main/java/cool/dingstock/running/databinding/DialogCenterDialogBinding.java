/*
 * Binds the centre dialog layout to five required children: the cancel, confirm, content and title
 * text views and the divider. inflate creates the tree and hands it to bind. bind resolves the ids
 * in field order, tv_cancel first and view_divider last, and throws on the first one missing. All
 * five must be present for a binding to exist, so every field is non-null afterwards.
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
 * The common centre dialog: title, content, cancel and confirm, with a divider between the buttons.
 */
public final class DialogCenterDialogBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView tvCancel;

  public final TextView tvConfirm;

  public final TextView tvContent;

  public final TextView tvTitle;

  public final View viewDivider;

  private DialogCenterDialogBinding(ConstraintLayout rootView, TextView tvCancel, TextView tvConfirm, TextView tvContent, TextView tvTitle, View viewDivider) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.viewDivider = viewDivider;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogCenterDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogCenterDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false, inflate returns the dialog root rather than the parent, which is
    // what bind needs. When attachToParent is true, the root is added afterwards, and parent must
    // then be non-null.
    View root = inflater.inflate(LayoutRes.dialog_center_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogCenterDialogBinding bind(View rootView) {
    int id;
    // Every lookup sets id first, so when a break exits the block the thrown message names the
    // failed view. For example, a layout that has both buttons but no content view reports
    // tv_content.
    missingId: {
      id = ViewIds.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = ViewIds.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = ViewIds.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.view_divider;
      // viewDivider is declared as a plain View, so any view type in the layout satisfies it.
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new DialogCenterDialogBinding((ConstraintLayout) rootView, tvCancel, tvConfirm, tvContent, tvTitle, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
