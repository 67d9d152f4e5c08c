/*
 * Binds the drc_view_bg layout, a ConstraintLayout root, to three AppCompatImageView fields and
 * one FrameLayout. inflate creates the tree and always hands its root to bind, which looks up the
 * four ids in order and stops at the first one absent.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class DrcViewBgBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageView ibBlurTop;

  public final AppCompatImageView ivBlur;

  public final AppCompatImageView ivOrigin;

  public final FrameLayout layoutTopImage;

  /**
   * Private so that a binding exists only after bind has confirmed all four views.
   */
  private DrcViewBgBinding(ConstraintLayout rootView,
                           AppCompatImageView ibBlurTop,
                           AppCompatImageView ivBlur,
                           AppCompatImageView ivOrigin,
                           FrameLayout layoutTopImage) {
    this.rootView = rootView;
    this.ibBlurTop = ibBlurTop;
    this.ivBlur = ivBlur;
    this.ivOrigin = ivOrigin;
    this.layoutTopImage = layoutTopImage;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DrcViewBgBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DrcViewBgBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root itself; the optional addView below
    // does the attaching and needs a non-null parent.
    View root = inflater.inflate(LayoutRes.drc_view_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each findChildViewById call searches below the root, never the root itself. If rootView is not
   * a ViewGroup it has no children, so the first lookup fails and ib_blur_top is reported.
   */
  public static DrcViewBgBinding bind(View rootView) {
    int id;
    // A failed lookup leaves the block with the id of the missing view.
    missingId: {
      id = ViewIds.ib_blur_top;
      // The view under ib_blur_top must be an AppCompatImageView or a subclass, or this cast
      // throws ClassCastException.
      AppCompatImageView ibBlurTop = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ibBlurTop == null) {
        break missingId;
      }

      id = ViewIds.iv_blur;
      AppCompatImageView ivBlur = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBlur == null) {
        break missingId;
      }

      id = ViewIds.iv_origin;
      AppCompatImageView ivOrigin = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivOrigin == null) {
        break missingId;
      }

      id = ViewIds.layout_top_image;
      FrameLayout layoutTopImage = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTopImage == null) {
        break missingId;
      }

      return new DrcViewBgBinding((ConstraintLayout) rootView, ibBlurTop, ivBlur, ivOrigin,
          layoutTopImage);
    }
    // id holds whichever of ib_blur_top, iv_blur, iv_origin and layout_top_image broke the block,
    // so the message names exactly the first missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
