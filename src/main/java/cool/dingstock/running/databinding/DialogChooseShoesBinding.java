/*
 * Binds the dialog_choose_shoes layout to typed view fields. inflate builds the view tree from the
 * layout resource and passes its root to bind. bind resolves seven child views by id and hands
 * them, with the root, to the private constructor. Callers that already hold an inflated tree can
 * call bind directly. The object only holds view references and keeps no other state.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import cool.dingstock.running.ui.gear.choose.GradientButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class DialogChooseShoesBinding implements ViewBinding {
  /**
   * Returned by getRoot; the seven public fields are descendants found under this view by id.
   */
  private final LinearLayout rootView;

  public final View divider;

  public final DotsIndicator dotsIndicator;

  public final ViewPager2 rvList;

  public final TextView tvCancel;

  public final GradientButton tvConfirm;

  public final TextView tvManage;

  public final TextView tvTitle;

  private DialogChooseShoesBinding(LinearLayout rootView, View divider,
      DotsIndicator dotsIndicator, ViewPager2 rvList,
      TextView tvCancel, GradientButton tvConfirm, TextView tvManage,
      TextView tvTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.dotsIndicator = dotsIndicator;
    this.rvList = rvList;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvManage = tvManage;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogChooseShoesBinding inflate(LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and the caller must add
    // it to one later.
    return inflate(inflater, null, false);
  }

  public static DialogChooseShoesBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the parent only supplies layout params for
    // the root; attaching happens once, through addView below.
    View root = inflater.inflate(LayoutRes.dialog_choose_shoes, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws a NullPointerException before
      // any binding is made.
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogChooseShoesBinding bind(View rootView) {
    // Looks up each required child; on the first one missing, reports its resource name.
    int id;
    // Each failed lookup breaks out of this block while id still holds the id just searched, so
    // the code after the block names that view. For example, if dots_indicator is absent, divider
    // has already passed and id equals ViewIds.dots_indicator.
    missingId: {
      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.dots_indicator;
      DotsIndicator dotsIndicator = (DotsIndicator) ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = ViewIds.rv_list;
      ViewPager2 rvList = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = ViewIds.tv_cancel;
      TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = ViewIds.tv_confirm;
      GradientButton tvConfirm = (GradientButton) ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = ViewIds.tv_manage;
      TextView tvManage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvManage == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups return non-null; the root cast throws
      // ClassCastException if the layout's root is not a LinearLayout.
      return new DialogChooseShoesBinding((LinearLayout) rootView, divider, dotsIndicator, rvList,
          tvCancel, tvConfirm, tvManage, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name from getResourceName, so a layout mismatch shows
    // up at bind time rather than at first field use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
