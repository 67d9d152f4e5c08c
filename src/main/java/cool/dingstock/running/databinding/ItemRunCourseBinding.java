/*
 * Binds one course row whose root is a ConstraintLayout and exposes six required child views as
 * non-null final fields. inflate creates the row from its layout resource and hands it to bind.
 * bind can also wrap a view that was inflated elsewhere. Each child is looked up by ID in a fixed
 * order, and the first one missing ends the lookup with a NullPointerException naming its ID.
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

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class ItemRunCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView imageView2;

  @NonNull
  public final AppCompatImageView imageView3;

  @NonNull
  public final AppCompatImageView ivRight;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, and called only from bind once all six lookups have returned views.
   */
  private ItemRunCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView imageView2, @NonNull AppCompatImageView imageView3,
      @NonNull AppCompatImageView ivRight, @NonNull TextView tvDesc, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.ivRight = ivRight;
    this.tvDesc = tvDesc;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent and no attachment, so the root has no container layout
   * params.
   */
  @NonNull
  public static ItemRunCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params to the inflater. Attachment happens through addView when
   * attachToParent is true, and that path needs a non-null parent.
   */
  @NonNull
  public static ItemRunCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.item_run_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRunCourseBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. If imageView2 is missing, id still holds
    // ViewIds.imageView2 at the break, so the message below names that ID and no later lookup
    // runs.
    missingId: {
      id = ViewIds.imageView2;
      // A view with this ID but of another class makes the cast throw ClassCastException rather
      // than the missing-view exception.
      ShapeableImageView imageView2 = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = ViewIds.imageView3;
      AppCompatImageView imageView3 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = ViewIds.iv_right;
      AppCompatImageView ivRight = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = ViewIds.tv_desc;
      TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = ViewIds.tv_time;
      TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new ItemRunCourseBinding((ConstraintLayout) rootView, imageView2, imageView3, ivRight,
          tvDesc, tvTime, tvTitle);
    }
    // Only a break reaches this point. The resource name of the ID that failed becomes part of the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
