/*
 * Binds the challenge-detail screen: app bar, bottom button, background view, scroll container,
 * state area and a series of challenge section views. The inflate overloads create the hierarchy
 * and delegate to bind. bind resolves each child by id in declaration order, keeping the current
 * id so that a missing view produces a NullPointerException naming it. The root FrameLayout is
 * also stored as bgContent, so those two fields share one object. All references are final and are
 * set once through the private constructor, which only bind calls.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import cool.dingstock.running.ui.activity.view.DrcColorBgView;
import cool.dingstock.running.ui.challenge.view.ChallengeViewAward;
import cool.dingstock.running.ui.challenge.view.ChallengeViewCreator;
import cool.dingstock.running.ui.challenge.view.ChallengeViewDesc;
import cool.dingstock.running.ui.challenge.view.ChallengeViewJoined;
import cool.dingstock.running.ui.challenge.view.ChallengeViewTarget;
import cool.dingstock.running.ui.challenge.view.ChallengeViewTitle;
import cool.dingstock.running.ui.challenge.view.ChallengeViewWinner;
import cool.dingstock.running.ui.view.AppBarStyle1View;
import cool.dingstock.running.ui.view.BottomBtnView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class ActivityChallengeDetailBinding implements ViewBinding {
  /**
   * The inflated root; the same object is stored as bgContent.
   */
  private final FrameLayout rootView;

  public final AppBarStyle1View appBar;

  public final FrameLayout bgContent;

  public final BottomBtnView btnBottom;

  public final DrcColorBgView drcBg;

  public final LinearLayout layoutOtherContent;

  public final LinearLayout layoutRealContent;

  public final NestedScrollView scrollContent;

  public final FrameLayout stateView;

  public final ChallengeViewAward viewAward;

  public final ChallengeViewCreator viewCreator;

  public final ChallengeViewDesc viewDesc;

  public final ChallengeViewJoined viewJoined;

  public final ChallengeViewTarget viewTarget;

  public final ChallengeViewTitle viewTitle;

  /**
   * Typed as plain View, so any view class with the view_translate id satisfies the lookup;
   * callers get only the View API without a cast.
   */
  public final View viewTranslate;

  public final ChallengeViewWinner viewWinner;

  private ActivityChallengeDetailBinding(FrameLayout rootView, AppBarStyle1View appBar,
      FrameLayout bgContent, BottomBtnView btnBottom, DrcColorBgView drcBg,
      LinearLayout layoutOtherContent, LinearLayout layoutRealContent,
      NestedScrollView scrollContent, FrameLayout stateView, ChallengeViewAward viewAward,
      ChallengeViewCreator viewCreator, ChallengeViewDesc viewDesc, ChallengeViewJoined viewJoined,
      ChallengeViewTarget viewTarget, ChallengeViewTitle viewTitle, View viewTranslate,
      ChallengeViewWinner viewWinner) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bgContent = bgContent;
    this.btnBottom = btnBottom;
    this.drcBg = drcBg;
    this.layoutOtherContent = layoutOtherContent;
    this.layoutRealContent = layoutRealContent;
    this.scrollContent = scrollContent;
    this.stateView = stateView;
    this.viewAward = viewAward;
    this.viewCreator = viewCreator;
    this.viewDesc = viewDesc;
    this.viewJoined = viewJoined;
    this.viewTarget = viewTarget;
    this.viewTitle = viewTitle;
    this.viewTranslate = viewTranslate;
    this.viewWinner = viewWinner;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent; XML layout parameters on the root are not applied against any
   * container.
   */
  public static ActivityChallengeDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null or addView throws. Because the inflater
   * always gets false, the returned root is the layout's own root, which bind needs in order to
   * cast it to FrameLayout.
   */
  public static ActivityChallengeDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.activity_challenge_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The labeled block holds all fifteen child lookups; a null from any of them breaks to the error
   * path with id still set to the failing id. rootView must be a FrameLayout, or the casts throw
   * ClassCastException.
   */
  public static ActivityChallengeDetailBinding bind(View rootView) {
    // Set before each lookup; for example, if view_award is absent, the lookups before it have
    // already succeeded and id equals ViewIds.view_award at the break.
    int id;
    missingId: {
      id = ViewIds.app_bar;
      AppBarStyle1View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // Uses the root directly rather than a child lookup, so unlike the others this step cannot
      // return null.
      FrameLayout bgContent = (FrameLayout) rootView;

      id = ViewIds.btn_bottom;
      BottomBtnView btnBottom = ViewBindings.findChildViewById(rootView, id);
      if (btnBottom == null) {
        break missingId;
      }

      id = ViewIds.drc_bg;
      DrcColorBgView drcBg = ViewBindings.findChildViewById(rootView, id);
      if (drcBg == null) {
        break missingId;
      }

      id = ViewIds.layout_other_content;
      LinearLayout layoutOtherContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutOtherContent == null) {
        break missingId;
      }

      id = ViewIds.layout_real_content;
      LinearLayout layoutRealContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutRealContent == null) {
        break missingId;
      }

      id = ViewIds.scroll_content;
      NestedScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = ViewIds.state_view;
      FrameLayout stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = ViewIds.view_award;
      ChallengeViewAward viewAward = ViewBindings.findChildViewById(rootView, id);
      if (viewAward == null) {
        break missingId;
      }

      id = ViewIds.view_creator;
      ChallengeViewCreator viewCreator = ViewBindings.findChildViewById(rootView, id);
      if (viewCreator == null) {
        break missingId;
      }

      id = ViewIds.view_desc;
      ChallengeViewDesc viewDesc = ViewBindings.findChildViewById(rootView, id);
      if (viewDesc == null) {
        break missingId;
      }

      id = ViewIds.view_joined;
      ChallengeViewJoined viewJoined = ViewBindings.findChildViewById(rootView, id);
      if (viewJoined == null) {
        break missingId;
      }

      id = ViewIds.view_target;
      ChallengeViewTarget viewTarget = ViewBindings.findChildViewById(rootView, id);
      if (viewTarget == null) {
        break missingId;
      }

      id = ViewIds.view_title;
      ChallengeViewTitle viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      // The generic helper returns the found view as whatever type the variable declares, so here
      // it needs no particular class.
      id = ViewIds.view_translate;
      View viewTranslate = ViewBindings.findChildViewById(rootView, id);
      if (viewTranslate == null) {
        break missingId;
      }

      id = ViewIds.view_winner;
      ChallengeViewWinner viewWinner = ViewBindings.findChildViewById(rootView, id);
      if (viewWinner == null) {
        break missingId;
      }

      // Reached only when every lookup found its view, so the binding holds no null references.
      return new ActivityChallengeDetailBinding((FrameLayout) rootView, appBar, bgContent,
          btnBottom, drcBg, layoutOtherContent, layoutRealContent, scrollContent, stateView,
          viewAward, viewCreator, viewDesc, viewJoined, viewTarget, viewTitle, viewTranslate,
          viewWinner);
    }
    // Only the first missing id is reported, even when several views are absent; getResourceName
    // throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
