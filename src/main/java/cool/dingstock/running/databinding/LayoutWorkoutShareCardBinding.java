/*
 * Binds a share-card layout whose root is a CardView. It holds a map, a user header, share info,
 * pace, heart-rate, training-segment and statistics views, plus two container layouts. Both
 * inflate overloads produce a detached root, optionally add it to the parent, and pass it to bind.
 * bind looks up all ten children by ID in a fixed order; the first null result ends the search and
 * the exception names that ID. A card is therefore built only when every child exists.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import cool.dingstock.running.core.map.view.DcMapView;
import cool.dingstock.running.ui.workout.share.view.WorkoutShareInfoView;
import cool.dingstock.running.ui.workout.share.view.WorkoutShareTopView;
import cool.dingstock.running.ui.workout.view.TechStatisticsView;
import cool.dingstock.running.ui.workout.view.heart.HeartChartView;
import cool.dingstock.running.ui.workout.view.pace.PaceSegmentView;
import cool.dingstock.running.ui.workout.view.pace.PaceStatisticsView;
import cool.dingstock.running.ui.workout.view.training.WorkoutTrainingSegmentView;

import app.resources.LayoutRes;
import app.resources.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutWorkoutShareCardBinding implements ViewBinding {
  /**
   * It is held as a CardView so getRoot can return the narrower type. bind casts the root, which
   * fails with ClassCastException for any other root class.
   */
  private final CardView rootView;

  public final FrameLayout layoutInfo;

  public final WorkoutShareInfoView layoutShareInfo;

  public final WorkoutShareTopView layoutUser;

  public final DcMapView mapView;

  public final PaceSegmentView paceSegmentView;

  public final PaceStatisticsView paceStatisticsView;

  public final LinearLayout scrollContent;

  public final WorkoutTrainingSegmentView trainingSegmentView;

  public final HeartChartView viewHeart;

  public final TechStatisticsView viewStatistics;

  private LayoutWorkoutShareCardBinding(CardView rootView, FrameLayout layoutInfo,
      WorkoutShareInfoView layoutShareInfo, WorkoutShareTopView layoutUser, DcMapView mapView,
      PaceSegmentView paceSegmentView, PaceStatisticsView paceStatisticsView,
      LinearLayout scrollContent, WorkoutTrainingSegmentView trainingSegmentView,
      HeartChartView viewHeart, TechStatisticsView viewStatistics) {
    this.rootView = rootView;
    this.layoutInfo = layoutInfo;
    this.layoutShareInfo = layoutShareInfo;
    this.layoutUser = layoutUser;
    this.mapView = mapView;
    this.paceSegmentView = paceSegmentView;
    this.paceStatisticsView = paceStatisticsView;
    this.scrollContent = scrollContent;
    this.trainingSegmentView = trainingSegmentView;
    this.viewHeart = viewHeart;
    this.viewStatistics = viewStatistics;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is inflated without a parent's layout parameters and is not attached
   * anywhere.
   */
  public static LayoutWorkoutShareCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutWorkoutShareCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent only lets the inflater create matching layout parameters, and attaching is
    // left to addView below. If attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(LayoutRes.layout_workout_share_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutWorkoutShareCardBinding bind(View rootView) {
    int id;
    // id is rewritten before each lookup, so when a lookup breaks out it still holds the ID just
    // searched. For example, if map_view is missing, the first three lookups succeed, the fourth
    // breaks with id equal to ViewIds.map_view, and the six later views are never searched.
    missingId: {
      id = ViewIds.layout_info;
      FrameLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = ViewIds.layout_share_info;
      WorkoutShareInfoView layoutShareInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutShareInfo == null) {
        break missingId;
      }

      id = ViewIds.layout_user;
      WorkoutShareTopView layoutUser = ViewBindings.findChildViewById(rootView, id);
      if (layoutUser == null) {
        break missingId;
      }

      id = ViewIds.map_view;
      DcMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = ViewIds.pace_segment_view;
      PaceSegmentView paceSegmentView = ViewBindings.findChildViewById(rootView, id);
      if (paceSegmentView == null) {
        break missingId;
      }

      id = ViewIds.pace_statistics_view;
      PaceStatisticsView paceStatisticsView = ViewBindings.findChildViewById(rootView, id);
      if (paceStatisticsView == null) {
        break missingId;
      }

      id = ViewIds.scroll_content;
      LinearLayout scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = ViewIds.training_segment_view;
      WorkoutTrainingSegmentView trainingSegmentView = ViewBindings.findChildViewById(rootView, id);
      if (trainingSegmentView == null) {
        break missingId;
      }

      id = ViewIds.view_heart;
      HeartChartView viewHeart = ViewBindings.findChildViewById(rootView, id);
      if (viewHeart == null) {
        break missingId;
      }

      id = ViewIds.view_statistics;
      TechStatisticsView viewStatistics = ViewBindings.findChildViewById(rootView, id);
      if (viewStatistics == null) {
        break missingId;
      }

      // Every child is known to be non-null at this point, and the root cast assumes a CardView
      // root.
      return new LayoutWorkoutShareCardBinding((CardView) rootView, layoutInfo, layoutShareInfo,
          layoutUser, mapView, paceSegmentView, paceStatisticsView, scrollContent,
          trainingSegmentView, viewHeart, viewStatistics);
    }
    // getResourceName turns the numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
