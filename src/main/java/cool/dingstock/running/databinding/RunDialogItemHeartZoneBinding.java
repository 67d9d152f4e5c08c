/*
 * Binds one heart-zone row layout from LayoutRes.run_dialog_item_heart_zone, whose root is a
 * FrameLayout. It exposes the row's divider, guideline, three text views and a CardView tag.
 * inflate builds the row and bind resolves each child by id, stopping at the first absent one with
 * a NullPointerException that carries the id's resource name. Because bind accepts any existing
 * root, it can also wrap rows created elsewhere, as long as the ids match.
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

public final class RunDialogItemHeartZoneBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as plain View, so only the presence of the divider id is checked.
   */
  @NonNull
  public final View divider;

  /**
   * A ConstraintLayout Guideline. It is still a required child here, so removing it from the XML
   * makes bind fail.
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

  private RunDialogItemHeartZoneBinding(@NonNull FrameLayout rootView, @NonNull View divider,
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

  @NonNull
  public static RunDialogItemHeartZoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent with attachToParent false gives the row layout params from that parent
   * without adding it. This is the case where a container adds the view itself.
   */
  @NonNull
  public static RunDialogItemHeartZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the row's FrameLayout root, which bind
    // casts.
    View root = inflater.inflate(LayoutRes.run_dialog_item_heart_zone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RunDialogItemHeartZoneBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Six lookups run in the order divider, guideline4, tv_bmp, tv_percent, tv_zone_title,
    // view_tag. The first one that returns null breaks out with id still holding it.
    missingId: {
      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = ViewIds.tv_bmp;
      TextView tvBmp = ViewBindings.findChildViewById(rootView, id);
      if (tvBmp == null) {
        break missingId;
      }

      id = ViewIds.tv_percent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = ViewIds.tv_zone_title;
      TextView tvZoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvZoneTitle == null) {
        break missingId;
      }

      id = ViewIds.view_tag;
      CardView viewTag = ViewBindings.findChildViewById(rootView, id);
      if (viewTag == null) {
        break missingId;
      }

      // The root is cast to FrameLayout. A layout whose top element is another type fails here
      // with ClassCastException even when every child was found.
      return new RunDialogItemHeartZoneBinding((FrameLayout) rootView, divider, guideline4, tvBmp,
          tvPercent, tvZoneTitle, viewTag);
    }
    // getResourceName gives the package-qualified name of the missing id, so the message shows
    // which entry was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
