/*
 * Binds a button layout whose root is a ConstraintLayout and which holds a background image, an
 * icon and a label. Either inflate overload builds a view that is not attached during inflation,
 * optionally adds it to the parent, and hands it to bind. bind finds each child by ID in a set
 * order and fails on the first missing one.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.LayoutRes;
import app.resources.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutRunChooseBtnBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageView icEquipment;

  public final AppCompatImageView ivBg;

  /**
   * This is the same object as the root view, kept under a second name.
   */
  public final ConstraintLayout layoutEquipment;

  public final TextView textView6;

  private LayoutRunChooseBtnBinding(ConstraintLayout rootView, AppCompatImageView icEquipment,
      AppCompatImageView ivBg, ConstraintLayout layoutEquipment, TextView textView6) {
    this.rootView = rootView;
    this.icEquipment = icEquipment;
    this.ivBg = ivBg;
    this.layoutEquipment = layoutEquipment;
    this.textView6 = textView6;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutRunChooseBtnBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutRunChooseBtnBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false lets the parent supply layout parameters while leaving attachment
    // to the explicit addView below. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(LayoutRes.layout_run_choose_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutRunChooseBtnBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.ic_equipment;
      AppCompatImageView icEquipment = ViewBindings.findChildViewById(rootView, id);
      if (icEquipment == null) {
        break missingId;
      }

      id = ViewIds.iv_bg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      // No lookup happens for this field: the root itself is cast, which throws ClassCastException
      // if the inflated root is not a ConstraintLayout.
      ConstraintLayout layoutEquipment = (ConstraintLayout) rootView;

      id = ViewIds.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      return new LayoutRunChooseBtnBinding((ConstraintLayout) rootView, icEquipment, ivBg,
          layoutEquipment, textView6);
    }
    // This is reached only after a lookup returns null, and id still holds that lookup's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
