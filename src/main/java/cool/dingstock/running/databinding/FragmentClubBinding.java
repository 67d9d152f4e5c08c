/*
 * Binds the fragment_club layout: a ConstraintLayout root with seventeen required descendants,
 * among them a ViewPager2 with a DotsIndicator, four RecyclerViews, a SmartRefreshLayout and a
 * ConsecutiveScrollerLayout. inflate loads the layout, and bind looks up each id in declaration
 * order and passes the found views to the private constructor. Callers then read the final fields.
 * A missing id aborts binding with a NullPointerException, so a partly bound object is never
 * returned.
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

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class FragmentClubBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind casts the root to ConstraintLayout only after all seventeen
   * children are found, so a root of another type fails there with ClassCastException.
   */
  private final ConstraintLayout rootView;

  /**
   * Every public view field is set once by the constructor and is non-null after bind returns.
   */
  public final ViewPager2 banner;

  public final DotsIndicator dotsIndicator;

  public final AppCompatImageView ivAllClubs;

  public final AppCompatImageView ivAllMatch;

  public final ConstraintLayout layoutActivities;

  public final FrameLayout layoutVp;

  public final SmartRefreshLayout refreshLayout;

  public final RecyclerView rvAvatars;

  public final RecyclerView rvComingSoon;

  public final RecyclerView rvListCooperation;

  public final RecyclerView rvListMatch;

  public final ConsecutiveScrollerLayout scrollContent;

  public final TextView textView4;

  public final TextView titleComingSoon;

  /**
   * Declared as AppCompatImageView, so the layout must use that class or a subclass for
   * tv_all_activities, or the cast in bind fails.
   */
  public final AppCompatImageView tvAllActivities;

  public final TextView tvTitleCooperation;

  public final TextView tvTitleMatch;

  private FragmentClubBinding(ConstraintLayout rootView, ViewPager2 banner,
      DotsIndicator dotsIndicator, AppCompatImageView ivAllClubs,
      AppCompatImageView ivAllMatch, ConstraintLayout layoutActivities,
      FrameLayout layoutVp, SmartRefreshLayout refreshLayout,
      RecyclerView rvAvatars, RecyclerView rvComingSoon,
      RecyclerView rvListCooperation, RecyclerView rvListMatch,
      ConsecutiveScrollerLayout scrollContent, TextView textView4,
      TextView titleComingSoon, AppCompatImageView tvAllActivities,
      TextView tvTitleCooperation, TextView tvTitleMatch) {
    this.rootView = rootView;
    this.banner = banner;
    this.dotsIndicator = dotsIndicator;
    this.ivAllClubs = ivAllClubs;
    this.ivAllMatch = ivAllMatch;
    this.layoutActivities = layoutActivities;
    this.layoutVp = layoutVp;
    this.refreshLayout = refreshLayout;
    this.rvAvatars = rvAvatars;
    this.rvComingSoon = rvComingSoon;
    this.rvListCooperation = rvListCooperation;
    this.rvListMatch = rvListMatch;
    this.scrollContent = scrollContent;
    this.textView4 = textView4;
    this.titleComingSoon = titleComingSoon;
    this.tvAllActivities = tvAllActivities;
    this.tvTitleCooperation = tvTitleCooperation;
    this.tvTitleMatch = tvTitleMatch;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The single-argument form passes a null parent and false. The root therefore gets no layout
   * params from any container.
   */
  public static FragmentClubBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentClubBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params but attachToParent is always false here. The addView
    // below attaches instead, so bind receives the inflated root and not the parent.
    View root = inflater.inflate(LayoutRes.fragment_club, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentClubBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = ViewIds.banner;
      // The view type is inferred from the assignment, so a mismatched class under banner throws
      // ClassCastException rather than returning null.
      ViewPager2 banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = ViewIds.dots_indicator;
      DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = ViewIds.iv_all_clubs;
      AppCompatImageView ivAllClubs = ViewBindings.findChildViewById(rootView, id);
      if (ivAllClubs == null) {
        break missingId;
      }

      id = ViewIds.iv_all_match;
      AppCompatImageView ivAllMatch = ViewBindings.findChildViewById(rootView, id);
      if (ivAllMatch == null) {
        break missingId;
      }

      id = ViewIds.layout_activities;
      ConstraintLayout layoutActivities = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivities == null) {
        break missingId;
      }

      id = ViewIds.layout_vp;
      FrameLayout layoutVp = ViewBindings.findChildViewById(rootView, id);
      if (layoutVp == null) {
        break missingId;
      }

      id = ViewIds.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = ViewIds.rv_avatars;
      RecyclerView rvAvatars = ViewBindings.findChildViewById(rootView, id);
      if (rvAvatars == null) {
        break missingId;
      }

      id = ViewIds.rv_coming_soon;
      RecyclerView rvComingSoon = ViewBindings.findChildViewById(rootView, id);
      if (rvComingSoon == null) {
        break missingId;
      }

      id = ViewIds.rv_list_cooperation;
      RecyclerView rvListCooperation = ViewBindings.findChildViewById(rootView, id);
      if (rvListCooperation == null) {
        break missingId;
      }

      id = ViewIds.rv_list_match;
      RecyclerView rvListMatch = ViewBindings.findChildViewById(rootView, id);
      if (rvListMatch == null) {
        break missingId;
      }

      id = ViewIds.scroll_content;
      ConsecutiveScrollerLayout scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = ViewIds.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = ViewIds.title_coming_soon;
      TextView titleComingSoon = ViewBindings.findChildViewById(rootView, id);
      if (titleComingSoon == null) {
        break missingId;
      }

      id = ViewIds.tv_all_activities;
      AppCompatImageView tvAllActivities = ViewBindings.findChildViewById(rootView, id);
      if (tvAllActivities == null) {
        break missingId;
      }

      id = ViewIds.tv_title_cooperation;
      TextView tvTitleCooperation = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCooperation == null) {
        break missingId;
      }

      id = ViewIds.tv_title_match;
      TextView tvTitleMatch = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMatch == null) {
        break missingId;
      }

      // Only reached when none of the seventeen checks broke out of the block. The argument order
      // must match the constructor's parameter list.
      return new FragmentClubBinding((ConstraintLayout) rootView, banner, dotsIndicator, ivAllClubs,
          ivAllMatch, layoutActivities, layoutVp, refreshLayout, rvAvatars, rvComingSoon,
          rvListCooperation, rvListMatch, scrollContent, textView4, titleComingSoon,
          tvAllActivities, tvTitleCooperation, tvTitleMatch);
    }
    // For example, if banner through scroll_content are found but textView4 is not, id is
    // ViewIds.textView4 at the break and the message carries that resource's name. The remaining
    // four ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
