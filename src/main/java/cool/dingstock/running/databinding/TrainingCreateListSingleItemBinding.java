/*
 * Wraps a view tree from LayoutRes.training_create_list_single_item in an object that holds its
 * ConstraintLayout root, a menu image view and a TrainItemView. Both inflate overloads end in
 * bind. bind also accepts a tree the caller already has, then looks up each child by id in a fixed
 * order. If a child is absent it throws a NullPointerException naming the first missing id, so a
 * built instance never holds a null view. Every reference is final and set once in the private
 * constructor.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import cool.dingstock.running.ui.training.create.view.TrainItemView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class TrainingCreateListSingleItemBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivMenu;

  /**
   * Refers to the same object as rootView, because the layout root serves as the item root; it is
   * not a separate child view.
   */
  @NonNull
  public final ConstraintLayout layoutItemRoot;

  @NonNull
  public final TrainItemView trainItemView;

  private TrainingCreateListSingleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivMenu, @NonNull ConstraintLayout layoutItemRoot,
      @NonNull TrainItemView trainItemView) {
    this.rootView = rootView;
    this.ivMenu = ivMenu;
    this.layoutItemRoot = layoutItemRoot;
    this.trainItemView = trainItemView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrainingCreateListSingleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainingCreateListSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, while false keeps the view
    // detached until the check below; when attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(LayoutRes.training_create_list_single_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainingCreateListSingleItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order, so when both iv_menu and train_item_view are absent the message
      // names iv_menu only.
      id = ViewIds.iv_menu;
      AppCompatImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      // The root is taken by cast rather than by id, because the child lookup searches only
      // beneath the root; a root that is not a ConstraintLayout throws ClassCastException here,
      // before train_item_view is checked.
      ConstraintLayout layoutItemRoot = (ConstraintLayout) rootView;

      id = ViewIds.train_item_view;
      TrainItemView trainItemView = ViewBindings.findChildViewById(rootView, id);
      if (trainItemView == null) {
        break missingId;
      }

      return new TrainingCreateListSingleItemBinding((ConstraintLayout) rootView, ivMenu,
          layoutItemRoot, trainItemView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
