/*
 * Binds the train-detail layout: a RelativeLayout root and thirteen descendants, among them an
 * AppBarView, a BottomBtnView, a RecyclerView, a ConsecutiveScrollerLayout, and icon, text and
 * container views for total distance and total duration. inflate reads the layout and passes the
 * tree to bind. bind looks up each descendant by id in the same order as the fields. It either
 * builds the object with all thirteen or throws a NullPointerException naming the first id it
 * could not find, so removing any of these ids from the layout makes bind throw.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;

import cool.dingstock.running.ui.view.AppBarView;
import cool.dingstock.running.ui.view.BottomBtnView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class ActivityTrainDetailBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot typed as RelativeLayout, so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final AppCompatImageView bg;

  @NonNull
  public final BottomBtnView btnBottom;

  @NonNull
  public final View divider1;

  @NonNull
  public final AppCompatImageView ivTotalDistance;

  @NonNull
  public final AppCompatImageView ivTotalDuration;

  @NonNull
  public final ConstraintLayout layoutTotalDistance;

  @NonNull
  public final ConstraintLayout layoutTotalDuration;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final ConsecutiveScrollerLayout scrollRoot;

  @NonNull
  public final AppCompatTextView tvTotalDistance;

  @NonNull
  public final AppCompatTextView tvTotalDuration;

  @NonNull
  public final AppCompatTextView tvTrainTitle;

  /**
   * Parameter order must match the arguments passed in bind; several parameters share a type, so a
   * swap would still compile but would bind the wrong view to a field.
   */
  private ActivityTrainDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarView appBar, @NonNull AppCompatImageView bg,
      @NonNull BottomBtnView btnBottom, @NonNull View divider1,
      @NonNull AppCompatImageView ivTotalDistance,
      @NonNull AppCompatImageView ivTotalDuration,
      @NonNull ConstraintLayout layoutTotalDistance,
      @NonNull ConstraintLayout layoutTotalDuration, @NonNull RecyclerView rvList,
      @NonNull ConsecutiveScrollerLayout scrollRoot,
      @NonNull AppCompatTextView tvTotalDistance,
      @NonNull AppCompatTextView tvTotalDuration,
      @NonNull AppCompatTextView tvTrainTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bg = bg;
    this.btnBottom = btnBottom;
    this.divider1 = divider1;
    this.ivTotalDistance = ivTotalDistance;
    this.ivTotalDuration = ivTotalDuration;
    this.layoutTotalDistance = layoutTotalDistance;
    this.layoutTotalDuration = layoutTotalDuration;
    this.rvList = rvList;
    this.scrollRoot = scrollRoot;
    this.tvTotalDistance = tvTotalDistance;
    this.tvTotalDuration = tvTotalDuration;
    this.tvTrainTitle = tvTrainTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrainDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters at this point; the root is attached, if at all, by
    // the addView call below, which needs a non-null parent.
    View root = inflater.inflate(LayoutRes.activity_train_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainDetailBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress so the failure path can name it.
    int id;
    // Each failed lookup breaks out of this block to the code after it; the block ends with a
    // return, so that code runs only on failure.
    missingId:
    {
      // Lookups run in field order, so when several views are absent only the earliest in this
      // sequence is reported.
      id = ViewIds.app_bar;
      AppBarView appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = ViewIds.bg;
      AppCompatImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = ViewIds.btn_bottom;
      BottomBtnView btnBottom = ViewBindings.findChildViewById(rootView, id);
      if (btnBottom == null) {
        break missingId;
      }

      id = ViewIds.divider_1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = ViewIds.iv_total_distance;
      AppCompatImageView ivTotalDistance = ViewBindings.findChildViewById(rootView, id);
      if (ivTotalDistance == null) {
        break missingId;
      }

      id = ViewIds.iv_total_duration;
      AppCompatImageView ivTotalDuration = ViewBindings.findChildViewById(rootView, id);
      if (ivTotalDuration == null) {
        break missingId;
      }

      id = ViewIds.layout_total_distance;
      ConstraintLayout layoutTotalDistance = ViewBindings.findChildViewById(rootView, id);
      if (layoutTotalDistance == null) {
        break missingId;
      }

      id = ViewIds.layout_total_duration;
      ConstraintLayout layoutTotalDuration = ViewBindings.findChildViewById(rootView, id);
      if (layoutTotalDuration == null) {
        break missingId;
      }

      id = ViewIds.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = ViewIds.scroll_root;
      ConsecutiveScrollerLayout scrollRoot = ViewBindings.findChildViewById(rootView, id);
      if (scrollRoot == null) {
        break missingId;
      }

      id = ViewIds.tv_total_distance;
      AppCompatTextView tvTotalDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDistance == null) {
        break missingId;
      }

      id = ViewIds.tv_total_duration;
      AppCompatTextView tvTotalDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDuration == null) {
        break missingId;
      }

      id = ViewIds.tv_train_title;
      AppCompatTextView tvTrainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainTitle == null) {
        break missingId;
      }

      // Casting requires the layout's root element to be a RelativeLayout; a different root type
      // throws ClassCastException here.
      return new ActivityTrainDetailBinding((RelativeLayout) rootView, appBar, bg, btnBottom,
          divider1, ivTotalDistance, ivTotalDuration, layoutTotalDistance, layoutTotalDuration,
          rvList, scrollRoot, tvTotalDistance, tvTotalDuration, tvTrainTitle);
    }
    // Example: if the first nine lookups succeed and scroll_root is not found, id equals
    // ViewIds.scroll_root and the exception message carries its full resource name; the last three
    // lookups are never attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
