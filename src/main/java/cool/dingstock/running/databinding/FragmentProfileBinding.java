/*
 * Holds references to the 21 required views of the fragment_profile layout under its
 * ConstraintLayout root. These include a SmartRefreshLayout, a ConsecutiveScrollerLayout, a
 * RecyclerView, two ShapeableImageViews, six TextViews and six card views. inflate builds the tree
 * and bind resolves every child in declaration order, stopping at the first absent id and throwing
 * a NullPointerException that names it. A binding is returned only once all 21 lookups have
 * succeeded, so callers can use any field without a null check.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import cool.dingstock.running.ui.profile.view.ProfileCardItemView;
import cool.dingstock.running.ui.profile.view.ProfilePbCardItemView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class FragmentProfileBinding implements ViewBinding {
  /**
   * layoutVipEntry is also a ConstraintLayout, but it is a separate child; getRoot returns only
   * this root.
   */
  private final ConstraintLayout rootView;

  public final AppCompatImageView appLogo;

  /**
   * A Guideline is a View like the others, so it is looked up and required in the same way; a
   * layout without guideline16 makes bind throw.
   */
  public final Guideline guideline16;

  public final ShapeableImageView ivAvatar;

  public final ConstraintLayout layoutVipEntry;

  public final SmartRefreshLayout refreshLayout;

  public final RecyclerView rvPost;

  public final ConsecutiveScrollerLayout scrollContent;

  public final ShapeableImageView shapeableImageView;

  public final TextView tvDesc;

  public final TextView tvNickname;

  public final TextView tvStatusBar;

  public final TextView tvVipBio;

  public final TextView tvVipDesc;

  public final TextView tvVipJoin;

  public final ProfileCardItemView viewAchievement;

  public final ProfileCardItemView viewActivities;

  public final ProfilePbCardItemView viewBp;

  public final ProfileCardItemView viewClubs;

  public final ProfileCardItemView viewGear;

  public final ProfileCardItemView viewPostcard;

  public final FrameLayout viewSetting;

  /**
   * The parameter order matches both the field order and the argument list in bind. Many
   * parameters share a type (six TextView, five ProfileCardItemView, two ShapeableImageView), so
   * swapping two would still compile but bind the wrong view to a field.
   */
  private FragmentProfileBinding(ConstraintLayout rootView,
      AppCompatImageView appLogo, Guideline guideline16,
      ShapeableImageView ivAvatar, ConstraintLayout layoutVipEntry,
      SmartRefreshLayout refreshLayout, RecyclerView rvPost,
      ConsecutiveScrollerLayout scrollContent,
      ShapeableImageView shapeableImageView, TextView tvDesc,
      TextView tvNickname, TextView tvStatusBar, TextView tvVipBio,
      TextView tvVipDesc, TextView tvVipJoin,
      ProfileCardItemView viewAchievement, ProfileCardItemView viewActivities,
      ProfilePbCardItemView viewBp, ProfileCardItemView viewClubs,
      ProfileCardItemView viewGear, ProfileCardItemView viewPostcard,
      FrameLayout viewSetting) {
    this.rootView = rootView;
    this.appLogo = appLogo;
    this.guideline16 = guideline16;
    this.ivAvatar = ivAvatar;
    this.layoutVipEntry = layoutVipEntry;
    this.refreshLayout = refreshLayout;
    this.rvPost = rvPost;
    this.scrollContent = scrollContent;
    this.shapeableImageView = shapeableImageView;
    this.tvDesc = tvDesc;
    this.tvNickname = tvNickname;
    this.tvStatusBar = tvStatusBar;
    this.tvVipBio = tvVipBio;
    this.tvVipDesc = tvVipDesc;
    this.tvVipJoin = tvVipJoin;
    this.viewAchievement = viewAchievement;
    this.viewActivities = viewActivities;
    this.viewBp = viewBp;
    this.viewClubs = viewClubs;
    this.viewGear = viewGear;
    this.viewPostcard = viewPostcard;
    this.viewSetting = viewSetting;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentProfileBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentProfileBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root is the layout itself. Asking to attach with a null parent
    // would throw at addView.
    View root = inflater.inflate(LayoutRes.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The 21 lookups run one after another, and each sets id first so the failure path below knows
   * which resource was missing. The walk cannot skip an absent optional view, because every child
   * is treated as required.
   */
  public static FragmentProfileBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = ViewIds.app_logo;
      AppCompatImageView appLogo = ViewBindings.findChildViewById(rootView, id);
      if (appLogo == null) {
        break missingId;
      }

      id = ViewIds.guideline16;
      Guideline guideline16 = ViewBindings.findChildViewById(rootView, id);
      if (guideline16 == null) {
        break missingId;
      }

      id = ViewIds.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = ViewIds.layout_vip_entry;
      ConstraintLayout layoutVipEntry = ViewBindings.findChildViewById(rootView, id);
      if (layoutVipEntry == null) {
        break missingId;
      }

      // refresh_layout is the same ViewIds constant the home binding uses. The search runs under
      // this rootView only, so each layout resolves its own view.
      id = ViewIds.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = ViewIds.rv_post;
      RecyclerView rvPost = ViewBindings.findChildViewById(rootView, id);
      if (rvPost == null) {
        break missingId;
      }

      id = ViewIds.scroll_content;
      ConsecutiveScrollerLayout scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      // ivAvatar and shapeableImageView share a type and differ only in which id is searched, so
      // the id decides which field gets which image view.
      id = ViewIds.shapeableImageView;
      ShapeableImageView shapeableImageView = ViewBindings.findChildViewById(rootView, id);
      if (shapeableImageView == null) {
        break missingId;
      }

      id = ViewIds.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = ViewIds.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = ViewIds.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      id = ViewIds.tv_vip_bio;
      TextView tvVipBio = ViewBindings.findChildViewById(rootView, id);
      if (tvVipBio == null) {
        break missingId;
      }

      id = ViewIds.tv_vip_desc;
      TextView tvVipDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvVipDesc == null) {
        break missingId;
      }

      id = ViewIds.tv_vip_join;
      TextView tvVipJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvVipJoin == null) {
        break missingId;
      }

      // The five ProfileCardItemView lookups and the one ProfilePbCardItemView lookup follow. The
      // generic result of findChildViewById is cast to the declared type here, so an id attached
      // to a view of another class throws a ClassCastException rather than taking the missing-view
      // path.
      id = ViewIds.view_achievement;
      ProfileCardItemView viewAchievement = ViewBindings.findChildViewById(rootView, id);
      if (viewAchievement == null) {
        break missingId;
      }

      id = ViewIds.view_activities;
      ProfileCardItemView viewActivities = ViewBindings.findChildViewById(rootView, id);
      if (viewActivities == null) {
        break missingId;
      }

      id = ViewIds.view_bp;
      ProfilePbCardItemView viewBp = ViewBindings.findChildViewById(rootView, id);
      if (viewBp == null) {
        break missingId;
      }

      id = ViewIds.view_clubs;
      ProfileCardItemView viewClubs = ViewBindings.findChildViewById(rootView, id);
      if (viewClubs == null) {
        break missingId;
      }

      id = ViewIds.view_gear;
      ProfileCardItemView viewGear = ViewBindings.findChildViewById(rootView, id);
      if (viewGear == null) {
        break missingId;
      }

      id = ViewIds.view_postcard;
      ProfileCardItemView viewPostcard = ViewBindings.findChildViewById(rootView, id);
      if (viewPostcard == null) {
        break missingId;
      }

      id = ViewIds.view_setting;
      FrameLayout viewSetting = ViewBindings.findChildViewById(rootView, id);
      if (viewSetting == null) {
        break missingId;
      }

      // All 21 children were found at this point. The arguments must follow the constructor's
      // parameter order, and the cast still requires a ConstraintLayout root.
      return new FragmentProfileBinding((ConstraintLayout) rootView, appLogo, guideline16, ivAvatar,
          layoutVipEntry, refreshLayout, rvPost, scrollContent, shapeableImageView, tvDesc,
          tvNickname, tvStatusBar, tvVipBio, tvVipDesc, tvVipJoin, viewAchievement, viewActivities,
          viewBp, viewClubs, viewGear, viewPostcard, viewSetting);
    }
    // Example: if tv_vip_bio is missing, the walk stops there with id set to it, even when later
    // ids such as view_gear are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
