/*
 * Gives typed access to the view_item_run_type layout: a LinearLayout root with a FrameLayout, an
 * AppCompatImageView, a Material ShapeableImageView and a TextView. The inflate overloads create
 * the tree detached, add it to a parent on request, and pass it to bind, which resolves the four
 * children by id before the private constructor is reached.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import app.resources.LayoutRes;
import app.resources.ViewIds;

public final class ViewItemRunTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout iconLayout;

  @NonNull
  public final AppCompatImageView ivType;

  @NonNull
  public final ShapeableImageView stateView;

  @NonNull
  public final TextView tvTitle;

  private ViewItemRunTypeBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout iconLayout,
      @NonNull AppCompatImageView ivType, @NonNull ShapeableImageView stateView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.iconLayout = iconLayout;
    this.ivType = ivType;
    this.stateView = stateView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemRunTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has none to build the root's LayoutParams from, so layout_
    // attributes on the root are dropped until the caller sets params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemRunTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.view_item_run_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemRunTypeBinding bind(@NonNull View rootView) {
    // On a failed lookup, id still holds the id of the missing view.
    int id;
    missingId: {
      id = ViewIds.icon_layout;
      // All lookups start from the root, so iv_type and state_view are found wherever they sit
      // beneath it, inside icon_layout or not.
      FrameLayout iconLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconLayout == null) {
        break missingId;
      }

      id = ViewIds.iv_type;
      AppCompatImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = ViewIds.state_view;
      ShapeableImageView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All four lookups have succeeded by this point; the cast assumes the root is a LinearLayout
      // and throws ClassCastException otherwise.
      return new ViewItemRunTypeBinding((LinearLayout) rootView, iconLayout, ivType, stateView,
          tvTitle);
    }
    // Example: a tree lacking only state_view passes the first two checks and breaks with id
    // holding ViewIds.state_view, so the message carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
