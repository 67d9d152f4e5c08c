/*
 * Binds the fragment_video layout to its single child, a DcVideoPlayer, under a ConstraintLayout
 * root. The inflate methods build the tree and hand it to bind, which either returns the binding
 * or throws, naming pv_content if it is absent.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.running.ui.media.indicator.DcVideoPlayer;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class FragmentVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DcVideoPlayer pvContent;

  private FragmentVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull DcVideoPlayer pvContent) {
    this.rootView = rootView;
    this.pvContent = pvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes this call return the layout root rather than parent, which
    // is what the cast in bind requires.
    View root = inflater.inflate(LayoutRes.fragment_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // With only one lookup, a failure here can only report pv_content.
    missingId: {
      id = ViewIds.pv_content;
      DcVideoPlayer pvContent = ViewBindings.findChildViewById(rootView, id);
      if (pvContent == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after the
      // player has already been found.
      return new FragmentVideoBinding((ConstraintLayout) rootView, pvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
