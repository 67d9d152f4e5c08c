/*
 * Binds the training_create_list_single_in_group_item layout, whose ConstraintLayout root is
 * exposed both by getRoot and as layoutItemRoot. Its one looked-up child is a TrainItemView under
 * train_item_view. bind throws a NullPointerException naming that id if it is absent. inflate
 * inflates the layout, optionally attaches it, and then binds.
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

public final class TrainingCreateListSingleInGroupItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as the root; it is filled by casting rootView, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout layoutItemRoot;

  @NonNull
  public final TrainItemView trainItemView;

  /**
   * Stores the references without checks; bind ensures trainItemView is non-null first.
   */
  private TrainingCreateListSingleInGroupItemBinding(@NonNull ConstraintLayout rootView,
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
  public static TrainingCreateListSingleInGroupItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error below.
    int id;
    missingId: {
      // A root that is not a ConstraintLayout throws a ClassCastException here, before any lookup.
      // id needs no value yet, because the only break comes after id is assigned below.
      ConstraintLayout layoutItemRoot = (ConstraintLayout) rootView;

      id = ViewIds.train_item_view;
      // The found view is assigned to TrainItemView, so a view of another class under this id
      // fails with a ClassCastException.
      TrainItemView trainItemView = ViewBindings.findChildViewById(rootView, id);
      if (trainItemView == null) {
        break missingId;
      }

      return new TrainingCreateListSingleInGroupItemBinding((ConstraintLayout) rootView,
          layoutItemRoot, trainItemView);
    }
    // This point is reached only when train_item_view was missing, so the message always names
    // that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TrainingCreateListSingleInGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainingCreateListSingleInGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind receives the layout root itself; a given parent still
    // sets its layout params.
    View root = inflater.inflate(LayoutRes.training_create_list_single_in_group_item, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
