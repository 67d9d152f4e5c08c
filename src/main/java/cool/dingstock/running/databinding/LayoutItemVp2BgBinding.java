/*
 * Binds a single-image item layout: a FrameLayout root holding the cover image view found by
 * iv_cover. inflate goes through bind, which either returns both views or throws with the name of
 * iv_cover.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class LayoutItemVp2BgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivCover;

  private LayoutItemVp2BgBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivCover) {
    this.rootView = rootView;
    this.ivCover = ivCover;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemVp2BgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemVp2BgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is not left to the inflater. parent is used only for layout parameters and must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(LayoutRes.layout_item_vp2_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemVp2BgBinding bind(@NonNull View rootView) {
    // id holds the id looked up last, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = ViewIds.iv_cover;
      // findChildViewById searches the root's children, not the root itself, so an iv_cover id set
      // on the root would not match.
      AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // Requires a FrameLayout root; any other class throws ClassCastException here.
      return new LayoutItemVp2BgBinding((FrameLayout) rootView, ivCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
