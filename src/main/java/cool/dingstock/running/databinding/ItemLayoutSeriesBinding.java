/*
 * Binds an item layout rooted in a RelativeLayout to two image views, a text view held in ivTitle,
 * and a FrameLayout in layoutCover. Callers inflate through either overload or bind an existing
 * root. bind checks the four children in order and throws on the first absent one, so a returned
 * binding has every field set.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class ItemLayoutSeriesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView ivCover;

  @NonNull
  public final AppCompatImageView ivRight;

  @NonNull
  public final TextView ivTitle;

  @NonNull
  public final FrameLayout layoutCover;

  private ItemLayoutSeriesBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView ivCover, @NonNull AppCompatImageView ivRight,
      @NonNull TextView ivTitle, @NonNull FrameLayout layoutCover) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivRight = ivRight;
    this.ivTitle = ivTitle;
    this.layoutCover = layoutCover;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutSeriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; use the three-argument overload when the root should
    // take its layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below instead of the inflater, so attachToParent true with a
    // null parent fails there.
    View root = inflater.inflate(LayoutRes.item_layout_series, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutSeriesBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is cover, ivRight, ivTitle, layoutCover. For example, if only layoutCover
    // is missing, the three earlier lookups succeed and id ends on layout_cover.
    missingId: {
      id = ViewIds.iv_cover;
      ShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = ViewIds.iv_right;
      AppCompatImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = ViewIds.iv_title;
      TextView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = ViewIds.layout_cover;
      FrameLayout layoutCover = ViewBindings.findChildViewById(rootView, id);
      if (layoutCover == null) {
        break missingId;
      }

      return new ItemLayoutSeriesBinding((RelativeLayout) rootView, ivCover, ivRight, ivTitle,
          layoutCover);
    }
    // The message uses the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
