/*
 * Binds the activity creation layout, whose ConstraintLayout root is exposed both through getRoot
 * and as the bgContent field. bind looks up ten required descendants in a fixed order, from
 * bg_view to tv_time, and on the first null result throws a NullPointerException naming that id's
 * resource; a child found with the wrong class fails earlier through its cast. Inflation only
 * creates the view and hands it to bind, so the constructor is reached only with every reference
 * non-null.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import cool.dingstock.running.ui.activity.detail.MirrorBlurImageView;
import cool.dingstock.running.ui.view.HeadZoomLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class ActActivityCreateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bgContent;

  @NonNull
  public final MirrorBlurImageView bgView;

  @NonNull
  public final FrameLayout layoutActContent;

  @NonNull
  public final FrameLayout layoutClose;

  @NonNull
  public final FrameLayout layoutCreate;

  @NonNull
  public final FrameLayout layoutPre;

  /**
   * Declared as the project's HeadZoomLayout, so the view under scroll_parent must be that class
   * or a subclass for the cast in bind to succeed.
   */
  @NonNull
  public final HeadZoomLayout scrollParent;

  /**
   * Typed as EditText, unlike the other text fields, so bind's cast requires the view under
   * textView5 to be an EditText or a subclass.
   */
  @NonNull
  public final EditText textView5;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvChooseBg;

  @NonNull
  public final TextView tvTime;

  private ActActivityCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bgContent, @NonNull MirrorBlurImageView bgView,
      @NonNull FrameLayout layoutActContent, @NonNull FrameLayout layoutClose,
      @NonNull FrameLayout layoutCreate, @NonNull FrameLayout layoutPre,
      @NonNull HeadZoomLayout scrollParent, @NonNull EditText textView5,
      @NonNull TextView tvAddress, @NonNull TextView tvChooseBg, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.bgContent = bgContent;
    this.bgView = bgView;
    this.layoutActContent = layoutActContent;
    this.layoutClose = layoutClose;
    this.layoutCreate = layoutCreate;
    this.layoutPre = layoutPre;
    this.scrollParent = scrollParent;
    this.textView5 = textView5;
    this.tvAddress = tvAddress;
    this.tvChooseBg = tvChooseBg;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActActivityCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActActivityCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params but attachment is left to addView below; calling with
    // attachToParent true and a null parent throws NullPointerException there.
    View root = inflater.inflate(LayoutRes.act_activity_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActActivityCreateBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup below writes its id first, and whichever check breaks out leaves that id in
    // place for the error path; a layout lacking only tv_choose_bg passes the first eight lookups
    // and reports ViewIds.tv_choose_bg.
    missingId: {
      // Cast directly from the root without a lookup, so this field can never be the reported
      // missing view.
      ConstraintLayout bgContent = (ConstraintLayout) rootView;

      id = ViewIds.bg_view;
      MirrorBlurImageView bgView = (MirrorBlurImageView) ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = ViewIds.layout_act_content;
      FrameLayout layoutActContent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutActContent == null) {
        break missingId;
      }

      id = ViewIds.layout_close;
      FrameLayout layoutClose = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutClose == null) {
        break missingId;
      }

      id = ViewIds.layout_create;
      FrameLayout layoutCreate = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutCreate == null) {
        break missingId;
      }

      id = ViewIds.layout_pre;
      FrameLayout layoutPre = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutPre == null) {
        break missingId;
      }

      id = ViewIds.scroll_parent;
      HeadZoomLayout scrollParent = (HeadZoomLayout) ViewBindings.findChildViewById(rootView, id);
      if (scrollParent == null) {
        break missingId;
      }

      id = ViewIds.textView5;
      EditText textView5 = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = ViewIds.tv_address;
      TextView tvAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = ViewIds.tv_choose_bg;
      TextView tvChooseBg = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChooseBg == null) {
        break missingId;
      }

      id = ViewIds.tv_time;
      TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as bgContent, so both refer to one
      // ConstraintLayout.
      return new ActActivityCreateBinding((ConstraintLayout) rootView, bgContent, bgView,
          layoutActContent, layoutClose, layoutCreate, layoutPre, scrollParent, textView5, tvAddress,
          tvChooseBg, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
