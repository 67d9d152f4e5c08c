/*
 * Binds the training_create_list_group_item layout, rooted at a ConstraintLayout. It holds nine
 * required children: four image views, two frame layouts, a linear layout, a RecyclerView and a
 * text view. bind looks them up by id in declaration order and throws a NullPointerException with
 * the first missing id's resource name. inflate inflates the layout, optionally adds it to a
 * parent, and then binds. The binding only holds references; it configures none of the views.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class TrainingCreateListGroupItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up like every other child, so the layout must contain appCompatImageView4 for bind to
   * succeed.
   */
  @NonNull
  public final AppCompatImageView appCompatImageView4;

  @NonNull
  public final AppCompatImageView ivAddItem;

  @NonNull
  public final AppCompatImageView ivDeleteGroup;

  @NonNull
  public final AppCompatImageView ivReduce;

  @NonNull
  public final FrameLayout layoutPlus;

  @NonNull
  public final FrameLayout layoutReduce;

  /**
   * Required in the same way; a layout without linearLayout3 makes bind throw.
   */
  @NonNull
  public final LinearLayout linearLayout3;

  /**
   * Only the reference is held; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvGroup;

  @NonNull
  public final TextView tvRepeatCount;

  /**
   * Private, so the only way to build one is through bind, after every lookup succeeded.
   */
  private TrainingCreateListGroupItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appCompatImageView4, @NonNull AppCompatImageView ivAddItem,
      @NonNull AppCompatImageView ivDeleteGroup, @NonNull AppCompatImageView ivReduce,
      @NonNull FrameLayout layoutPlus, @NonNull FrameLayout layoutReduce,
      @NonNull LinearLayout linearLayout3, @NonNull RecyclerView rvGroup,
      @NonNull TextView tvRepeatCount) {
    this.rootView = rootView;
    this.appCompatImageView4 = appCompatImageView4;
    this.ivAddItem = ivAddItem;
    this.ivDeleteGroup = ivDeleteGroup;
    this.ivReduce = ivReduce;
    this.layoutPlus = layoutPlus;
    this.layoutReduce = layoutReduce;
    this.linearLayout3 = linearLayout3;
    this.rvGroup = rvGroup;
    this.tvRepeatCount = tvRepeatCount;
  }

  /**
   * Returns the ConstraintLayout root passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * id follows each lookup, so the failing one is reported. For example, if both iv_add_item and
   * tv_repeat_count are missing, the message names iv_add_item, the second id checked.
   */
  @NonNull
  public static TrainingCreateListGroupItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error below.
    int id;
    // Falling out of this block happens only through a break, so the code after it always reports
    // a missing view.
    missingId: {
      id = ViewIds.appCompatImageView4;
      AppCompatImageView appCompatImageView4 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView4 == null) {
        break missingId;
      }

      id = ViewIds.iv_add_item;
      AppCompatImageView ivAddItem = ViewBindings.findChildViewById(rootView, id);
      if (ivAddItem == null) {
        break missingId;
      }

      id = ViewIds.iv_delete_group;
      AppCompatImageView ivDeleteGroup = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteGroup == null) {
        break missingId;
      }

      id = ViewIds.iv_reduce;
      AppCompatImageView ivReduce = ViewBindings.findChildViewById(rootView, id);
      if (ivReduce == null) {
        break missingId;
      }

      id = ViewIds.layout_plus;
      FrameLayout layoutPlus = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlus == null) {
        break missingId;
      }

      id = ViewIds.layout_reduce;
      FrameLayout layoutReduce = ViewBindings.findChildViewById(rootView, id);
      if (layoutReduce == null) {
        break missingId;
      }

      id = ViewIds.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = ViewIds.rv_group;
      RecyclerView rvGroup = ViewBindings.findChildViewById(rootView, id);
      if (rvGroup == null) {
        break missingId;
      }

      id = ViewIds.tv_repeat_count;
      TextView tvRepeatCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeatCount == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root throws a ClassCastException here after
      // all nine lookups pass.
      return new TrainingCreateListGroupItemBinding((ConstraintLayout) rootView, appCompatImageView4,
          ivAddItem, ivDeleteGroup, ivReduce, layoutPlus, layoutReduce, linearLayout3, rvGroup,
          tvRepeatCount);
    }
    // Maps the int id left by the failing lookup to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TrainingCreateListGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainingCreateListGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the layout root. A given parent still
    // provides the root's layout params.
    View root = inflater.inflate(LayoutRes.training_create_list_group_item, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
