/*
 * Gives typed access to the views of the club activity detail layout through final fields, so
 * callers need no lookups. Either inflate overload builds the view tree from
 * LayoutRes.club_activity_detail and passes its root to bind. bind resolves the required child
 * views by id in a fixed order and creates the instance only when all of them are found. If any is
 * absent, binding stops with a NullPointerException that names the first missing id. Instances
 * come only from bind, because the constructor is private.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.google.android.material.imageview.ShapeableImageView;

import cool.dingstock.running.ui.activity.DrcBgView;
import cool.dingstock.running.ui.view.AppBarView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutRes;

/**
 * Holds one reference per bound view, each assigned once in the constructor, so the set of views
 * is fixed for the life of the instance.
 */
public final class ClubActivityDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as FrameLayout so callers need no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final View cover;

  @NonNull
  public final AppCompatImageView iconXhs;

  @NonNull
  public final ShapeableImageView ivClubLogo;

  @NonNull
  public final AppCompatImageView ivLocation;

  @NonNull
  public final LinearLayout layoutActivities;

  @NonNull
  public final ConstraintLayout layoutAddress;

  @NonNull
  public final LinearLayout layoutInfo;

  /**
   * Same object as rootView: bind fills it by casting the root rather than by a child lookup.
   */
  @NonNull
  public final FrameLayout rootContent;

  @NonNull
  public final RecyclerView rvActivities;

  @NonNull
  public final ViewPager2 rvList;

  @NonNull
  public final ConsecutiveScrollerLayout scrollView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvClubName;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final DrcBgView vpBg;

  /**
   * Only bind calls this, and only after every lookup has returned a view, which is what lets each
   * parameter be marked non-null.
   */
  private ClubActivityDetailBinding(@NonNull FrameLayout rootView, @NonNull AppBarView appBar,
      @NonNull View cover, @NonNull AppCompatImageView iconXhs,
      @NonNull ShapeableImageView ivClubLogo, @NonNull AppCompatImageView ivLocation,
      @NonNull LinearLayout layoutActivities, @NonNull ConstraintLayout layoutAddress,
      @NonNull LinearLayout layoutInfo, @NonNull FrameLayout rootContent,
      @NonNull RecyclerView rvActivities, @NonNull ViewPager2 rvList,
      @NonNull ConsecutiveScrollerLayout scrollView, @NonNull TextView tvAddress,
      @NonNull TextView tvClubName, @NonNull AppCompatTextView tvDesc, @NonNull DrcBgView vpBg) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.cover = cover;
    this.iconXhs = iconXhs;
    this.ivClubLogo = ivClubLogo;
    this.ivLocation = ivLocation;
    this.layoutActivities = layoutActivities;
    this.layoutAddress = layoutAddress;
    this.layoutInfo = layoutInfo;
    this.rootContent = rootContent;
    this.rvActivities = rvActivities;
    this.rvList = rvList;
    this.scrollView = scrollView;
    this.tvAddress = tvAddress;
    this.tvClubName = tvClubName;
    this.tvDesc = tvDesc;
    this.vpBg = vpBg;
  }

  /**
   * Returns the root handed to bind; after the one-argument inflate it has no parent, so the
   * caller must place it in a window or container.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no LayoutParams until the view
   * is added to a container.
   */
  @NonNull
  public static ClubActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because with true addView is called on
   * it directly.
   */
  @NonNull
  public static ClubActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's LayoutParams from
    // parent without attaching it; attaching by hand below keeps the layout's own root, not
    // parent, as the value given to bind.
    View root = inflater.inflate(LayoutRes.club_activity_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Does no inflation, so it works on any view already inflated from this layout, for example one
   * set as an activity's content.
   */
  @NonNull
  public static ClubActivityDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed.
    int id;
    // Each step sets id and then breaks on null, so the return is reached only when all lookups
    // succeed. For example, if app_bar is found but cover is not, id equals ViewIds.cover at the
    // break and the message names cover.
    missingId: {
      id = ViewIds.app_bar;
      AppBarView appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = ViewIds.cover;
      View cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = ViewIds.icon_xhs;
      AppCompatImageView iconXhs = ViewBindings.findChildViewById(rootView, id);
      if (iconXhs == null) {
        break missingId;
      }

      id = ViewIds.iv_club_logo;
      ShapeableImageView ivClubLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivClubLogo == null) {
        break missingId;
      }

      id = ViewIds.iv_location;
      AppCompatImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = ViewIds.layout_activities;
      LinearLayout layoutActivities = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivities == null) {
        break missingId;
      }

      id = ViewIds.layout_address;
      ConstraintLayout layoutAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddress == null) {
        break missingId;
      }

      id = ViewIds.layout_info;
      LinearLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      // The root is taken by cast, not by lookup; a root that is not a FrameLayout throws
      // ClassCastException here.
      FrameLayout rootContent = (FrameLayout) rootView;

      id = ViewIds.rv_activities;
      RecyclerView rvActivities = ViewBindings.findChildViewById(rootView, id);
      if (rvActivities == null) {
        break missingId;
      }

      id = ViewIds.rv_list;
      ViewPager2 rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = ViewIds.scroll_view;
      ConsecutiveScrollerLayout scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = ViewIds.tv_club_name;
      TextView tvClubName = ViewBindings.findChildViewById(rootView, id);
      if (tvClubName == null) {
        break missingId;
      }

      id = ViewIds.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = ViewIds.vp_bg;
      DrcBgView vpBg = ViewBindings.findChildViewById(rootView, id);
      if (vpBg == null) {
        break missingId;
      }

      // rootView is cast again for the private field, so rootView and rootContent refer to the
      // same FrameLayout.
      return new ClubActivityDetailBinding((FrameLayout) rootView, appBar, cover, iconXhs,
          ivClubLogo, ivLocation, layoutActivities, layoutAddress, layoutInfo, rootContent,
          rvActivities, rvList, scrollView, tvAddress, tvClubName, tvDesc, vpBg);
    }
    // getResourceName turns the numeric id into its resource name for a readable message; an id
    // with no name makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
