/*
 * Wraps a view tree from LayoutRes.training_detail_list_single_in_group_item, exposing its
 * ConstraintLayout root twice, as rootView and as layoutItemRoot, plus one TrainItemView child.
 * The inflate overloads create the tree and delegate to bind. bind casts the root and then looks
 * up the single child by id, throwing a NullPointerException with the resource name when it is
 * absent. The resulting object is immutable and never holds a null view.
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

public final class TrainingDetailListSingleInGroupItemBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView; the layout root is exposed under a second name rather than looked
   * up by id.
   */
  @NonNull
  public final ConstraintLayout layoutItemRoot;

  @NonNull
  public final TrainItemView trainItemView;

  private TrainingDetailListSingleInGroupItemBinding(@NonNull ConstraintLayout rootView,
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
  public static TrainingDetailListSingleInGroupItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainingDetailListSingleInGroupItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout params but without attaching; the caller's attachToParent
    // flag alone decides addView, which needs a non-null parent.
    View root = inflater.inflate(LayoutRes.training_detail_list_single_in_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainingDetailListSingleInGroupItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The cast runs before the lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException even when train_item_view is present.
      ConstraintLayout layoutItemRoot = (ConstraintLayout) rootView;

      id = ViewIds.train_item_view;
      // The search covers descendants of the root only, not the root itself.
      TrainItemView trainItemView = ViewBindings.findChildViewById(rootView, id);
      if (trainItemView == null) {
        break missingId;
      }

      return new TrainingDetailListSingleInGroupItemBinding((ConstraintLayout) rootView,
          layoutItemRoot, trainItemView);
    }
    // Reached only when train_item_view is absent, so this message can name no other id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
