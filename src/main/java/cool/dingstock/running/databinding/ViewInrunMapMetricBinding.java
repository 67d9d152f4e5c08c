/*
 * Gives typed access to a metric layout: a LinearLayout root holding four AppCompatTextViews.
 * Inflation always ends in bind, which resolves the four children in a fixed order and either
 * returns a complete instance or throws, so no field is ever null.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutRes;
import app.resources.ViewIds;

public final class ViewInrunMapMetricBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvDistance;

  @NonNull
  public final AppCompatTextView tvDuration;

  @NonNull
  public final AppCompatTextView tvPaceAvg;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so instances come only from bind, which has checked every argument for null first.
   */
  private ViewInrunMapMetricBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvDistance, @NonNull AppCompatTextView tvDuration,
      @NonNull AppCompatTextView tvPaceAvg, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.tvDistance = tvDistance;
    this.tvDuration = tvDuration;
    this.tvPaceAvg = tvPaceAvg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInrunMapMetricBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInrunMapMetricBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the new LinearLayout root, which bind casts; with attachToParent
    // true, parent must not be null.
    View root = inflater.inflate(LayoutRes.view_inrun_map_metric, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInrunMapMetricBinding bind(@NonNull View rootView) {
    // On a failed lookup, id still holds the id of the missing view.
    int id;
    missingId: {
      id = ViewIds.tv_distance;
      // findChildViewById is generic, so the returned view is cast to AppCompatTextView at this
      // assignment, and a view with this id but another class throws ClassCastException instead of
      // the missing-view error.
      AppCompatTextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = ViewIds.tv_duration;
      AppCompatTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = ViewIds.tv_pace_avg;
      AppCompatTextView tvPaceAvg = ViewBindings.findChildViewById(rootView, id);
      if (tvPaceAvg == null) {
        break missingId;
      }

      // tv_title is looked up last, so if it and an earlier view are both missing, only the
      // earlier one is named.
      id = ViewIds.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewInrunMapMetricBinding((LinearLayout) rootView, tvDistance, tvDuration,
          tvPaceAvg, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
