/*
 * Wraps the fragment_image layout, whose ConstraintLayout root holds one required
 * AppCompatImageView, ivCover. inflate builds the tree from LayoutRes.fragment_image and passes it
 * to bind. bind either returns a binding with ivCover set or throws a NullPointerException naming
 * the missing id.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class FragmentImageBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageView ivCover;

  private FragmentImageBinding(ConstraintLayout rootView,
      AppCompatImageView ivCover) {
    this.rootView = rootView;
    this.ivCover = ivCover;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentImageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only for layout params, and addView does the attaching.
   * addView needs a non-null parent whenever attachToParent is true.
   */
  public static FragmentImageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.fragment_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentImageBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = ViewIds.iv_cover;
      AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // Reached only when ivCover was found. A root that is not a ConstraintLayout fails this cast
      // with a ClassCastException.
      return new FragmentImageBinding((ConstraintLayout) rootView, ivCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
