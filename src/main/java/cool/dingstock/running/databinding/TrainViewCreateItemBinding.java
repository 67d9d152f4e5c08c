/*
 * Gives typed access to an editable training creation item: a delete-from-group icon, an item
 * icon, a flexbox container, a name text and two TrainFlexItemView widgets for strength and
 * target. The inflate overloads inflate the create item layout and pass the root to bind. bind
 * resolves the six children in a fixed order and only then calls the private constructor. The
 * constructor stores each view in a final public field. A missing child stops the lookups and
 * raises a NullPointerException carrying that child's resource name.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import cool.dingstock.running.ui.training.create.view.TrainFlexItemView;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class TrainViewCreateItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageView ivDeleteFromGroup;

  public final AppCompatImageView ivIcon;

  /**
   * A FlexboxLayout from the Google flexbox library. The binding only exposes it; whatever
   * children it gets are added by callers.
   */
  public final FlexboxLayout layoutOther;

  public final TextView tvName;

  public final TrainFlexItemView viewStrength;

  public final TrainFlexItemView viewTarget;

  private TrainViewCreateItemBinding(ConstraintLayout rootView,
      AppCompatImageView ivDeleteFromGroup, AppCompatImageView ivIcon,
      FlexboxLayout layoutOther, TextView tvName,
      TrainFlexItemView viewStrength, TrainFlexItemView viewTarget) {
    this.rootView = rootView;
    this.ivDeleteFromGroup = ivDeleteFromGroup;
    this.ivIcon = ivIcon;
    this.layoutOther = layoutOther;
    this.tvName = tvName;
    this.viewStrength = viewStrength;
    this.viewTarget = viewTarget;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static TrainViewCreateItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TrainViewCreateItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the root is not attached during inflation, so bind
    // always receives the item root. With attachToParent true, parent must be non-null for
    // addView.
    View root = inflater.inflate(LayoutRes.train_view_create_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TrainViewCreateItemBinding bind(View rootView) {
    int id;
    // The six lookups run iv_delete_from_group, iv_icon, layout_other, tv_name, view_strength,
    // view_target. The first null result breaks out with id unchanged. For example, if
    // view_strength and view_target are both absent, the message names view_strength only.
    missingId: {
      id = ViewIds.iv_delete_from_group;
      AppCompatImageView ivDeleteFromGroup = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteFromGroup == null) {
        break missingId;
      }

      id = ViewIds.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = ViewIds.layout_other;
      FlexboxLayout layoutOther = ViewBindings.findChildViewById(rootView, id);
      if (layoutOther == null) {
        break missingId;
      }

      id = ViewIds.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = ViewIds.view_strength;
      // The lookup's generic return type is inferred from the variable, so a view with this id
      // that is not a TrainFlexItemView throws a ClassCastException rather than being reported as
      // missing.
      TrainFlexItemView viewStrength = ViewBindings.findChildViewById(rootView, id);
      if (viewStrength == null) {
        break missingId;
      }

      id = ViewIds.view_target;
      TrainFlexItemView viewTarget = ViewBindings.findChildViewById(rootView, id);
      if (viewTarget == null) {
        break missingId;
      }

      // All six views were found. The root cast assumes a ConstraintLayout and throws a
      // ClassCastException for any other root type.
      return new TrainViewCreateItemBinding((ConstraintLayout) rootView, ivDeleteFromGroup, ivIcon,
          layoutOther, tvName, viewStrength, viewTarget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
