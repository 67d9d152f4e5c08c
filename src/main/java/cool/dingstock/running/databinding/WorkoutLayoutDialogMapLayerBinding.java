/*
 * Binds the map-layer dialog layout, a LinearLayout with an app bar, divider, title, confirm
 * button and two OneLineView rows for privacy and segments, to a typed holder. inflate creates the
 * views from the layout resource and hands the root to bind. bind checks the six children one
 * after another and returns the holder only when all exist. The first absent child stops the
 * search and is reported by resource name in a NullPointerException.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import cool.dingstock.running.ui.view.OneLineView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutRes;
import app.resources.ViewIds;

public final class WorkoutLayoutDialogMapLayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout appBar;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  /**
   * viewPrivacy and viewSegment are both OneLineView; they are told apart only by their ids,
   * view_privacy and view_segment.
   */
  @NonNull
  public final OneLineView viewPrivacy;

  @NonNull
  public final OneLineView viewSegment;

  private WorkoutLayoutDialogMapLayerBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout appBar, @NonNull View divider, @NonNull TextView tvConfirm,
      @NonNull TextView tvTitle, @NonNull OneLineView viewPrivacy,
      @NonNull OneLineView viewSegment) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.divider = divider;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
    this.viewPrivacy = viewPrivacy;
    this.viewSegment = viewSegment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkoutLayoutDialogMapLayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkoutLayoutDialogMapLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true the root is added by addView, so
    // parent must then be non-null.
    View root = inflater.inflate(LayoutRes.workout_layout_dialog_map_layer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkoutLayoutDialogMapLayerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Example: with app_bar and divider present but tv_confirm missing, id is tv_confirm when the
    // break runs, tv_title and the two row lookups are skipped, and the message names tv_confirm.
    missingId: {
      id = ViewIds.app_bar;
      ConstraintLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.view_privacy;
      OneLineView viewPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (viewPrivacy == null) {
        break missingId;
      }

      id = ViewIds.view_segment;
      OneLineView viewSegment = ViewBindings.findChildViewById(rootView, id);
      if (viewSegment == null) {
        break missingId;
      }

      // The LinearLayout cast assumes the layout's root type; a different root would throw a
      // ClassCastException instead of the missing-view error.
      return new WorkoutLayoutDialogMapLayerBinding((LinearLayout) rootView, appBar, divider,
          tvConfirm, tvTitle, viewPrivacy, viewSegment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
