/*
 * Binds the item_compitition_result layout: ten named views under a ConstraintLayout root, namely
 * two dividers, an expand icon, a RecyclerView, a FlexboxLayout, date and name text views, and
 * three RunningDataItemView instances. bind resolves all ten before it calls the private
 * constructor, so a binding either has every field set to a view that was found or is never
 * created. Both inflate overloads go through bind, so the same check runs whether the tree is
 * built here or passed in from elsewhere.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import cool.dingstock.running.ui.inrun.view.RunningDataItemView;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class ItemCompititionResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any widget type carrying the divider_1 id satisfies the lookup;
   * divider2 works the same way.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final AppCompatImageView ivExpand;

  @NonNull
  public final RecyclerView layoutDetail;

  @NonNull
  public final FlexboxLayout layoutSum;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  /**
   * The three RunningDataItemView fields share one custom type and are told apart only by their
   * ids: view_complete_grade, view_sorce_shot and view_type.
   */
  @NonNull
  public final RunningDataItemView viewCompleteGrade;

  @NonNull
  public final RunningDataItemView viewSorceShot;

  @NonNull
  public final RunningDataItemView viewType;

  /**
   * Private, so instances come only from bind, where each argument has already been checked
   * against null.
   */
  private ItemCompititionResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider1, @NonNull View divider2, @NonNull AppCompatImageView ivExpand,
      @NonNull RecyclerView layoutDetail, @NonNull FlexboxLayout layoutSum, @NonNull TextView tvDate,
      @NonNull TextView tvName, @NonNull RunningDataItemView viewCompleteGrade,
      @NonNull RunningDataItemView viewSorceShot, @NonNull RunningDataItemView viewType) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.ivExpand = ivExpand;
    this.layoutDetail = layoutDetail;
    this.layoutSum = layoutSum;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.viewCompleteGrade = viewCompleteGrade;
    this.viewSorceShot = viewSorceShot;
    this.viewType = viewType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompititionResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompititionResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, the parent only supplies layout params here; attaching happens
    // through addView and only when attachToParent is true.
    View root = inflater.inflate(LayoutRes.item_compitition_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompititionResultBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    // Lookups run in field order and the first null one ends the search. If divider_1 and
    // divider_2 exist but iv_expand does not, id is left at iv_expand, the message names it, and
    // the seven later ids are never searched.
    missingId: {
      id = ViewIds.divider_1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = ViewIds.divider_2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = ViewIds.iv_expand;
      AppCompatImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      id = ViewIds.layout_detail;
      // Assigning the result to a RecyclerView casts it, so a view with the layout_detail id but
      // of another type throws ClassCastException here instead of the missing-view error.
      RecyclerView layoutDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetail == null) {
        break missingId;
      }

      id = ViewIds.layout_sum;
      FlexboxLayout layoutSum = ViewBindings.findChildViewById(rootView, id);
      if (layoutSum == null) {
        break missingId;
      }

      id = ViewIds.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = ViewIds.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = ViewIds.view_complete_grade;
      RunningDataItemView viewCompleteGrade = ViewBindings.findChildViewById(rootView, id);
      if (viewCompleteGrade == null) {
        break missingId;
      }

      id = ViewIds.view_sorce_shot;
      RunningDataItemView viewSorceShot = ViewBindings.findChildViewById(rootView, id);
      if (viewSorceShot == null) {
        break missingId;
      }

      id = ViewIds.view_type;
      RunningDataItemView viewType = ViewBindings.findChildViewById(rootView, id);
      if (viewType == null) {
        break missingId;
      }

      // The root cast runs only after all ten lookups succeed, so a root of the wrong type is
      // caught last, after every child check has passed.
      return new ItemCompititionResultBinding((ConstraintLayout) rootView, divider1, divider2,
          ivExpand, layoutDetail, layoutSum, tvDate, tvName, viewCompleteGrade, viewSorceShot,
          viewType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
