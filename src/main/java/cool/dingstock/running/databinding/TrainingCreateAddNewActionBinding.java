/*
 * Binds the training_create_add_new_action layout, whose LinearLayout root is exposed both by
 * getRoot and as layoutAdd. bind finds the two other views, an image and a text view, by id. It
 * throws a NullPointerException naming the first one absent. inflate inflates the layout,
 * optionally adds it to a parent, and then calls bind.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class TrainingCreateAddNewActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivShoesCover;

  /**
   * Refers to the same object as the root; bind fills it by casting rootView, not by looking up an
   * id.
   */
  @NonNull
  public final LinearLayout layoutAdd;

  @NonNull
  public final TextView tvTitle;

  private TrainingCreateAddNewActionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivShoesCover, @NonNull LinearLayout layoutAdd,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivShoesCover = ivShoesCover;
    this.layoutAdd = layoutAdd;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up iv_shoes_cover and then tv_title. If both are missing, the error names
   * iv_shoes_cover.
   */
  @NonNull
  public static TrainingCreateAddNewActionBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error below.
    int id;
    missingId: {
      id = ViewIds.iv_shoes_cover;
      AppCompatImageView ivShoesCover = ViewBindings.findChildViewById(rootView, id);
      if (ivShoesCover == null) {
        break missingId;
      }

      // There is no lookup and no null check here, so id still holds iv_shoes_cover's value until
      // the next assignment. A root that is not a LinearLayout throws a ClassCastException at this
      // point.
      LinearLayout layoutAdd = (LinearLayout) rootView;

      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root goes in twice, as rootView and as layoutAdd, so getRoot() and layoutAdd return
      // the identical view.
      return new TrainingCreateAddNewActionBinding((LinearLayout) rootView, ivShoesCover, layoutAdd,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TrainingCreateAddNewActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainingCreateAddNewActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root is what bind receives; attaching follows only when asked.
    View root = inflater.inflate(LayoutRes.training_create_add_new_action, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
