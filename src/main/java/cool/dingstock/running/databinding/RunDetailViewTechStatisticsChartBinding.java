/*
 * Binds the statistics-chart layout to typed fields. inflate builds the view tree from
 * LayoutRes.run_detail_view_tech_statistics_chart and hands it to bind, which looks up each
 * required child by id. bind builds the object only when every child is present. The root is a
 * LinearLayout that also serves as layoutStatistics, so both fields refer to the same view. A
 * failed lookup stops at the first missing child and throws a NullPointerException naming that
 * id's resource.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class RunDetailViewTechStatisticsChartBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot, which returns it already typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chartContent;

  @NonNull
  public final AppCompatImageView iconPaceTitle;

  @NonNull
  public final AppCompatImageView ivExpand;

  /**
   * Not a separate child: bind assigns the root itself here, so this and getRoot return the same
   * object.
   */
  @NonNull
  public final LinearLayout layoutStatistics;

  @NonNull
  public final ConstraintLayout layoutTitleZone;

  @NonNull
  public final TextView tvTitle;

  private RunDetailViewTechStatisticsChartBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chartContent, @NonNull AppCompatImageView iconPaceTitle,
      @NonNull AppCompatImageView ivExpand, @NonNull LinearLayout layoutStatistics,
      @NonNull ConstraintLayout layoutTitleZone, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.chartContent = chartContent;
    this.iconPaceTitle = iconPaceTitle;
    this.ivExpand = ivExpand;
    this.layoutStatistics = layoutStatistics;
    this.layoutTitleZone = layoutTitleZone;
    this.tvTitle = tvTitle;
  }

  /**
   * Narrows ViewBinding's View-typed getRoot to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the tree stays detached and the root's layout params come only
   * from the XML.
   */
  @NonNull
  public static RunDetailViewTechStatisticsChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static RunDetailViewTechStatisticsChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than parent,
    // which is what bind must cast. Attaching, if requested, happens on the next lines.
    View root = inflater.inflate(LayoutRes.run_detail_view_tech_statistics_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any existing view whose tree carries the required ids, not only one made by inflate.
   * The root must be a LinearLayout or the cast throws ClassCastException.
   */
  @NonNull
  public static RunDetailViewTechStatisticsChartBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each found view falls through to the next lookup, and a break skips the constructor and
    // lands on the error path. Lookups run in a fixed order, so with chart_content and
    // icon_pace_title both absent, only chart_content is reported.
    missingId: {
      id = ViewIds.chart_content;
      LinearLayout chartContent = ViewBindings.findChildViewById(rootView, id);
      if (chartContent == null) {
        break missingId;
      }

      id = ViewIds.icon_pace_title;
      AppCompatImageView iconPaceTitle = ViewBindings.findChildViewById(rootView, id);
      if (iconPaceTitle == null) {
        break missingId;
      }

      id = ViewIds.iv_expand;
      AppCompatImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      // Taken from the root rather than looked up by id, so it cannot be missing and needs no id
      // assignment.
      LinearLayout layoutStatistics = (LinearLayout) rootView;

      id = ViewIds.layout_title_zone;
      ConstraintLayout layoutTitleZone = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleZone == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new RunDetailViewTechStatisticsChartBinding((LinearLayout) rootView, chartContent,
          iconPaceTitle, ivExpand, layoutStatistics, layoutTitleZone, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. For
    // example, it ends in id/tv_title when tvTitle was the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
