/*
 * Binds the item_inrun_segment layout: six text views under a FlexboxLayout root. The inflate
 * overloads create the tree and pass it to bind, which checks cadence, distance, duration, heart
 * rate, pace and segment in that order and builds the holder only when all six are found. The
 * fields are final, so a binding keeps the same six views for its whole life, and callers update
 * the views' text through them.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class ItemInrunSegmentBinding implements ViewBinding {
  /**
   * Unlike the other bindings, here the root itself is a FlexboxLayout, so getRoot hands back that
   * type and bind casts the passed view to it.
   */
  @NonNull
  private final FlexboxLayout rootView;

  @NonNull
  public final TextView tvCadence;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvHeartRate;

  @NonNull
  public final TextView tvPace;

  @NonNull
  public final TextView tvSegment;

  /**
   * Private, so each instance comes from bind after all six lookups have passed.
   */
  private ItemInrunSegmentBinding(@NonNull FlexboxLayout rootView, @NonNull TextView tvCadence,
      @NonNull TextView tvDistance, @NonNull TextView tvDuration, @NonNull TextView tvHeartRate,
      @NonNull TextView tvPace, @NonNull TextView tvSegment) {
    this.rootView = rootView;
    this.tvCadence = tvCadence;
    this.tvDistance = tvDistance;
    this.tvDuration = tvDuration;
    this.tvHeartRate = tvHeartRate;
    this.tvPace = tvPace;
    this.tvSegment = tvSegment;
  }

  @Override
  @NonNull
  public FlexboxLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInrunSegmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInrunSegmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.item_inrun_segment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInrunSegmentBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    // The first missing view ends the search. With tv_cadence, tv_distance, tv_duration and
    // tv_heart_rate present but tv_pace absent, id is left at tv_pace, the message names it, and
    // tv_segment is never looked up.
    missingId: {
      id = ViewIds.tv_cadence;
      TextView tvCadence = ViewBindings.findChildViewById(rootView, id);
      if (tvCadence == null) {
        break missingId;
      }

      id = ViewIds.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = ViewIds.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = ViewIds.tv_heart_rate;
      TextView tvHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartRate == null) {
        break missingId;
      }

      id = ViewIds.tv_pace;
      TextView tvPace = ViewBindings.findChildViewById(rootView, id);
      if (tvPace == null) {
        break missingId;
      }

      id = ViewIds.tv_segment;
      TextView tvSegment = ViewBindings.findChildViewById(rootView, id);
      if (tvSegment == null) {
        break missingId;
      }

      // Every lookup above assigns a TextView, so a view with one of these ids but of a
      // non-TextView class fails with ClassCastException at its lookup rather than at this line.
      return new ItemInrunSegmentBinding((FlexboxLayout) rootView, tvCadence, tvDistance,
          tvDuration, tvHeartRate, tvPace, tvSegment);
    }
    // This line is reachable only through a break, so id always holds the resource id of the first
    // lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
