/*
 * Binds one pace-zone settings row whose root is a FrameLayout and exposes nine required child
 * views as non-null final fields: two Guidelines, a ConstraintLayout container, two WheelViews and
 * the text and tag views. inflate builds the row from its layout resource and passes it to bind.
 * bind looks each child up by ID in a fixed order. The first missing child ends the lookup with a
 * NullPointerException naming its ID, so no instance exists unless all nine were found.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import cool.dingstock.running.ui.view.wheel.WheelView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class ItemSettingPaceZoneBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View divider;

  /**
   * Both guidelines are required in the same way as visible children, so a layout lacking either
   * ID cannot be bound.
   */
  @NonNull
  public final Guideline guideline13;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final ConstraintLayout layoutPaceLoop;

  /**
   * The two wheels are separate required views, each bound from its own ID.
   */
  @NonNull
  public final WheelView loopPaceMin;

  @NonNull
  public final WheelView loopPaceSec;

  @NonNull
  public final TextView tvBmp;

  @NonNull
  public final TextView tvZoneTitle;

  @NonNull
  public final CardView viewTag;

  /**
   * Private. bind calls it only after all nine lookups succeed, so the caller never sees a partly
   * filled binding.
   */
  private ItemSettingPaceZoneBinding(@NonNull FrameLayout rootView, @NonNull View divider,
      @NonNull Guideline guideline13, @NonNull Guideline guideline4,
      @NonNull ConstraintLayout layoutPaceLoop, @NonNull WheelView loopPaceMin,
      @NonNull WheelView loopPaceSec, @NonNull TextView tvBmp, @NonNull TextView tvZoneTitle,
      @NonNull CardView viewTag) {
    this.rootView = rootView;
    this.divider = divider;
    this.guideline13 = guideline13;
    this.guideline4 = guideline4;
    this.layoutPaceLoop = layoutPaceLoop;
    this.loopPaceMin = loopPaceMin;
    this.loopPaceSec = loopPaceSec;
    this.tvBmp = tvBmp;
    this.tvZoneTitle = tvZoneTitle;
    this.viewTag = viewTag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, leaving the root unattached and without container layout params.
   */
  @NonNull
  public static ItemSettingPaceZoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater uses parent only to build layout params. When attachToParent is true, the row is
   * attached through addView, which requires parent to be non-null.
   */
  @NonNull
  public static ItemSettingPaceZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.item_setting_pace_zone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingPaceZoneBinding bind(@NonNull View rootView) {
    int id;
    // id always names the lookup in progress. For example, if loop_pace_min is found but
    // loop_pace_sec is not, id holds ViewIds.loop_pace_sec at the break, the message names it, and
    // tv_bmp, tv_zone_title and view_tag are not searched.
    missingId: {
      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.guideline13;
      Guideline guideline13 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline13 == null) {
        break missingId;
      }

      id = ViewIds.guideline4;
      Guideline guideline4 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = ViewIds.layout_pace_loop;
      ConstraintLayout layoutPaceLoop = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutPaceLoop == null) {
        break missingId;
      }

      id = ViewIds.loop_pace_min;
      // A view with this ID of another class makes the cast throw ClassCastException rather than
      // the missing-view exception.
      WheelView loopPaceMin = (WheelView) ViewBindings.findChildViewById(rootView, id);
      if (loopPaceMin == null) {
        break missingId;
      }

      id = ViewIds.loop_pace_sec;
      WheelView loopPaceSec = (WheelView) ViewBindings.findChildViewById(rootView, id);
      if (loopPaceSec == null) {
        break missingId;
      }

      id = ViewIds.tv_bmp;
      TextView tvBmp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBmp == null) {
        break missingId;
      }

      id = ViewIds.tv_zone_title;
      TextView tvZoneTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvZoneTitle == null) {
        break missingId;
      }

      id = ViewIds.view_tag;
      CardView viewTag = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (viewTag == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a FrameLayout fails here with
      // ClassCastException.
      return new ItemSettingPaceZoneBinding((FrameLayout) rootView, divider, guideline13,
          guideline4, layoutPaceLoop, loopPaceMin, loopPaceSec, tvBmp, tvZoneTitle, viewTag);
    }
    // Only a break reaches this point. getResourceName turns the numeric ID into its name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
