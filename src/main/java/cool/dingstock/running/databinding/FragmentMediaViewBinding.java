/*
 * Gives typed access to the fragment_media_view layout: a FrameLayout root with one required
 * MediaView child. inflate creates the tree and bind checks that media_view exists. bind then
 * returns a binding or throws a NullPointerException that names the id.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cool.dingstock.running.ui.media.MediaView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class FragmentMediaViewBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final MediaView mediaView;

  /**
   * Private, so a binding can only come from bind, which has already checked mediaView against
   * null.
   */
  private FragmentMediaViewBinding(FrameLayout rootView,
      MediaView mediaView) {
    this.rootView = rootView;
    this.mediaView = mediaView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentMediaViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentMediaViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the returned View is the layout root. A true
    // attachToParent then adds it to parent, which must not be null.
    View root = inflater.inflate(LayoutRes.fragment_media_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentMediaViewBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = ViewIds.media_view;
      MediaView mediaView = ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
        break missingId;
      }

      // Casts the root to FrameLayout. A root of another type throws a ClassCastException here,
      // after the child lookup has passed.
      return new FragmentMediaViewBinding((FrameLayout) rootView, mediaView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
