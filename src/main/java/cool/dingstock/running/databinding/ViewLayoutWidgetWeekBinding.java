/*
 * Gives typed access to the week widget layout: a ConstraintLayout root with a week heat map and
 * distance, duration, pace and title text views. Both inflate overloads funnel into bind. bind
 * resolves seven children by id in a fixed order and stops with a NullPointerException naming the
 * first one missing. The root is stored twice, once privately for getRoot and once as viewRoot.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.running.ui.record.view.DrcTextView;
import cool.dingstock.running.ui.view.heatmap.HeatmapWeekView;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class ViewLayoutWidgetWeekBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final HeatmapWeekView heatMapWeek;

  public final DrcTextView tvDistance;

  public final TextView tvDuration;

  public final TextView tvPace;

  public final TextView tvTitle;

  public final TextView tvTitleDuration;

  public final TextView tvTitlePace;

  /**
   * Filled with the root itself rather than found by id, so it and getRoot refer to the same
   * ConstraintLayout.
   */
  public final ConstraintLayout viewRoot;

  private ViewLayoutWidgetWeekBinding(ConstraintLayout rootView, HeatmapWeekView heatMapWeek,
      DrcTextView tvDistance, TextView tvDuration, TextView tvPace, TextView tvTitle,
      TextView tvTitleDuration, TextView tvTitlePace, ConstraintLayout viewRoot) {
    this.rootView = rootView;
    this.heatMapWeek = heatMapWeek;
    this.tvDistance = tvDistance;
    this.tvDuration = tvDuration;
    this.tvPace = tvPace;
    this.tvTitle = tvTitle;
    this.tvTitleDuration = tvTitleDuration;
    this.tvTitlePace = tvTitlePace;
    this.viewRoot = viewRoot;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ViewLayoutWidgetWeekBinding inflate(LayoutInflater inflater) {
    // Null parent and no attach: the returned root is detached and has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  public static ViewLayoutWidgetWeekBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches, so the returned view is the layout's own root; attaching is
    // handled separately below.
    View root = inflater.inflate(LayoutRes.view_layout_widget_week, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewLayoutWidgetWeekBinding bind(View rootView) {
    // Resolve every required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = ViewIds.heat_map_week;
      HeatmapWeekView heatMapWeek = ViewBindings.findChildViewById(rootView, id);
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

      // This cast comes after all seven lookups, so a missing child is reported as a
      // NullPointerException before a wrong root type can surface as ClassCastException.
      ConstraintLayout viewRoot = (ConstraintLayout) rootView;

      return new ViewLayoutWidgetWeekBinding((ConstraintLayout) rootView, heatMapWeek, tvDistance,
          tvDuration, tvPace, tvTitle, tvTitleDuration, tvTitlePace, viewRoot);
    }
    // id names the child whose lookup failed; for example, a missing tv_pace leaves id at tv_pace,
    // because the four earlier lookups passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
