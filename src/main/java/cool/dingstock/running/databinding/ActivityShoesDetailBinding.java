/*
 * Holds typed references to the shoes-detail layout's root ConstraintLayout and six views beneath
 * it, so callers can use them without further id lookups. Both inflate overloads read the layout
 * resource and pass the resulting tree to bind. bind can also be called directly on a tree
 * inflated elsewhere. It resolves the six views in declaration order and, at the first one it
 * cannot find, throws with that view's resource name instead of returning a partial object.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import cool.dingstock.running.ui.view.AppBarView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class ActivityShoesDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView ivShoesCover;

  @NonNull
  public final LinearProgressIndicator progressHorizontal;

  @NonNull
  public final LinearLayout refreshLayout;

  @NonNull
  public final TextView tvTotalDistance;

  /**
   * Private, so bind is the only place instances are made, and each reference stored here has
   * already been checked for null.
   */
  private ActivityShoesDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarView appBar, @NonNull View divider,
      @NonNull AppCompatImageView ivShoesCover,
      @NonNull LinearProgressIndicator progressHorizontal,
      @NonNull LinearLayout refreshLayout, @NonNull TextView tvTotalDistance) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.divider = divider;
    this.ivShoesCover = ivShoesCover;
    this.progressHorizontal = progressHorizontal;
    this.refreshLayout = refreshLayout;
    this.tvTotalDistance = tvTotalDistance;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShoesDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShoesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root take layout parameters from it while false keeps it detached;
    // attaching happens only through addView below, so attachToParent true with a null parent
    // fails with a NullPointerException.
    View root = inflater.inflate(LayoutRes.activity_shoes_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShoesDetailBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it still holds the id of the view that was not
    // found.
    int id;
    missingId:
    {
      id = ViewIds.app_bar;
      AppBarView appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.iv_shoes_cover;
      AppCompatImageView ivShoesCover = ViewBindings.findChildViewById(rootView, id);
      if (ivShoesCover == null) {
        break missingId;
      }

      id = ViewIds.progress_horizontal;
      LinearProgressIndicator progressHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (progressHorizontal == null) {
        break missingId;
      }

      id = ViewIds.refresh_layout;
      LinearLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = ViewIds.tv_total_distance;
      TextView tvTotalDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDistance == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a ConstraintLayout; otherwise this throws
      // ClassCastException even though all six lookups succeeded.
      return new ActivityShoesDetailBinding((ConstraintLayout) rootView, appBar, divider,
          ivShoesCover, progressHorizontal, refreshLayout, tvTotalDistance);
    }
    // Example: if app_bar and divider are found but iv_shoes_cover is not, id equals
    // ViewIds.iv_shoes_cover here and the message ends with that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
