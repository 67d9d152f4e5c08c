/*
 * Holds typed references into the advance_item_view_run_child layout: a LinearLayout root, twenty
 * required child views found by id, and one field that is the root itself. inflate builds the view
 * tree and passes its root to bind. bind resolves the twenty ids in a fixed order, casts the root
 * for itemRootView, and constructs the holder only after every lookup has succeeded. A missing id
 * stops bind with a NullPointerException naming that id, so no partial holder is returned.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import cool.dingstock.running.widget.view.SwipeMenuLayout;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class AdvanceItemViewRunChildBinding implements ViewBinding {
  /**
   * Same object as itemRootView; getRoot returns this one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView bgGradient;

  @NonNull
  public final View childDivider;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final FrameLayout frameLayout3;

  @NonNull
  public final View groupDivider;

  @NonNull
  public final Guideline guideline12;

  /**
   * Not looked up by id: bind takes it from the cast root, so it can never be the view reported as
   * missing and always refers to the same view as getRoot().
   */
  @NonNull
  public final LinearLayout itemRootView;

  @NonNull
  public final AppCompatImageView ivDevice;

  @NonNull
  public final AppCompatImageView ivGear;

  @NonNull
  public final AppCompatImageView ivTips;

  @NonNull
  public final AppCompatImageView ivType;

  @NonNull
  public final FrameLayout layoutDevice;

  @NonNull
  public final LinearLayout layoutDevices;

  @NonNull
  public final RelativeLayout layoutGear;

  @NonNull
  public final SwipeMenuLayout layoutSwipe;

  @NonNull
  public final LinearLayout layoutTips;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final FrameLayout viewDelete;

  /**
   * Twenty-two parameters in the order bind passes them; the constructor only stores references
   * and validates nothing itself.
   */
  private AdvanceItemViewRunChildBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView bgGradient, @NonNull View childDivider,
      @NonNull ConstraintLayout contentView, @NonNull FrameLayout frameLayout3,
      @NonNull View groupDivider, @NonNull Guideline guideline12,
      @NonNull LinearLayout itemRootView, @NonNull AppCompatImageView ivDevice,
      @NonNull AppCompatImageView ivGear, @NonNull AppCompatImageView ivTips,
      @NonNull AppCompatImageView ivType, @NonNull FrameLayout layoutDevice,
      @NonNull LinearLayout layoutDevices, @NonNull RelativeLayout layoutGear,
      @NonNull SwipeMenuLayout layoutSwipe, @NonNull LinearLayout layoutTips,
      @NonNull TextView tvDate, @NonNull TextView tvDistance, @NonNull TextView tvReason,
      @NonNull AppCompatTextView tvTitle, @NonNull FrameLayout viewDelete) {
    this.rootView = rootView;
    this.bgGradient = bgGradient;
    this.childDivider = childDivider;
    this.contentView = contentView;
    this.frameLayout3 = frameLayout3;
    this.groupDivider = groupDivider;
    this.guideline12 = guideline12;
    this.itemRootView = itemRootView;
    this.ivDevice = ivDevice;
    this.ivGear = ivGear;
    this.ivTips = ivTips;
    this.ivType = ivType;
    this.layoutDevice = layoutDevice;
    this.layoutDevices = layoutDevices;
    this.layoutGear = layoutGear;
    this.layoutSwipe = layoutSwipe;
    this.layoutTips = layoutTips;
    this.tvDate = tvDate;
    this.tvDistance = tvDistance;
    this.tvReason = tvReason;
    this.tvTitle = tvTitle;
    this.viewDelete = viewDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvanceItemViewRunChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvanceItemViewRunChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout's own LinearLayout rather than the
    // parent, which bind then casts. addView attaches it afterwards when requested.
    View root = inflater.inflate(LayoutRes.advance_item_view_run_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvanceItemViewRunChildBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each step sets id before calling findChildViewById, so the value at a break names the failed
    // view. For example, if bg_gradient through layout_gear resolve but layout_swipe is absent,
    // the message reports layout_swipe and the checks for layout_tips through view_delete never
    // run.
    missingId: {
      id = ViewIds.bg_gradient;
      ShapeableImageView bgGradient = ViewBindings.findChildViewById(rootView, id);
      if (bgGradient == null) {
        break missingId;
      }

      id = ViewIds.child_divider;
      View childDivider = ViewBindings.findChildViewById(rootView, id);
      if (childDivider == null) {
        break missingId;
      }

      id = ViewIds.content_view;
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = ViewIds.frameLayout3;
      FrameLayout frameLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout3 == null) {
        break missingId;
      }

      id = ViewIds.group_divider;
      View groupDivider = ViewBindings.findChildViewById(rootView, id);
      if (groupDivider == null) {
        break missingId;
      }

      id = ViewIds.guideline12;
      Guideline guideline12 = ViewBindings.findChildViewById(rootView, id);
      if (guideline12 == null) {
        break missingId;
      }

      // Sits between the guideline12 and iv_device lookups but touches neither id nor the view
      // tree. If the root is not a LinearLayout, this cast throws ClassCastException before the
      // remaining lookups run.
      LinearLayout itemRootView = (LinearLayout) rootView;

      id = ViewIds.iv_device;
      AppCompatImageView ivDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivDevice == null) {
        break missingId;
      }

      id = ViewIds.iv_gear;
      AppCompatImageView ivGear = ViewBindings.findChildViewById(rootView, id);
      if (ivGear == null) {
        break missingId;
      }

      id = ViewIds.iv_tips;
      AppCompatImageView ivTips = ViewBindings.findChildViewById(rootView, id);
      if (ivTips == null) {
        break missingId;
      }

      id = ViewIds.iv_type;
      AppCompatImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = ViewIds.layout_device;
      FrameLayout layoutDevice = ViewBindings.findChildViewById(rootView, id);
      if (layoutDevice == null) {
        break missingId;
      }

      id = ViewIds.layout_devices;
      LinearLayout layoutDevices = ViewBindings.findChildViewById(rootView, id);
      if (layoutDevices == null) {
        break missingId;
      }

      id = ViewIds.layout_gear;
      RelativeLayout layoutGear = ViewBindings.findChildViewById(rootView, id);
      if (layoutGear == null) {
        break missingId;
      }

      id = ViewIds.layout_swipe;
      // findChildViewById's result is cast to the type of the assigned variable. A view with this
      // id that is not a SwipeMenuLayout therefore causes ClassCastException here instead of the
      // missing-view exception.
      SwipeMenuLayout layoutSwipe = ViewBindings.findChildViewById(rootView, id);
      if (layoutSwipe == null) {
        break missingId;
      }

      id = ViewIds.layout_tips;
      LinearLayout layoutTips = ViewBindings.findChildViewById(rootView, id);
      if (layoutTips == null) {
        break missingId;
      }

      id = ViewIds.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = ViewIds.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = ViewIds.tv_reason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.view_delete;
      FrameLayout viewDelete = ViewBindings.findChildViewById(rootView, id);
      if (viewDelete == null) {
        break missingId;
      }

      // The root is passed twice, first for the private field and again as itemRootView. Several
      // arguments share types: LinearLayouts, three FrameLayouts, four AppCompatImageViews, three
      // TextViews and two plain Views. A reordered argument among these compiles but binds the
      // wrong field.
      return new AdvanceItemViewRunChildBinding((LinearLayout) rootView, bgGradient, childDivider,
          contentView, frameLayout3, groupDivider, guideline12, itemRootView, ivDevice, ivGear,
          ivTips, ivType, layoutDevice, layoutDevices, layoutGear, layoutSwipe, layoutTips, tvDate,
          tvDistance, tvReason, tvTitle, viewDelete);
    }
    // Runs only after a break. id still holds the last value assigned, which is the failed
    // lookup's id and never the root's, since the root cast assigns no id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
