/*
 * Gives typed access to a training block item made of three text views: duration, extra and title.
 * Both inflate overloads go through the three-argument one, which inflates the block item layout
 * and passes the root to bind. bind finds tv_duration, tv_extra and tv_title in that order among
 * the root's children. It returns a binding only when all three are present; otherwise it throws a
 * NullPointerException naming the first missing identifier.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class TrainViewBlockItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView tvDuration;

  public final TextView tvExtra;

  public final TextView tvTitle;

  private TrainViewBlockItemBinding(ConstraintLayout rootView,
      TextView tvDuration, TextView tvExtra, TextView tvTitle) {
    this.rootView = rootView;
    this.tvDuration = tvDuration;
    this.tvExtra = tvExtra;
    this.tvTitle = tvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static TrainViewBlockItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TrainViewBlockItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for layout params here. The returned view is the layout
    // root, which is what bind expects.
    View root = inflater.inflate(LayoutRes.train_view_block_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TrainViewBlockItemBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out of this block, leaving id set to the identifier that was not
    // found. The statements after the block turn that id into the exception message.
    missingId: {
      id = ViewIds.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = ViewIds.tv_extra;
      TextView tvExtra = ViewBindings.findChildViewById(rootView, id);
      if (tvExtra == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The root must be a ConstraintLayout for
      // this cast to succeed.
      return new TrainViewBlockItemBinding((ConstraintLayout) rootView, tvDuration, tvExtra,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
