/*
 * Binds the two child views of the activity_layout_template_create layout, a DragView and an image
 * view, to typed final fields. inflate builds the tree and hands it to bind. bind looks up both
 * ids in order and either builds the instance or throws, naming the first id it could not find.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import cool.dingstock.running.ui.template.view.DragView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class ActivityLayoutTemplateCreateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DragView flexLayout;

  @NonNull
  public final AppCompatImageView ivBg;

  private ActivityLayoutTemplateCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull DragView flexLayout, @NonNull AppCompatImageView ivBg) {
    this.rootView = rootView;
    this.flexLayout = flexLayout;
    this.ivBg = ivBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLayoutTemplateCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLayoutTemplateCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The view is attached below, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(LayoutRes.activity_layout_template_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLayoutTemplateCreateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Only a break reaches the code after this block. Finding both views returns from inside it.
    missingId: {
      id = ViewIds.flex_layout;
      DragView flexLayout = ViewBindings.findChildViewById(rootView, id);
      if (flexLayout == null) {
        break missingId;
      }

      id = ViewIds.iv_bg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose root has another type fails here
      // with ClassCastException.
      return new ActivityLayoutTemplateCreateBinding((ConstraintLayout) rootView, flexLayout, ivBg);
    }
    // If only iv_bg is missing, id holds ViewIds.iv_bg here, and the message shows that id's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
