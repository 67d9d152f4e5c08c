/*
 * Gives typed access to five children of the gear_item_user_enquire layout: a ShapeableImageView,
 * a LinearProgressIndicator and three TextViews. Every instance comes from bind, whether through
 * inflate or from a caller passing an existing root. bind checks each id in field order before the
 * private constructor stores the views. The root field is private and is exposed only through
 * getRoot as a ConstraintLayout. A layout edit that drops or renames any of the five ids makes
 * bind throw at runtime, naming that id.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class GearItemUserEnquireBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivCover;

  @NonNull
  public final LinearProgressIndicator progressHorizontal;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPercent;

  private GearItemUserEnquireBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivCover,
      @NonNull LinearProgressIndicator progressHorizontal, @NonNull TextView tvDistance,
      @NonNull TextView tvNickname, @NonNull TextView tvPercent) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.progressHorizontal = progressHorizontal;
    this.tvDistance = tvDistance;
    this.tvNickname = tvNickname;
    this.tvPercent = tvPercent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GearItemUserEnquireBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GearItemUserEnquireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only to build the root's layout params. The manual addView
    // means a true attachToParent needs a non-null parent.
    View root = inflater.inflate(LayoutRes.gear_item_user_enquire, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GearItemUserEnquireBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Suppose only tv_percent is missing. The first four lookups succeed, id ends as tv_percent,
    // and the thrown message names tv_percent.
    missingId: {
      id = ViewIds.iv_cover;
      ShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = ViewIds.progress_horizontal;
      LinearProgressIndicator progressHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (progressHorizontal == null) {
        break missingId;
      }

      id = ViewIds.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = ViewIds.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = ViewIds.tv_percent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; if it is not, this cast fails with ClassCastException
      // after all five children were found.
      return new GearItemUserEnquireBinding((ConstraintLayout) rootView, ivCover,
          progressHorizontal, tvDistance, tvNickname, tvPercent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
