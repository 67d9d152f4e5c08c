/*
 * Gives typed access to the month widget layout, whose root is a ConstraintLayout holding counter
 * and title text views, a month heat map, a flexbox container and a divider. Both inflate
 * overloads end in bind, so bind is the one place where children are resolved. It looks each child
 * up by id beneath the root in a fixed order. It throws a NullPointerException naming the first id
 * it cannot find, so a binding is only ever built with every child present.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import cool.dingstock.running.ui.record.view.DrcTextView;
import cool.dingstock.running.ui.view.heatmap.HeatmapMonthView2;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class ViewLayoutWidgetMonthBinding implements ViewBinding {
  /**
   * Backing field for getRoot; holds the same object as contentRoot.
   */
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id: bind fills it with the root view itself, so this field and getRoot return
   * the same ConstraintLayout.
   */
  public final ConstraintLayout contentRoot;

  public final FlexboxLayout flexboxLayout;

  public final HeatmapMonthView2 heatMapWeek;

  public final DrcTextView tvDistance;

  public final TextView tvDuration;

  public final TextView tvPace;

  public final TextView tvTimes;

  public final TextView tvTitle;

  public final TextView tvTitleDuration;

  public final TextView tvTitlePace;

  public final TextView tvTitleTimes;

  public final View viewDivider;

  /**
   * Private, and called only from bind after every lookup has returned a non-null view.
   */
  private ViewLayoutWidgetMonthBinding(ConstraintLayout rootView,
      ConstraintLayout contentRoot, FlexboxLayout flexboxLayout, HeatmapMonthView2 heatMapWeek,
      DrcTextView tvDistance, TextView tvDuration, TextView tvPace, TextView tvTimes,
      TextView tvTitle, TextView tvTitleDuration, TextView tvTitlePace, TextView tvTitleTimes,
      View viewDivider) {
    this.rootView = rootView;
    this.contentRoot = contentRoot;
    this.flexboxLayout = flexboxLayout;
    this.heatMapWeek = heatMapWeek;
    this.tvDistance = tvDistance;
    this.tvDuration = tvDuration;
    this.tvPace = tvPace;
    this.tvTimes = tvTimes;
    this.tvTitle = tvTitle;
    this.tvTitleDuration = tvTitleDuration;
    this.tvTitlePace = tvTitlePace;
    this.tvTitleTimes = tvTitleTimes;
    this.viewDivider = viewDivider;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the inflated root stays detached and gets no layout
   * params from a parent.
   */
  public static ViewLayoutWidgetMonthBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewLayoutWidgetMonthBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attach is always false here so the inflater returns the layout's own root rather than the
    // parent; attaching is done by hand below, and bind receives that root either way.
    View root = inflater.inflate(LayoutRes.view_layout_widget_month, parent, false);
    if (attachToParent) {
      // If attachToParent is true but parent is null, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewLayoutWidgetMonthBinding bind(View rootView) {
    // Resolve every required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when every child exists.
      ConstraintLayout contentRoot = (ConstraintLayout) rootView;
      id = ViewIds.flexboxLayout;
      FlexboxLayout flexboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (flexboxLayout == null) {
        break missingId;
      }

      id = ViewIds.heat_map_week;
      HeatmapMonthView2 heatMapWeek = ViewBindings.findChildViewById(rootView, id);
      if (heatMapWeek == null) {
        break missingId;
      }

      id = ViewIds.tv_distance;
      DrcTextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = ViewIds.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = ViewIds.tv_pace;
      TextView tvPace = ViewBindings.findChildViewById(rootView, id);
      if (tvPace == null) {
        break missingId;
      }

      id = ViewIds.tv_times;
      TextView tvTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvTimes == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_title_duration;
      TextView tvTitleDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDuration == null) {
        break missingId;
      }

      id = ViewIds.tv_title_pace;
      TextView tvTitlePace = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePace == null) {
        break missingId;
      }

      id = ViewIds.tv_title_times;
      TextView tvTitleTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTimes == null) {
        break missingId;
      }

      id = ViewIds.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; rootView is cast again for the private
      // root field, and the earlier cast already ruled out a failure.
      return new ViewLayoutWidgetMonthBinding((ConstraintLayout) rootView, contentRoot,
          flexboxLayout, heatMapWeek, tvDistance, tvDuration, tvPace, tvTimes, tvTitle,
          tvTitleDuration, tvTitlePace, tvTitleTimes, viewDivider);
    }
    // id still holds the value assigned just before the failed lookup. If heat_map_week is absent,
    // id was last set to it after flexboxLayout was found, so the message names heat_map_week's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
