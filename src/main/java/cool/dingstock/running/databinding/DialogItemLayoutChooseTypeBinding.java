/*
 * Binds the dialog_item_layout_choose_type layout, whose root is itself the TextView rvType, so no
 * child lookup is needed and bind only checks and casts the root.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.resources.LayoutRes;

public final class DialogItemLayoutChooseTypeBinding implements ViewBinding {
  /**
   * Holds the same object as rvType, since bind passes the root view for both.
   */
  private final TextView rootView;

  public final TextView rvType;

  private DialogItemLayoutChooseTypeBinding(TextView rootView, TextView rvType) {
    this.rootView = rootView;
    this.rvType = rvType;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  public static DialogItemLayoutChooseTypeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogItemLayoutChooseTypeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.dialog_item_layout_choose_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogItemLayoutChooseTypeBinding bind(View rootView) {
    // Explicit check, because this bind does no child lookup that would otherwise fail on null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another view class throws ClassCastException here.
    TextView rvType = (TextView) rootView;

    return new DialogItemLayoutChooseTypeBinding((TextView) rootView, rvType);
  }
}
