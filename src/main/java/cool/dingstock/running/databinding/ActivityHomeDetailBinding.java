/*
 * Binds the home detail layout into one object of typed view fields, so callers reach each child
 * without their own lookups. Either inflate overload builds the view tree and passes it to bind.
 * bind finds each required child by id under the root, casts it to its declared type and hands
 * them all to the private constructor in one call. If any looked-up child is absent, bind throws
 * instead of returning a partial binding, so every public field of a returned instance is
 * non-null. The fields are final and are set only in the constructor.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.imageview.ShapeableImageView;

import cool.dingstock.running.ui.activity.DrcBgView;
import cool.dingstock.running.ui.activity.view.JoinedAvatarsView;
import cool.dingstock.running.ui.view.AppBarStyle1View;
import cool.dingstock.running.ui.view.BottomBtnView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutRes;

/**
 * Instances come only from bind, since the constructor is private; both inflate overloads reach it
 * through bind.
 */
public final class ActivityHomeDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind casts it to FrameLayout, so a layout
   * whose root has another type fails with ClassCastException.
   */
  private final FrameLayout rootView;

  public final AppBarStyle1View appBar;

  /**
   * Holds the same object as rootView, because bind assigns the root itself here rather than
   * looking up a child.
   */
  public final FrameLayout bgContent;

  public final BottomBtnView btnBottom;

  public final DrcBgView drcBg;

  public final ShapeableImageView ivCreatorAvatar;

  public final FrameLayout layoutActivityDetail;

  public final LinearLayout layoutActivityInfo;

  public final LinearLayout layoutDate;

  public final JoinedAvatarsView layoutJoined;

  public final LinearLayout layoutRealContent;

  public final NestedScrollView scrollContent;

  public final TextView tvActivityAddress;

  public final TextView tvActivityDate;

  public final TextView tvActivityTitle;

  public final TextView tvApplyDate;

  public final TextView tvCreatorName;

  public final TextView tvDesc;

  public final TextView tvDescTitle;

  public final TextView tvPhoto;

  /**
   * Stores the views exactly as bind found them and runs no checks of its own, so the non-null
   * guarantee rests entirely on bind.
   */
  private ActivityHomeDetailBinding(FrameLayout rootView, AppBarStyle1View appBar,
      FrameLayout bgContent, BottomBtnView btnBottom,
      DrcBgView drcBg, ShapeableImageView ivCreatorAvatar,
      FrameLayout layoutActivityDetail, LinearLayout layoutActivityInfo,
      LinearLayout layoutDate, JoinedAvatarsView layoutJoined,
      LinearLayout layoutRealContent, NestedScrollView scrollContent,
      TextView tvActivityAddress, TextView tvActivityDate,
      TextView tvActivityTitle, TextView tvApplyDate,
      TextView tvCreatorName, TextView tvDesc, TextView tvDescTitle,
      TextView tvPhoto) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bgContent = bgContent;
    this.btnBottom = btnBottom;
    this.drcBg = drcBg;
    this.ivCreatorAvatar = ivCreatorAvatar;
    this.layoutActivityDetail = layoutActivityDetail;
    this.layoutActivityInfo = layoutActivityInfo;
    this.layoutDate = layoutDate;
    this.layoutJoined = layoutJoined;
    this.layoutRealContent = layoutRealContent;
    this.scrollContent = scrollContent;
    this.tvActivityAddress = tvActivityAddress;
    this.tvActivityDate = tvActivityDate;
    this.tvActivityTitle = tvActivityTitle;
    this.tvApplyDate = tvApplyDate;
    this.tvCreatorName = tvCreatorName;
    this.tvDesc = tvDesc;
    this.tvDescTitle = tvDescTitle;
    this.tvPhoto = tvPhoto;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the inflater builds the root without
   * layout params from any parent.
   */
  public static ActivityHomeDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityHomeDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand below, so the root is returned
    // itself rather than the parent, while the parent still lets the inflater build the root's
    // layout params.
    View root = inflater.inflate(LayoutRes.activity_home_detail, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws after the root has already been added
    // to the parent.
    return bind(root);
  }

  public static ActivityHomeDetailBinding bind(View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Each lookup that finds nothing breaks out of this labeled block with id still holding the id
    // it searched for. Only a complete set of views reaches the return inside the block. Lookups
    // run in a fixed order, so when several views are missing, the first one in this order is the
    // one reported.
    missingId: {
      id = ViewIds.app_bar;
      // findChildViewById searches the descendants of rootView, not rootView itself. The cast
      // throws ClassCastException if a view with this id exists but has another type.
      AppBarStyle1View appBar = (AppBarStyle1View) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // bgContent is the root itself, taken without a lookup or null check, so it can never
      // trigger the missing-view path.
      FrameLayout bgContent = (FrameLayout) rootView;

      id = ViewIds.btn_bottom;
      BottomBtnView btnBottom = (BottomBtnView) ViewBindings.findChildViewById(rootView, id);
      if (btnBottom == null) {
        break missingId;
      }

      id = ViewIds.drc_bg;
      DrcBgView drcBg = (DrcBgView) ViewBindings.findChildViewById(rootView, id);
      if (drcBg == null) {
        break missingId;
      }

      id = ViewIds.iv_creator_avatar;
      ShapeableImageView ivCreatorAvatar = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCreatorAvatar == null) {
        break missingId;
      }

      id = ViewIds.layout_activity_detail;
      FrameLayout layoutActivityDetail = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityDetail == null) {
        break missingId;
      }

      id = ViewIds.layout_activity_info;
      LinearLayout layoutActivityInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityInfo == null) {
        break missingId;
      }

      id = ViewIds.layout_date;
      LinearLayout layoutDate = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutDate == null) {
        break missingId;
      }

      id = ViewIds.layout_joined;
      JoinedAvatarsView layoutJoined = (JoinedAvatarsView) ViewBindings.findChildViewById(rootView, id);
      if (layoutJoined == null) {
        break missingId;
      }

      id = ViewIds.layout_real_content;
      LinearLayout layoutRealContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutRealContent == null) {
        break missingId;
      }

      id = ViewIds.scroll_content;
      NestedScrollView scrollContent = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = ViewIds.tv_activity_address;
      TextView tvActivityAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvActivityAddress == null) {
        break missingId;
      }

      id = ViewIds.tv_activity_date;
      TextView tvActivityDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvActivityDate == null) {
        break missingId;
      }

      id = ViewIds.tv_activity_title;
      TextView tvActivityTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvActivityTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_apply_date;
      TextView tvApplyDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvApplyDate == null) {
        break missingId;
      }

      id = ViewIds.tv_creator_name;
      TextView tvCreatorName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCreatorName == null) {
        break missingId;
      }

      id = ViewIds.tv_desc;
      TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = ViewIds.tv_desc_title;
      TextView tvDescTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDescTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_photo;
      TextView tvPhoto = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPhoto == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups above succeeded. The same root object is passed
      // both as rootView and as bgContent.
      return new ActivityHomeDetailBinding((FrameLayout) rootView, appBar, bgContent, btnBottom,
          drcBg, ivCreatorAvatar, layoutActivityDetail, layoutActivityInfo, layoutDate,
          layoutJoined, layoutRealContent, scrollContent, tvActivityAddress, tvActivityDate,
          tvActivityTitle, tvApplyDate, tvCreatorName, tvDesc, tvDescTitle, tvPhoto);
    }
    // Turns the last id tried into its full resource name for the message. For example, a layout
    // lacking tv_photo fails with a name of the form package:id/tv_photo.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a missing view as an unchecked NullPointerException, so callers need no catch
    // clause, and a wrong layout fails at bind time rather than at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
