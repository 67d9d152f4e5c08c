/*
 * Wraps a view tree from LayoutRes.training_detail_list_single_item in an object with final
 * references to its ConstraintLayout root and one TrainItemView. The root is exposed both as
 * getRoot() and as layoutItemRoot. inflate builds the tree and calls bind, which casts the root
 * and resolves train_item_view. If that child is missing, bind throws a NullPointerException
 * carrying the resource name instead of returning a partly filled binding.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import cool.dingstock.running.ui.training.create.view.TrainItemView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class TrainingDetailListSingleItemBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Aliases rootView; there is no separate child with this role.
   */
  @NonNull
  public final ConstraintLayout layoutItemRoot;

  @NonNull
  public final TrainItemView trainItemView;

  private TrainingDetailListSingleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutItemRoot, @NonNull TrainItemView trainItemView) {
    this.rootView = rootView;
    this.layoutItemRoot = layoutItemRoot;
    this.trainItemView = trainItemView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrainingDetailListSingleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainingDetailListSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching is done below and needs parent to be non-null
    // when attachToParent is true.
    View root = inflater.inflate(LayoutRes.training_detail_list_single_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainingDetailListSingleItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Taken by cast because the child lookup never returns the root itself; a root of another
      // class throws ClassCastException here.
      ConstraintLayout layoutItemRoot = (ConstraintLayout) rootView;

      id = ViewIds.train_item_view;
      // A view found under this id but of another class makes the assignment throw
      // ClassCastException, not the missing-view error.
      TrainItemView trainItemView = ViewBindings.findChildViewById(rootView, id);
      if (trainItemView == null) {
        break missingId;
      }

      return new TrainingDetailListSingleItemBinding((ConstraintLayout) rootView, layoutItemRoot,
          trainItemView);
    }
    // Converts the numeric id to its resource name so the exception names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
