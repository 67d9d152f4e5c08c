/*
 * Binds a training segment row: a LinearLayout root with six text views for cadence, distance,
 * heart rate, pace, segment and time. inflate builds the tree and delegates to bind, which finds
 * every child before constructing the binding, so a returned instance has all six fields non-null.
 * Any absent child instead ends in a NullPointerException that names its resource.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class WorkoutDetailItemTrainingSegmentBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tvCadence;

  public final TextView tvDistance;

  public final TextView tvHeartRate;

  public final TextView tvPace;

  public final TextView tvSegment;

  public final TextView tvTime;

  private WorkoutDetailItemTrainingSegmentBinding(LinearLayout rootView, TextView tvCadence,
      TextView tvDistance, TextView tvHeartRate, TextView tvPace, TextView tvSegment,
      TextView tvTime) {
    this.rootView = rootView;
    this.tvCadence = tvCadence;
    this.tvDistance = tvDistance;
    this.tvHeartRate = tvHeartRate;
    this.tvPace = tvPace;
    this.tvSegment = tvSegment;
    this.tvTime = tvTime;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The single-argument form inflates with no parent, so the root gets no parent layout parameters
   * and is not attached.
   */
  public static WorkoutDetailItemTrainingSegmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WorkoutDetailItemTrainingSegmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.workout_detail_item_training_segment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, cadence through time; the first missing ID is stored in id, and
   * the labeled break skips the remaining lookups and the constructor. For instance, a layout
   * lacking tv_pace fails after cadence, distance and heart rate were found, and tv_segment and
   * tv_time are never searched.
   */
  public static WorkoutDetailItemTrainingSegmentBinding bind(View rootView) {
    int id;
    missingId: {
      TextView tvCadence = ViewBindings.findChildViewById(rootView, ViewIds.tv_cadence);
      if (tvCadence == null) {
        id = ViewIds.tv_cadence;
        break missingId;
      }
      TextView tvDistance = ViewBindings.findChildViewById(rootView, ViewIds.tv_distance);
      if (tvDistance == null) {
        id = ViewIds.tv_distance;
        break missingId;
      }
      TextView tvHeartRate = ViewBindings.findChildViewById(rootView, ViewIds.tv_heart_rate);
      if (tvHeartRate == null) {
        id = ViewIds.tv_heart_rate;
        break missingId;
      }
      TextView tvPace = ViewBindings.findChildViewById(rootView, ViewIds.tv_pace);
      if (tvPace == null) {
        id = ViewIds.tv_pace;
        break missingId;
      }
      TextView tvSegment = ViewBindings.findChildViewById(rootView, ViewIds.tv_segment);
      if (tvSegment == null) {
        id = ViewIds.tv_segment;
        break missingId;
      }
      TextView tvTime = ViewBindings.findChildViewById(rootView, ViewIds.tv_time);
      if (tvTime == null) {
        id = ViewIds.tv_time;
        break missingId;
      }
      // The cast needs the root to be a LinearLayout; any other type throws ClassCastException
      // here.
      return new WorkoutDetailItemTrainingSegmentBinding((LinearLayout) rootView, tvCadence,
          tvDistance, tvHeartRate, tvPace, tvSegment, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
