/*
 * Holds typed references to the views of the drc_view_color_bg layout, which has a FrameLayout
 * root and six required children. Both inflate overloads load the layout and pass its root to
 * bind. bind looks up each child by id and builds the binding only when all six are found.
 * Otherwise it throws a NullPointerException that names the missing id's resource.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class DrcViewColorBgBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the root to it. A layout whose root is another type
   * fails at that cast with ClassCastException.
   */
  private final FrameLayout rootView;

  /**
   * Like every public view field here, this is set once in the constructor and is never null,
   * because bind constructs the object only after all six lookups succeed.
   */
  public final View bgViewGradient;

  public final View bgViewPure;

  public final View bgViewTranslate;

  public final AppCompatImageView drcBg;

  public final FrameLayout layoutTopBg;

  public final View viewMask;

  private DrcViewColorBgBinding(FrameLayout rootView, View bgViewGradient,
                                View bgViewPure, View bgViewTranslate,
                                AppCompatImageView drcBg,
                                FrameLayout layoutTopBg, View viewMask) {
    this.rootView = rootView;
    this.bgViewGradient = bgViewGradient;
    this.bgViewPure = bgViewPure;
    this.bgViewTranslate = bgViewTranslate;
    this.drcBg = drcBg;
    this.layoutTopBg = layoutTopBg;
    this.viewMask = viewMask;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static DrcViewColorBgBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DrcViewColorBgBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so the parent only supplies layout
    // params and the addView below does the attaching. Passing true with a null parent fails at
    // addView.
    View root = inflater.inflate(LayoutRes.drc_view_color_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DrcViewColorBgBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = ViewIds.bg_view_gradient;
      View bgViewGradient = ViewBindings.findChildViewById(rootView, id);
      if (bgViewGradient == null) {
        break missingId;
      }

      id = ViewIds.bg_view_pure;
      View bgViewPure = ViewBindings.findChildViewById(rootView, id);
      if (bgViewPure == null) {
        break missingId;
      }

      id = ViewIds.bg_view_translate;
      View bgViewTranslate = ViewBindings.findChildViewById(rootView, id);
      if (bgViewTranslate == null) {
        break missingId;
      }

      id = ViewIds.drc_bg;
      // The target type is inferred from the variable, so a view of another class under drc_bg
      // throws ClassCastException here instead of returning null.
      AppCompatImageView drcBg = ViewBindings.findChildViewById(rootView, id);
      if (drcBg == null) {
        break missingId;
      }

      id = ViewIds.layout_top_bg;
      FrameLayout layoutTopBg = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopBg == null) {
        break missingId;
      }

      id = ViewIds.view_mask;
      View viewMask = ViewBindings.findChildViewById(rootView, id);
      if (viewMask == null) {
        break missingId;
      }

      return new DrcViewColorBgBinding((FrameLayout) rootView, bgViewGradient, bgViewPure,
          bgViewTranslate, drcBg, layoutTopBg, viewMask);
    }
    // Reached only through a break, while id still holds the id whose lookup returned null. For
    // example, if drc_bg is absent, the message names the drc_bg resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
