/*
 * Gives typed access to a training creation group item: an icon, a nested RecyclerView for the
 * group's entries and a name text. The inflate overloads inflate the group item layout and pass
 * the root to bind. bind finds iv_icon, rv_items and tv_name in that order and builds the binding
 * only when all three exist. This class sets neither an adapter nor a layout manager on the
 * RecyclerView; it only looks it up.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class TrainViewCreateGroupItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageView ivIcon;

  public final RecyclerView rvItems;

  public final TextView tvName;

  private TrainViewCreateGroupItemBinding(ConstraintLayout rootView,
      AppCompatImageView ivIcon, RecyclerView rvItems, TextView tvName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.rvItems = rvItems;
    this.tvName = tvName;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static TrainViewCreateGroupItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TrainViewCreateGroupItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so the inflater returns the item root rather than parent.
    // That root is what bind expects to cast and search.
    View root = inflater.inflate(LayoutRes.train_view_create_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TrainViewCreateGroupItemBinding bind(View rootView) {
    int id;
    // Checks run iv_icon, rv_items, tv_name. If the nested list is absent, the break happens
    // before tv_name is looked up, so the error reports rv_items even when tv_name is missing too.
    missingId: {
      id = ViewIds.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = ViewIds.rv_items;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = ViewIds.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The root is cast unchecked, so the layout
      // root must be a ConstraintLayout.
      return new TrainViewCreateGroupItemBinding((ConstraintLayout) rootView, ivIcon, rvItems,
          tvName);
    }
    // The numeric id saved before the failed lookup is turned into its resource name here, so the
    // message identifies the view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
