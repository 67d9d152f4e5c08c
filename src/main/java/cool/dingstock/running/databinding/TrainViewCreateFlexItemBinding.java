/*
 * Gives typed access to a small flex item in training creation: an icon image and a name text. The
 * inflate overloads create the item layout and hand its root to bind. bind looks up iv_icon and
 * then tv_name, and builds the binding only when both are present. Otherwise it throws a
 * NullPointerException naming the missing resource.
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

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class TrainViewCreateFlexItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageView ivIcon;

  public final TextView tvName;

  private TrainViewCreateFlexItemBinding(ConstraintLayout rootView,
      AppCompatImageView ivIcon, TextView tvName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static TrainViewCreateFlexItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TrainViewCreateFlexItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives the root parent-specific layout params,
    // while the returned view stays the item's own root for bind.
    View root = inflater.inflate(LayoutRes.train_view_create_flex_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TrainViewCreateFlexItemBinding bind(View rootView) {
    int id;
    // A break here jumps straight past the return to the throw below. Because id is reassigned
    // before each lookup, the exception always names the view whose lookup failed, iv_icon before
    // tv_name.
    missingId: {
      id = ViewIds.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = ViewIds.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Both children exist at this point. The cast requires a ConstraintLayout root; any other
      // root type throws a ClassCastException.
      return new TrainViewCreateFlexItemBinding((ConstraintLayout) rootView, ivIcon, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
