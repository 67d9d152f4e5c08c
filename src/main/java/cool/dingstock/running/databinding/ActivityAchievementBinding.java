/*
 * Holds typed references to the achievement screen's views so callers do not repeat id lookups.
 * Either inflate overload builds the layout and hands its root to bind. bind looks up each
 * required child by id in a fixed order and, if all are present, passes them to the private
 * constructor. The first missing id aborts with a NullPointerException that names it. Every field
 * is final and set once, so a binding always reflects the hierarchy it was bound to and does not
 * follow views that are later replaced.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import cool.dingstock.running.ui.view.AppBarView;
import cool.dingstock.running.widget.ViewPager2Container;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class ActivityAchievementBinding implements ViewBinding {
  /**
   * The inflated root; bind also stores this same object as bgContent, so both fields point to one
   * view.
   */
  private final FrameLayout rootView;

  public final AppBarView appbar;

  public final FrameLayout bgContent;

  public final DotsIndicator dotsIndicator;

  public final TextView emptyTv;

  public final AppCompatImageView ivEmpty;

  public final ConstraintLayout layoutContent;

  public final ConstraintLayout layoutEmpty;

  public final RecyclerView rvCategory;

  public final TextView tvAchieveTitle;

  public final TextView tvDesc;

  public final TextView tvPublishBy;

  public final ViewPager2Container viewPager2Container;

  public final ViewPager2 vpContent;

  private ActivityAchievementBinding(FrameLayout rootView, AppBarView appbar,
      FrameLayout bgContent, DotsIndicator dotsIndicator, TextView emptyTv,
      AppCompatImageView ivEmpty, ConstraintLayout layoutContent, ConstraintLayout layoutEmpty,
      RecyclerView rvCategory, TextView tvAchieveTitle, TextView tvDesc, TextView tvPublishBy,
      ViewPager2Container viewPager2Container, ViewPager2 vpContent) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bgContent = bgContent;
    this.dotsIndicator = dotsIndicator;
    this.emptyTv = emptyTv;
    this.ivEmpty = ivEmpty;
    this.layoutContent = layoutContent;
    this.layoutEmpty = layoutEmpty;
    this.rvCategory = rvCategory;
    this.tvAchieveTitle = tvAchieveTitle;
    this.tvDesc = tvDesc;
    this.tvPublishBy = tvPublishBy;
    this.viewPager2Container = viewPager2Container;
    this.vpContent = vpContent;
  }

  /**
   * Returns the root typed as FrameLayout rather than View, so callers can use FrameLayout methods
   * on it without a cast.
   */
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the root's XML layout parameters are not resolved
   * against any container; use the three-argument form when the parent is known.
   */
  public static ActivityAchievementBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, otherwise parent.addView throws.
   * Inflation always passes false and the root is added by hand, so the method binds the layout
   * root itself rather than the parent it was added to.
   */
  public static ActivityAchievementBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.activity_achievement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The labeled block lets any failed lookup jump straight to the error path while id still holds
   * the id that failed. rootView must be a FrameLayout, or the casts throw ClassCastException.
   */
  public static ActivityAchievementBinding bind(View rootView) {
    // Set before each lookup so the error path can name the missing view; for example, if
    // dots_indicator is absent, id equals ViewIds.dots_indicator when the break happens.
    int id;
    missingId: {
      id = ViewIds.appbar;
      AppBarView appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // Taken from the root itself rather than looked up among its descendants, so this step
      // cannot fail.
      FrameLayout bgContent = (FrameLayout) rootView;

      id = ViewIds.dots_indicator;
      DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = ViewIds.empty_tv;
      TextView emptyTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyTv == null) {
        break missingId;
      }

      id = ViewIds.iv_empty;
      AppCompatImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = ViewIds.layout_content;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = ViewIds.layout_empty;
      ConstraintLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = ViewIds.rv_category;
      RecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvCategory == null) {
        break missingId;
      }

      id = ViewIds.tv_achieve_title;
      TextView tvAchieveTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAchieveTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = ViewIds.tv_publish_by;
      TextView tvPublishBy = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishBy == null) {
        break missingId;
      }

      id = ViewIds.viewPager2Container;
      ViewPager2Container viewPager2Container = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2Container == null) {
        break missingId;
      }

      id = ViewIds.vp_content;
      ViewPager2 vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // Reached only after every lookup has succeeded, so no field of the new binding is null.
      return new ActivityAchievementBinding((FrameLayout) rootView, appbar, bgContent,
          dotsIndicator, emptyTv, ivEmpty, layoutContent, layoutEmpty, rvCategory, tvAchieveTitle,
          tvDesc, tvPublishBy, viewPager2Container, vpContent);
    }
    // Turns the numeric id into its resource name for a readable message; getResourceName throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
