/*
 * Holds typed references to the views of a list-item layout with a LinearLayout root. inflate
 * builds the view tree from the layout resource and hands it to bind. bind looks up eighteen
 * descendants by id and constructs the binding only when all of them are found; the constructor
 * just stores them. Callers then reach the views through the public final fields, and getRoot
 * returns the LinearLayout for adding to a list or container.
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

import com.google.android.material.imageview.ShapeableImageView;

import cool.dingstock.running.widget.view.SwipeMenuLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutRes;

/**
 * Every field is set once in the constructor and never reassigned, so a binding stays tied to the
 * one view tree it was bound to.
 */
public final class RecordItemRunRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView bgGradient;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final FrameLayout frameLayout3;

  @NonNull
  public final Guideline guideline12;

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
  public final AppCompatTextView tvDistance;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final FrameLayout viewDelete;

  /**
   * Private so that instances come only from bind, which has already checked that none of these
   * arguments is null.
   */
  private RecordItemRunRecordBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView bgGradient, @NonNull ConstraintLayout contentView,
      @NonNull FrameLayout frameLayout3, @NonNull Guideline guideline12,
      @NonNull AppCompatImageView ivDevice, @NonNull AppCompatImageView ivGear,
      @NonNull AppCompatImageView ivTips, @NonNull AppCompatImageView ivType,
      @NonNull FrameLayout layoutDevice, @NonNull LinearLayout layoutDevices,
      @NonNull RelativeLayout layoutGear, @NonNull SwipeMenuLayout layoutSwipe,
      @NonNull LinearLayout layoutTips, @NonNull TextView tvDate,
      @NonNull AppCompatTextView tvDistance, @NonNull TextView tvReason,
      @NonNull AppCompatTextView tvTitle, @NonNull FrameLayout viewDelete) {
    this.rootView = rootView;
    this.bgGradient = bgGradient;
    this.contentView = contentView;
    this.frameLayout3 = frameLayout3;
    this.guideline12 = guideline12;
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
  public static RecordItemRunRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no layout params from a container until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordItemRunRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater size the root's layout params for
    // that parent while leaving the attach to the explicit addView; attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(LayoutRes.record_item_run_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordItemRunRecordBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so when a lookup fails and control breaks
    // out of the labeled block, it names exactly the view that was missing.
    int id;
    // Lookups run in a fixed order and stop at the first absent view: with bg_gradient through
    // layout_device present but layout_devices absent, the break happens with id set to
    // ViewIds.layout_devices, and later ids are never searched.
    missingId: {
      id = ViewIds.bg_gradient;
      // findChildViewById searches the root's children and their subtrees, not the root itself,
      // and returns null when the id is absent; a view of another class under this id makes the
      // assignment throw ClassCastException instead of reaching the null check.
      ShapeableImageView bgGradient = ViewBindings.findChildViewById(rootView, id);
      if (bgGradient == null) {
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

      id = ViewIds.guideline12;
      Guideline guideline12 = ViewBindings.findChildViewById(rootView, id);
      if (guideline12 == null) {
        break missingId;
      }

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
      AppCompatTextView tvDistance = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only when all eighteen lookups succeeded; the root cast requires the layout's
      // top-level view to be a LinearLayout.
      return new RecordItemRunRecordBinding((LinearLayout) rootView, bgGradient, contentView,
          frameLayout3, guideline12, ivDevice, ivGear, ivTips, ivType, layoutDevice, layoutDevices,
          layoutGear, layoutSwipe, layoutTips, tvDate, tvDistance, tvReason, tvTitle, viewDelete);
    }
    // getResourceName gives the package:type/entry form, so a missing layout_devices yields a
    // message ending in id/layout_devices; the NullPointerException signals a layout that lacks a
    // view this binding requires.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
