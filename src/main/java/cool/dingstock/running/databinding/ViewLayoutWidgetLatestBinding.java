/*
 * Gives typed access to a summary layout on a ConstraintLayout root: two FlexboxLayouts, a divider
 * View, a title, and six value TextViews each paired with a title TextView, plus tvDistance, a
 * DrcTextView without one. Inflation goes through bind, which resolves all seventeen children one
 * by one from the root and throws on the first one missing, so a returned instance never holds a
 * null reference. The fields are final and set only by the private constructor, whose argument
 * order matches the lookup order in bind.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import cool.dingstock.running.ui.record.view.DrcTextView;

import app.resources.LayoutRes;
import app.resources.ViewIds;

public final class ViewLayoutWidgetLatestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The two FlexboxLayouts come from the Flexbox library; like every other field they are found
   * from the root, so the text views need not be their children for bind to succeed.
   */
  @NonNull
  public final FlexboxLayout flexboxLayout;

  @NonNull
  public final FlexboxLayout flexboxLayout2;

  @NonNull
  public final TextView tvAscent;

  @NonNull
  public final TextView tvAscentTitle;

  @NonNull
  public final TextView tvAvgPace;

  @NonNull
  public final TextView tvAvgPaceTitle;

  @NonNull
  public final TextView tvAvgStrideFrequency;

  @NonNull
  public final TextView tvAvgStrideFrequencyTitle;

  /**
   * The only field of type DrcTextView; bind casts the view found under tv_distance to that class,
   * so a plain TextView there throws ClassCastException.
   */
  @NonNull
  public final DrcTextView tvDistance;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvDurationTitle;

  @NonNull
  public final TextView tvKcal;

  @NonNull
  public final TextView tvKcalTitle;

  @NonNull
  public final TextView tvPace;

  @NonNull
  public final TextView tvPaceTitle;

  /**
   * tvTitle is an AppCompatTextView while the other text fields are TextView; the declared class
   * is what the lookup casts to.
   */
  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Typed as View, so a view of any class carrying id view_divider satisfies bind.
   */
  @NonNull
  public final View viewDivider;

  /**
   * Private, so the seventeen references always come from bind's checked lookups; adding a view
   * means changing the field, this signature and bind together.
   */
  private ViewLayoutWidgetLatestBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlexboxLayout flexboxLayout, @NonNull FlexboxLayout flexboxLayout2,
      @NonNull TextView tvAscent, @NonNull TextView tvAscentTitle, @NonNull TextView tvAvgPace,
      @NonNull TextView tvAvgPaceTitle, @NonNull TextView tvAvgStrideFrequency,
      @NonNull TextView tvAvgStrideFrequencyTitle, @NonNull DrcTextView tvDistance,
      @NonNull TextView tvDuration, @NonNull TextView tvDurationTitle, @NonNull TextView tvKcal,
      @NonNull TextView tvKcalTitle, @NonNull TextView tvPace, @NonNull TextView tvPaceTitle,
      @NonNull AppCompatTextView tvTitle, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.flexboxLayout = flexboxLayout;
    this.flexboxLayout2 = flexboxLayout2;
    this.tvAscent = tvAscent;
    this.tvAscentTitle = tvAscentTitle;
    this.tvAvgPace = tvAvgPace;
    this.tvAvgPaceTitle = tvAvgPaceTitle;
    this.tvAvgStrideFrequency = tvAvgStrideFrequency;
    this.tvAvgStrideFrequencyTitle = tvAvgStrideFrequencyTitle;
    this.tvDistance = tvDistance;
    this.tvDuration = tvDuration;
    this.tvDurationTitle = tvDurationTitle;
    this.tvKcal = tvKcal;
    this.tvKcalTitle = tvKcalTitle;
    this.tvPace = tvPace;
    this.tvPaceTitle = tvPaceTitle;
    this.tvTitle = tvTitle;
    this.viewDivider = viewDivider;
  }

  /**
   * Returns the ConstraintLayout root without a cast, where ViewBinding declares only View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLayoutWidgetLatestBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no LayoutParams from a parent, so its layout_ attributes
    // are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLayoutWidgetLatestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the return value is the new root, which bind casts; with
    // attachToParent true, parent must not be null or addView throws.
    View root = inflater.inflate(LayoutRes.view_layout_widget_latest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLayoutWidgetLatestBinding bind(@NonNull View rootView) {
    // On a failed lookup, id still holds the id of the missing view.
    int id;
    missingId: {
      id = ViewIds.flexboxLayout;
      FlexboxLayout flexboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (flexboxLayout == null) {
        break missingId;
      }

      id = ViewIds.flexboxLayout2;
      FlexboxLayout flexboxLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (flexboxLayout2 == null) {
        break missingId;
      }

      id = ViewIds.tv_ascent;
      TextView tvAscent = ViewBindings.findChildViewById(rootView, id);
      if (tvAscent == null) {
        break missingId;
      }

      id = ViewIds.tv_ascent_title;
      TextView tvAscentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAscentTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_avg_pace;
      TextView tvAvgPace = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgPace == null) {
        break missingId;
      }

      id = ViewIds.tv_avg_pace_title;
      TextView tvAvgPaceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgPaceTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_avg_stride_frequency;
      TextView tvAvgStrideFrequency = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgStrideFrequency == null) {
        break missingId;
      }

      id = ViewIds.tv_avg_stride_frequency_title;
      TextView tvAvgStrideFrequencyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgStrideFrequencyTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_distance;
      // Example: if tv_distance holds a plain TextView, the lookup finds it but this assignment
      // throws ClassCastException, not the missing-view NullPointerException below.
      DrcTextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = ViewIds.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = ViewIds.tv_duration_title;
      TextView tvDurationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_kcal;
      TextView tvKcal = ViewBindings.findChildViewById(rootView, id);
      if (tvKcal == null) {
        break missingId;
      }

      id = ViewIds.tv_kcal_title;
      TextView tvKcalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvKcalTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_pace;
      TextView tvPace = ViewBindings.findChildViewById(rootView, id);
      if (tvPace == null) {
        break missingId;
      }

      id = ViewIds.tv_pace_title;
      TextView tvPaceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPaceTitle == null) {
        break missingId;
      }

      // tv_title and view_divider are checked last, so a layout lacking one of them still fails
      // only after the fifteen earlier lookups succeed.
      id = ViewIds.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The cast is the last check: every child exists, but a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new ViewLayoutWidgetLatestBinding((ConstraintLayout) rootView, flexboxLayout,
          flexboxLayout2, tvAscent, tvAscentTitle, tvAvgPace, tvAvgPaceTitle, tvAvgStrideFrequency,
          tvAvgStrideFrequencyTitle, tvDistance, tvDuration, tvDurationTitle, tvKcal, tvKcalTitle,
          tvPace, tvPaceTitle, tvTitle, viewDivider);
    }
    // id still holds the failed lookup's id, and getResourceName turns it into the
    // package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
