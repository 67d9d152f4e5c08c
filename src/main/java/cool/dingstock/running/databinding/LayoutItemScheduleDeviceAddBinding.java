/*
 * Binds a schedule list item laid out in a ConstraintLayout: two Guideline views, a cover image,
 * and title and description text views. inflate builds the view tree and hands it to bind. bind
 * finds the five children by id in a fixed order and stops at the first one that is absent. The
 * guidelines are required just like the visible views, so removing either one from the layout
 * makes bind throw.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class LayoutItemScheduleDeviceAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final Guideline guideline9;

  @NonNull
  public final AppCompatImageView ivShoesCover;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private LayoutItemScheduleDeviceAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline8, @NonNull Guideline guideline9,
      @NonNull AppCompatImageView ivShoesCover, @NonNull TextView tvDesc,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.guideline8 = guideline8;
    this.guideline9 = guideline9;
    this.ivShoesCover = ivShoesCover;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemScheduleDeviceAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemScheduleDeviceAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent for layout parameters but never attaches the view.
    // parent.addView does that only when attachToParent is true, and parent must then not be null.
    View root = inflater.inflate(LayoutRes.layout_item_schedule_device_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemScheduleDeviceAddBinding bind(@NonNull View rootView) {
    // id holds the id looked up last, so a missing view is reported by its resource name.
    int id;
    missingId: {
      // The guidelines are checked first, so a layout missing both a guideline and the title
      // reports the guideline.
      id = ViewIds.guideline8;
      Guideline guideline8 = ViewBindings.findChildViewById(rootView, id);
      if (guideline8 == null) {
        break missingId;
      }

      id = ViewIds.guideline9;
      Guideline guideline9 = ViewBindings.findChildViewById(rootView, id);
      if (guideline9 == null) {
        break missingId;
      }

      id = ViewIds.iv_shoes_cover;
      AppCompatImageView ivShoesCover = ViewBindings.findChildViewById(rootView, id);
      if (ivShoesCover == null) {
        break missingId;
      }

      id = ViewIds.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; otherwise the cast throws ClassCastException.
      return new LayoutItemScheduleDeviceAddBinding((ConstraintLayout) rootView, guideline8,
          guideline9, ivShoesCover, tvDesc, tvTitle);
    }
    // getResourceName turns the integer id into its package:type/name form, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
