/*
 * Binds a bottom-button layout rooted in a ConstraintLayout, with a guideline, a bar view, a text
 * label and a custom background view. inflate builds the view detached, attaches it to the parent
 * only on request, and bind collects the children in a fixed order. bind throws on the first child
 * it cannot find. The layoutCreate field does not come from a lookup; it is the root itself.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import cool.dingstock.running.ui.view.DrcDetailButtonBgView;

import app.resources.LayoutRes;
import app.resources.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutViewCommonBottomBtnBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Guideline guideline14;

  /**
   * This refers to the same object that rootView and getRoot return.
   */
  public final ConstraintLayout layoutCreate;

  /**
   * It is typed as a plain View, so callers need a cast for any subtype-specific methods.
   */
  public final View navigationBar;

  public final TextView tvBtn;

  public final DrcDetailButtonBgView viewHollow;

  private LayoutViewCommonBottomBtnBinding(ConstraintLayout rootView, Guideline guideline14,
      ConstraintLayout layoutCreate, View navigationBar, TextView tvBtn,
      DrcDetailButtonBgView viewHollow) {
    this.rootView = rootView;
    this.guideline14 = guideline14;
    this.layoutCreate = layoutCreate;
    this.navigationBar = navigationBar;
    this.tvBtn = tvBtn;
    this.viewHollow = viewHollow;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutViewCommonBottomBtnBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutViewCommonBottomBtnBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false keeps the parent's layout parameters on the root without
    // adding it. A null parent works only when attachToParent is false, since addView below would
    // throw.
    View root = inflater.inflate(LayoutRes.layout_view_common_bottom_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutViewCommonBottomBtnBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.guideline14;
      Guideline guideline14 = ViewBindings.findChildViewById(rootView, id);
      if (guideline14 == null) {
        break missingId;
      }

      // This is taken from the root by cast instead of a child lookup, so id is not updated. A
      // failure here is a ClassCastException, not the missing-view message.
      ConstraintLayout layoutCreate = (ConstraintLayout) rootView;

      id = ViewIds.navigation_bar;
      View navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = ViewIds.tv_btn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = ViewIds.view_hollow;
      DrcDetailButtonBgView viewHollow = ViewBindings.findChildViewById(rootView, id);
      if (viewHollow == null) {
        break missingId;
      }

      return new LayoutViewCommonBottomBtnBinding((ConstraintLayout) rootView, guideline14,
          layoutCreate, navigationBar, tvBtn, viewHollow);
    }
    // Only the first missing view is reported, because the later lookups are skipped once one
    // breaks out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
