/*
 * Binds an item layout rooted in a ConstraintLayout to a brand image, a cover image and two text
 * views. The root is also exposed as itemContent: bind takes it from the root itself rather than
 * by id lookup, so getRoot and itemContent return the same object. The four children are then
 * looked up by id, and the first one missing aborts with an exception.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class ItemLayoutGearSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemContent;

  @NonNull
  public final AppCompatImageView ivBrand;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final TextView tvGearBrandName;

  @NonNull
  public final TextView tvGearName;

  private ItemLayoutGearSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemContent, @NonNull AppCompatImageView ivBrand,
      @NonNull AppCompatImageView ivCover, @NonNull TextView tvGearBrandName,
      @NonNull TextView tvGearName) {
    this.rootView = rootView;
    this.itemContent = itemContent;
    this.ivBrand = ivBrand;
    this.ivCover = ivCover;
    this.tvGearBrandName = tvGearBrandName;
    this.tvGearName = tvGearName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutGearSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutGearSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.item_layout_gear_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutGearSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before missing children are reported. No id check is done for this
      // view.
      ConstraintLayout itemContent = (ConstraintLayout) rootView;

      // From here on, id is set before each lookup so that a break leaves it on the absent child.
      id = ViewIds.iv_brand;
      AppCompatImageView ivBrand = ViewBindings.findChildViewById(rootView, id);
      if (ivBrand == null) {
        break missingId;
      }

      id = ViewIds.iv_cover;
      AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = ViewIds.tv_gear_brand_name;
      TextView tvGearBrandName = ViewBindings.findChildViewById(rootView, id);
      if (tvGearBrandName == null) {
        break missingId;
      }

      id = ViewIds.tv_gear_name;
      TextView tvGearName = ViewBindings.findChildViewById(rootView, id);
      if (tvGearName == null) {
        break missingId;
      }

      // rootView and itemContent are passed as two arguments but refer to the same view.
      return new ItemLayoutGearSearchBinding((ConstraintLayout) rootView, itemContent, ivBrand,
          ivCover, tvGearBrandName, tvGearName);
    }
    // Only a break reaches this point; the resource name of the stored id goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
