/*
 * Holds typed references into the workout-detail share layout: a LinearLayout root and eleven
 * required child views, among them a ViewPager, a MagicIndicator, two ConstraintLayouts and four
 * LinearLayouts. The inflate overloads produce a view tree and delegate to bind. bind checks the
 * eleven ids one by one in field order and throws on the first absent one. The holder does no work
 * after construction; callers read the public fields directly.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cool.dingstock.running.ui.view.magicindicator.MagicIndicator;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class ActivityWorkoutDetailShareBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bgView;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final ConstraintLayout layoutBack;

  @NonNull
  public final LinearLayout layoutShare;

  @NonNull
  public final LinearLayout layoutShareSave;

  @NonNull
  public final LinearLayout layoutShareWechat;

  @NonNull
  public final LinearLayout layoutShareXhs;

  @NonNull
  public final ConstraintLayout rootContent;

  @NonNull
  public final View statusBar;

  @NonNull
  public final ViewPager vp;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityWorkoutDetailShareBinding(@NonNull LinearLayout rootView, @NonNull View bgView,
      @NonNull MagicIndicator indicator, @NonNull AppCompatImageView ivIcon,
      @NonNull ConstraintLayout layoutBack, @NonNull LinearLayout layoutShare,
      @NonNull LinearLayout layoutShareSave, @NonNull LinearLayout layoutShareWechat,
      @NonNull LinearLayout layoutShareXhs, @NonNull ConstraintLayout rootContent,
      @NonNull View statusBar, @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.indicator = indicator;
    this.ivIcon = ivIcon;
    this.layoutBack = layoutBack;
    this.layoutShare = layoutShare;
    this.layoutShareSave = layoutShareSave;
    this.layoutShareWechat = layoutShareWechat;
    this.layoutShareXhs = layoutShareXhs;
    this.rootContent = rootContent;
    this.statusBar = statusBar;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkoutDetailShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkoutDetailShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so that bind receives the layout's own LinearLayout root;
    // inflating attached would return the parent instead. Attaching is left to addView below.
    View root = inflater.inflate(LayoutRes.activity_workout_detail_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkoutDetailShareBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Lookups run in field order from bg_view to vp, and id tracks the current one. If, say, the
    // first seven resolve and layout_share_xhs does not, control leaves the block with id set to
    // layout_share_xhs. Only that name is reported, even if later ids are absent too.
    missingId: {
      id = ViewIds.bg_view;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = ViewIds.indicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = ViewIds.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = ViewIds.layout_back;
      ConstraintLayout layoutBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutBack == null) {
        break missingId;
      }

      id = ViewIds.layout_share;
      LinearLayout layoutShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutShare == null) {
        break missingId;
      }

      id = ViewIds.layout_share_save;
      LinearLayout layoutShareSave = ViewBindings.findChildViewById(rootView, id);
      if (layoutShareSave == null) {
        break missingId;
      }

      id = ViewIds.layout_share_wechat;
      LinearLayout layoutShareWechat = ViewBindings.findChildViewById(rootView, id);
      if (layoutShareWechat == null) {
        break missingId;
      }

      id = ViewIds.layout_share_xhs;
      LinearLayout layoutShareXhs = ViewBindings.findChildViewById(rootView, id);
      if (layoutShareXhs == null) {
        break missingId;
      }

      id = ViewIds.root_content;
      ConstraintLayout rootContent = ViewBindings.findChildViewById(rootView, id);
      if (rootContent == null) {
        break missingId;
      }

      id = ViewIds.status_bar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = ViewIds.vp;
      ViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Five LinearLayouts (the root
      // included), two ConstraintLayouts and two plain Views share types, so swapping same-typed
      // arguments still compiles but binds the wrong views to fields.
      return new ActivityWorkoutDetailShareBinding((LinearLayout) rootView, bgView, indicator,
          ivIcon, layoutBack, layoutShare, layoutShareSave, layoutShareWechat, layoutShareXhs,
          rootContent, statusBar, vp);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable. The NullPointerException then leaves bind without returning a holder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
