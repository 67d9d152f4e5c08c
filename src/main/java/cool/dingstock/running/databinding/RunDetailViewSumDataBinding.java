/*
 * Binds the run_detail_view_sum_data layout into one object with a typed field for each of its
 * fifteen required children beneath a LinearLayout root. These are two plain Views, an image view,
 * three LinearLayouts, two FrameLayouts, a FlexboxLayout, a DrcTextView, an AppCompatTextView, two
 * TextViews, a ShapeableImageView and a ConstraintLayout. inflate creates the tree and passes its
 * root to bind. bind finds every child by id and alone calls the private constructor, so a
 * returned binding holds all fifteen views. One missing child stops bind with an exception that
 * names the missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.imageview.ShapeableImageView;

import cool.dingstock.running.ui.record.view.DrcTextView;

import app.resources.LayoutRes;
import app.resources.ViewIds;

public final class RunDetailViewSumDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a plain View, so any view class with this id satisfies the lookup, and only View
   * methods are available without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View dividerUserInfo;

  @NonNull
  public final AppCompatImageView ivDevice;

  @NonNull
  public final LinearLayout layoutExpandTips;

  @NonNull
  public final LinearLayout layoutSegment;

  @NonNull
  public final LinearLayout layoutUserInfo;

  @NonNull
  public final FrameLayout layoutWorkoutSegmentMap;

  @NonNull
  public final FrameLayout layoutWorkoutSegmentPost;

  @NonNull
  public final FlexboxLayout sumdataView;

  /**
   * Typed as DrcTextView rather than TextView, so callers can reach its own members directly from
   * the binding.
   */
  @NonNull
  public final DrcTextView tvTotalDistance;

  @NonNull
  public final AppCompatTextView tvTotalTitle;

  @NonNull
  public final TextView tvUserDevice;

  @NonNull
  public final TextView tvUserNickname;

  @NonNull
  public final ShapeableImageView userAvatar;

  @NonNull
  public final ConstraintLayout userInfo;

  /**
   * Assigns the fifteen views once; bind has already rejected every null.
   */
  private RunDetailViewSumDataBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull View dividerUserInfo, @NonNull AppCompatImageView ivDevice,
      @NonNull LinearLayout layoutExpandTips, @NonNull LinearLayout layoutSegment,
      @NonNull LinearLayout layoutUserInfo, @NonNull FrameLayout layoutWorkoutSegmentMap,
      @NonNull FrameLayout layoutWorkoutSegmentPost, @NonNull FlexboxLayout sumdataView,
      @NonNull DrcTextView tvTotalDistance, @NonNull AppCompatTextView tvTotalTitle,
      @NonNull TextView tvUserDevice, @NonNull TextView tvUserNickname,
      @NonNull ShapeableImageView userAvatar, @NonNull ConstraintLayout userInfo) {
    this.rootView = rootView;
    this.divider = divider;
    this.dividerUserInfo = dividerUserInfo;
    this.ivDevice = ivDevice;
    this.layoutExpandTips = layoutExpandTips;
    this.layoutSegment = layoutSegment;
    this.layoutUserInfo = layoutUserInfo;
    this.layoutWorkoutSegmentMap = layoutWorkoutSegmentMap;
    this.layoutWorkoutSegmentPost = layoutWorkoutSegmentPost;
    this.sumdataView = sumdataView;
    this.tvTotalDistance = tvTotalDistance;
    this.tvTotalTitle = tvTotalTitle;
    this.tvUserDevice = tvUserDevice;
    this.tvUserNickname = tvUserNickname;
    this.userAvatar = userAvatar;
    this.userInfo = userInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RunDetailViewSumDataBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RunDetailViewSumDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the new root rather than the parent, and bind needs
    // the root. The parent only supplies matching LayoutParams.
    View root = inflater.inflate(LayoutRes.run_detail_view_sum_data, parent, false);
    // A non-null parent is required whenever attachToParent is true; a null parent fails at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RunDetailViewSumDataBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the exception below.
    int id;
    missingId: {
      // Each findChildViewById result is cast to the type of its variable at assignment. If a view
      // with this id exists but has a different class, a ClassCastException is thrown instead of
      // reaching the missing-view exception.
      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.divider_user_info;
      View dividerUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (dividerUserInfo == null) {
        break missingId;
      }

      id = ViewIds.iv_device;
      AppCompatImageView ivDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivDevice == null) {
        break missingId;
      }

      id = ViewIds.layout_expand_tips;
      LinearLayout layoutExpandTips = ViewBindings.findChildViewById(rootView, id);
      if (layoutExpandTips == null) {
        break missingId;
      }

      id = ViewIds.layout_segment;
      LinearLayout layoutSegment = ViewBindings.findChildViewById(rootView, id);
      if (layoutSegment == null) {
        break missingId;
      }

      id = ViewIds.layout_user_info;
      LinearLayout layoutUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserInfo == null) {
        break missingId;
      }

      id = ViewIds.layout_workout_segment_map;
      FrameLayout layoutWorkoutSegmentMap = ViewBindings.findChildViewById(rootView, id);
      if (layoutWorkoutSegmentMap == null) {
        break missingId;
      }

      id = ViewIds.layout_workout_segment_post;
      FrameLayout layoutWorkoutSegmentPost = ViewBindings.findChildViewById(rootView, id);
      if (layoutWorkoutSegmentPost == null) {
        break missingId;
      }

      id = ViewIds.sumdata_view;
      FlexboxLayout sumdataView = ViewBindings.findChildViewById(rootView, id);
      if (sumdataView == null) {
        break missingId;
      }

      id = ViewIds.tv_total_distance;
      // A view with tv_total_distance that is not a DrcTextView throws ClassCastException here and
      // does not break to the error path.
      DrcTextView tvTotalDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDistance == null) {
        break missingId;
      }

      id = ViewIds.tv_total_title;
      AppCompatTextView tvTotalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_user_device;
      TextView tvUserDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvUserDevice == null) {
        break missingId;
      }

      id = ViewIds.tv_user_nickname;
      TextView tvUserNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNickname == null) {
        break missingId;
      }

      id = ViewIds.user_avatar;
      ShapeableImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = ViewIds.user_info;
      ConstraintLayout userInfo = ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }

      // The root cast happens only after all fifteen lookups succeed. A non-LinearLayout root
      // fails here with ClassCastException.
      return new RunDetailViewSumDataBinding((LinearLayout) rootView, divider, dividerUserInfo,
          ivDevice, layoutExpandTips, layoutSegment, layoutUserInfo, layoutWorkoutSegmentMap,
          layoutWorkoutSegmentPost, sumdataView, tvTotalDistance, tvTotalTitle, tvUserDevice,
          tvUserNickname, userAvatar, userInfo);
    }
    // Only a break reaches this line, so id holds the failed lookup. For example, if sumdata_view
    // is missing, eight lookups pass and the message names sumdata_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
