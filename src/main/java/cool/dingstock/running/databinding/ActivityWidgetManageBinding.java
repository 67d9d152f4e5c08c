/*
 * Holds typed references into the widget-manage layout: a LinearLayout root with an AppBarView, a
 * MagicIndicator and a ViewPager2. inflate turns the layout resource into a view tree and passes
 * its root to bind. bind resolves the three children in order and returns a holder only when none
 * is missing.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cool.dingstock.running.ui.view.AppBarView;
import cool.dingstock.running.ui.view.magicindicator.MagicIndicator;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class ActivityWidgetManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final MagicIndicator segmentContent;

  @NonNull
  public final ViewPager2 vp2;

  private ActivityWidgetManageBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarView appBar, @NonNull MagicIndicator segmentContent,
      @NonNull ViewPager2 vp2) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.segmentContent = segmentContent;
    this.vp2 = vp2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWidgetManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWidgetManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.activity_widget_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWidgetManageBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id is reassigned before each lookup, so after a break it holds the id that failed. For
    // example, if app_bar and segment_content resolve but vp2 does not, the exception names vp2's
    // resource and no holder is built.
    missingId: {
      id = ViewIds.app_bar;
      AppBarView appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = ViewIds.segment_content;
      MagicIndicator segmentContent = ViewBindings.findChildViewById(rootView, id);
      if (segmentContent == null) {
        break missingId;
      }

      id = ViewIds.vp2;
      ViewPager2 vp2 = ViewBindings.findChildViewById(rootView, id);
      if (vp2 == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose root is not a LinearLayout
      // throws ClassCastException here, after all three children were found.
      return new ActivityWidgetManageBinding((LinearLayout) rootView, appBar, segmentContent, vp2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
