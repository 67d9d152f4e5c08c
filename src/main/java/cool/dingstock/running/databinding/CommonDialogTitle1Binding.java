/*
 * Binds the shared dialog title layout to typed fields. Because bind is public, a layout that
 * includes this row can be bound by passing the row's root to bind. inflate creates the tree, and
 * bind resolves tv_title and then icon_close, throwing for the first missing one and otherwise
 * returning a binding over a ConstraintLayout root.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutRes;
import app.resources.ViewIds;

/**
 * The title row that dialogs include: a title and a close icon.
 */
public final class CommonDialogTitle1Binding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView tvTitle;

  public final AppCompatImageView iconClose;

  private CommonDialogTitle1Binding(ConstraintLayout rootView, TextView tvTitle, AppCompatImageView iconClose) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.iconClose = iconClose;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CommonDialogTitle1Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CommonDialogTitle1Binding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The row is inflated detached so that bind gets the row as its root. attachToParent then adds
    // it by hand, so parent must be non-null in that case.
    View root = inflater.inflate(LayoutRes.common_dialog_title_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CommonDialogTitle1Binding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.icon_close;
      AppCompatImageView iconClose = ViewBindings.findChildViewById(rootView, id);
      if (iconClose == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new CommonDialogTitle1Binding((ConstraintLayout) rootView, tvTitle, iconClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
