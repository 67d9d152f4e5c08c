/*
 * Binds an item layout whose root is a LinearLayout, unlike the ConstraintLayout roots of the
 * sibling bindings, to a cover image, a FrameLayout held in selectedBg, and a grade-name text.
 * Inflation hands the root to bind, which resolves all three children by id. getRoot returns the
 * root typed as LinearLayout.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class ItemLayoutRaceGradeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView ivCover;

  @NonNull
  public final FrameLayout selectedBg;

  @NonNull
  public final TextView tvGradeName;

  private ItemLayoutRaceGradeBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView ivCover, @NonNull FrameLayout selectedBg,
      @NonNull TextView tvGradeName) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.selectedBg = selectedBg;
    this.tvGradeName = tvGradeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutRaceGradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutRaceGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params. Attaching is a separate step and needs a
    // non-null parent.
    View root = inflater.inflate(LayoutRes.item_layout_race_grade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutRaceGradeBinding bind(@NonNull View rootView) {
    int id;
    // Children are found in the order cover, selectedBg, grade name; the first one absent ends the
    // block with id still set to it.
    missingId: {
      id = ViewIds.iv_cover;
      ShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = ViewIds.selected_bg;
      FrameLayout selectedBg = ViewBindings.findChildViewById(rootView, id);
      if (selectedBg == null) {
        break missingId;
      }

      id = ViewIds.tv_grade_name;
      TextView tvGradeName = ViewBindings.findChildViewById(rootView, id);
      if (tvGradeName == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout makes this cast throw ClassCastException.
      return new ItemLayoutRaceGradeBinding((LinearLayout) rootView, ivCover, selectedBg,
          tvGradeName);
    }
    // getResourceName expands the stored id for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
