/*
 * Binds one heart-zone settings row whose root is a FrameLayout and exposes six required child
 * views, including a Guideline, as non-null final fields. inflate creates the row from its layout
 * resource and hands it to bind. bind resolves the children by ID in order, and the first missing
 * one ends the lookup with a NullPointerException naming it. Because the constructor runs only
 * after all lookups succeed, callers can use every field without null checks.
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
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class ItemSettingHeartZoneBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View divider;

  /**
   * Held like any other child and required by bind, so a layout without this ID cannot be bound.
   */
  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final TextView tvBmp;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvZoneTitle;

  @NonNull
  public final CardView viewTag;

  /**
   * Reached only from bind with every argument already resolved.
   */
  private ItemSettingHeartZoneBinding(@NonNull FrameLayout rootView, @NonNull View divider,
      @NonNull Guideline guideline4, @NonNull TextView tvBmp, @NonNull TextView tvPercent,
      @NonNull TextView tvZoneTitle, @NonNull CardView viewTag) {
    this.rootView = rootView;
    this.divider = divider;
    this.guideline4 = guideline4;
    this.tvBmp = tvBmp;
    this.tvPercent = tvPercent;
    this.tvZoneTitle = tvZoneTitle;
    this.viewTag = viewTag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attachment, so the root has no container layout params.
   */
  @NonNull
  public static ItemSettingHeartZoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingHeartZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. When attachToParent is true, the row is added
    // with addView, which needs a non-null parent.
    View root = inflater.inflate(LayoutRes.item_setting_heart_zone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingHeartZoneBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves the failing ID behind. If tv_percent is
    // missing, the exception names tv_percent, and tv_zone_title and view_tag are not searched.
    missingId: {
      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.guideline4;
      // If a view with this ID exists but is not a Guideline, this cast throws ClassCastException,
      // not the missing-view exception.
      Guideline guideline4 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = ViewIds.tv_bmp;
      TextView tvBmp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBmp == null) {
        break missingId;
      }

      id = ViewIds.tv_percent;
      TextView tvPercent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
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

      // The root is cast rather than searched, so a root that is not a FrameLayout fails here with
      // ClassCastException.
      return new ItemSettingHeartZoneBinding((FrameLayout) rootView, divider, guideline4, tvBmp,
          tvPercent, tvZoneTitle, viewTag);
    }
    // Only a break reaches this point. The remaining ID is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
