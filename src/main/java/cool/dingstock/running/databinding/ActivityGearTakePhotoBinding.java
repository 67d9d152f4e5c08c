/*
 * Gives typed access to the gear photo screen's views: ten children found by ID under a
 * ConstraintLayout root, including a CameraX PreviewView and a HollowOutView. Callers either
 * inflate the layout, optionally attaching it to a parent, or hand an existing root to bind. Both
 * paths build the binding only after every lookup returns non-null. The first absent ID ends bind
 * with an exception carrying that ID's resource name, so fields are never null once a binding
 * exists.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;

import cool.dingstock.running.ui.gear.picture.HollowOutView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class ActivityGearTakePhotoBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout constraintLayout2;

  public final HollowOutView hollowView;

  public final AppCompatImageView ivIcon;

  public final AppCompatImageView ivTips;

  public final ConstraintLayout layoutBack;

  public final FrameLayout layoutPhoto;

  /**
   * Typed as plain View, so any widget type under status_bar satisfies the lookup.
   */
  public final View statusBar;

  public final AppCompatTextView tvTips;

  public final AppCompatTextView tvTitle;

  /**
   * bind only locates this preview view; nothing here starts a camera or attaches a preview to it.
   */
  public final PreviewView viewFinder;

  private ActivityGearTakePhotoBinding(ConstraintLayout rootView,
      ConstraintLayout constraintLayout2, HollowOutView hollowView, AppCompatImageView ivIcon,
      AppCompatImageView ivTips, ConstraintLayout layoutBack, FrameLayout layoutPhoto,
      View statusBar, AppCompatTextView tvTips, AppCompatTextView tvTitle,
      PreviewView viewFinder) {
    this.rootView = rootView;
    this.constraintLayout2 = constraintLayout2;
    this.hollowView = hollowView;
    this.ivIcon = ivIcon;
    this.ivTips = ivTips;
    this.layoutBack = layoutBack;
    this.layoutPhoto = layoutPhoto;
    this.statusBar = statusBar;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.viewFinder = viewFinder;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflate: no parent is given, so the caller must add getRoot() to a container.
   */
  public static ActivityGearTakePhotoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityGearTakePhotoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is applied by hand after inflation so the return value stays the inflated
    // root that bind needs.
    View root = inflater.inflate(LayoutRes.activity_gear_take_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityGearTakePhotoBinding bind(View rootView) {
    int id;
    // Each step writes id before searching, and a null result breaks out with id still set. The
    // message then names that view; for example, it names iv_tips when only that view is missing.
    missingId: {
      id = ViewIds.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = ViewIds.hollow_view;
      HollowOutView hollowView = ViewBindings.findChildViewById(rootView, id);
      if (hollowView == null) {
        break missingId;
      }

      id = ViewIds.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = ViewIds.iv_tips;
      AppCompatImageView ivTips = ViewBindings.findChildViewById(rootView, id);
      if (ivTips == null) {
        break missingId;
      }

      // layoutBack here is a ConstraintLayout. findChildViewById returns a generic type, so a view
      // of another class under layout_back fails with ClassCastException at this assignment.
      id = ViewIds.layout_back;
      ConstraintLayout layoutBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutBack == null) {
        break missingId;
      }

      id = ViewIds.layout_photo;
      FrameLayout layoutPhoto = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhoto == null) {
        break missingId;
      }

      id = ViewIds.status_bar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = ViewIds.tv_tips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.viewFinder;
      PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      return new ActivityGearTakePhotoBinding((ConstraintLayout) rootView, constraintLayout2,
          hollowView, ivIcon, ivTips, layoutBack, layoutPhoto, statusBar, tvTips, tvTitle,
          viewFinder);
    }
    // Converts the failing ID into its resource name so the exception identifies which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
