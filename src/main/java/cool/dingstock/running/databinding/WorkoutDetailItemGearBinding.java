/*
 * Binds the gear item layout, whose root is a ConstraintLayout holding a guideline, a shaped cover
 * image and two text views. inflate creates the tree and hands it to bind, which resolves each
 * child by ID. The binding then gives callers direct typed fields for the four children and the
 * root.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class WorkoutDetailItemGearBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Guideline guideline3;

  public final ShapeableImageView ivCover;

  public final TextView tvTimes;

  public final TextView tvTitle;

  private WorkoutDetailItemGearBinding(ConstraintLayout rootView, Guideline guideline3,
      ShapeableImageView ivCover, TextView tvTimes, TextView tvTitle) {
    this.rootView = rootView;
    this.guideline3 = guideline3;
    this.ivCover = ivCover;
    this.tvTimes = tvTimes;
    this.tvTitle = tvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static WorkoutDetailItemGearBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent without attaching lets the inflater use the parent's layout parameters; the
   * manual addView afterwards needs parent to be non-null.
   */
  public static WorkoutDetailItemGearBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.workout_detail_item_gear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves children in the order guideline3, iv_cover, tv_times, tv_title; the first null sets
   * id and breaks out, so later children are not looked up. Casting the root assumes a
   * ConstraintLayout.
   */
  public static WorkoutDetailItemGearBinding bind(View rootView) {
    int id;
    missingId: {
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, ViewIds.guideline3);
      if (guideline3 == null) {
        id = ViewIds.guideline3;
        break missingId;
      }
      ShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, ViewIds.iv_cover);
      if (ivCover == null) {
        id = ViewIds.iv_cover;
        break missingId;
      }
      TextView tvTimes = ViewBindings.findChildViewById(rootView, ViewIds.tv_times);
      if (tvTimes == null) {
        id = ViewIds.tv_times;
        break missingId;
      }
      TextView tvTitle = ViewBindings.findChildViewById(rootView, ViewIds.tv_title);
      if (tvTitle == null) {
        id = ViewIds.tv_title;
        break missingId;
      }
      return new WorkoutDetailItemGearBinding((ConstraintLayout) rootView, guideline3, ivCover,
          tvTimes, tvTitle);
    }
    // Turns the numeric ID into its resource name for the error message; this NullPointerException
    // is how every missing child is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
