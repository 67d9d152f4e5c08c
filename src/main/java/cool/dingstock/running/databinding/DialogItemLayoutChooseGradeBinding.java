/*
 * Binds the dialog_item_layout_choose_grade layout, a RelativeLayout root, to a DcCheckbox and a
 * TextView. inflate creates the tree and bind locates the two children by id before constructing
 * the binding.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cool.dingstock.running.ui.view.DcCheckbox;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class DialogItemLayoutChooseGradeBinding implements ViewBinding {
  /**
   * getRoot returns this view; checkbox and rvType are found inside it.
   */
  private final RelativeLayout rootView;

  public final DcCheckbox checkbox;

  public final TextView rvType;

  private DialogItemLayoutChooseGradeBinding(RelativeLayout rootView,
      DcCheckbox checkbox, TextView rvType) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.rvType = rvType;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static DialogItemLayoutChooseGradeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogItemLayoutChooseGradeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the root it returns is the layout root bind expects; addView
    // then attaches it once when asked.
    View root = inflater.inflate(LayoutRes.dialog_item_layout_choose_grade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogItemLayoutChooseGradeBinding bind(View rootView) {
    // Looks up each required child; on the first one missing, reports its resource name.
    int id;
    // With two lookups, a failure reports checkbox if both are absent and rv_type if only the
    // second is.
    missingId: {
      id = ViewIds.checkbox;
      DcCheckbox checkbox = (DcCheckbox) ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = ViewIds.rv_type;
      TextView rvType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rvType == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after both children
      // were found.
      return new DialogItemLayoutChooseGradeBinding((RelativeLayout) rootView, checkbox, rvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
