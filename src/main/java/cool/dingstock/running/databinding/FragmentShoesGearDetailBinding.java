/*
 * Holds typed references to the views of the fragment_shoes_gear_detail layout, so a screen can
 * reach them without searching for each one again. An instance comes only from bind. Both inflate
 * methods build the view tree from the layout resource and then pass its root to bind. bind looks
 * up all 35 child views by ID in a fixed order and hands them, with the root, to the private
 * constructor. If any lookup finds nothing, bind throws an exception that names that ID rather
 * than returning a partial binding. Every field is final, so a binding always points into the one
 * tree it was built from.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import cool.dingstock.running.ui.inrun.view.RunningDataItemView;
import cool.dingstock.running.ui.record.view.DrcTextView;
import cool.dingstock.running.widget.view.DrcBackView;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class FragmentShoesGearDetailBinding implements ViewBinding {
  /**
   * The root of the inflated tree stays private and is reached only through getRoot; bind fills it
   * by casting the view it receives to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout appBar;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatEditText edtInitDistance;

  @NonNull
  public final AppCompatEditText edtTargetDistance;

  @NonNull
  public final AppCompatImageView ivBrand;

  @NonNull
  public final AppCompatImageView ivClear;

  @NonNull
  public final AppCompatImageView ivClearInitDistance;

  @NonNull
  public final AppCompatImageView ivClearTargetDistance;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivInitTips;

  @NonNull
  public final AppCompatImageView ivShoesCover;

  @NonNull
  public final FrameLayout layerCover;

  /**
   * Like the other custom-typed fields, this one only binds if the view with this ID is a
   * DrcBackView or a subclass of it.
   */
  @NonNull
  public final DrcBackView layoutBack;

  @NonNull
  public final FrameLayout layoutButton;

  @NonNull
  public final RunningDataItemView layoutCount;

  @NonNull
  public final ConstraintLayout layoutDistance;

  @NonNull
  public final ConstraintLayout layoutDistanceInfo;

  @NonNull
  public final RunningDataItemView layoutDuration;

  @NonNull
  public final ConstraintLayout layoutInitDistance;

  @NonNull
  public final ConstraintLayout layoutMore;

  @NonNull
  public final ConstraintLayout layoutNickname;

  @NonNull
  public final RunningDataItemView layoutPace;

  @NonNull
  public final LinearProgressIndicator progressHorizontal;

  /**
   * Although the name says refresh, the field is a NestedScrollView, and the view with
   * refresh_layout in this layout must be of that class.
   */
  @NonNull
  public final NestedScrollView refreshLayout;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView tvGearBrandName;

  @NonNull
  public final TextView tvGearName;

  /**
   * The name starts with tv, but the field is an AppCompatEditText, so callers can edit its text;
   * the view with tv_nickname must be that class or a subclass.
   */
  @NonNull
  public final AppCompatEditText tvNickname;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTargetDesc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final DrcTextView tvTotalDistance;

  /**
   * Because the constructor is private, bind is the only way to get an instance; it stores each
   * reference as given and does no null checks of its own, since bind has already rejected any
   * missing view.
   */
  private FragmentShoesGearDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout appBar, @NonNull View divider,
      @NonNull AppCompatEditText edtInitDistance, @NonNull AppCompatEditText edtTargetDistance,
      @NonNull AppCompatImageView ivBrand, @NonNull AppCompatImageView ivClear,
      @NonNull AppCompatImageView ivClearInitDistance,
      @NonNull AppCompatImageView ivClearTargetDistance, @NonNull AppCompatImageView ivIcon,
      @NonNull AppCompatImageView ivInitTips, @NonNull AppCompatImageView ivShoesCover,
      @NonNull FrameLayout layerCover, @NonNull DrcBackView layoutBack,
      @NonNull FrameLayout layoutButton, @NonNull RunningDataItemView layoutCount,
      @NonNull ConstraintLayout layoutDistance, @NonNull ConstraintLayout layoutDistanceInfo,
      @NonNull RunningDataItemView layoutDuration, @NonNull ConstraintLayout layoutInitDistance,
      @NonNull ConstraintLayout layoutMore, @NonNull ConstraintLayout layoutNickname,
      @NonNull RunningDataItemView layoutPace,
      @NonNull LinearProgressIndicator progressHorizontal,
      @NonNull NestedScrollView refreshLayout, @NonNull TextView textView2,
      @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView tvGearBrandName,
      @NonNull TextView tvGearName, @NonNull AppCompatEditText tvNickname,
      @NonNull TextView tvPercent, @NonNull TextView tvSave, @NonNull TextView tvTargetDesc,
      @NonNull TextView tvTitle, @NonNull DrcTextView tvTotalDistance) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.divider = divider;
    this.edtInitDistance = edtInitDistance;
    this.edtTargetDistance = edtTargetDistance;
    this.ivBrand = ivBrand;
    this.ivClear = ivClear;
    this.ivClearInitDistance = ivClearInitDistance;
    this.ivClearTargetDistance = ivClearTargetDistance;
    this.ivIcon = ivIcon;
    this.ivInitTips = ivInitTips;
    this.ivShoesCover = ivShoesCover;
    this.layerCover = layerCover;
    this.layoutBack = layoutBack;
    this.layoutButton = layoutButton;
    this.layoutCount = layoutCount;
    this.layoutDistance = layoutDistance;
    this.layoutDistanceInfo = layoutDistanceInfo;
    this.layoutDuration = layoutDuration;
    this.layoutInitDistance = layoutInitDistance;
    this.layoutMore = layoutMore;
    this.layoutNickname = layoutNickname;
    this.layoutPace = layoutPace;
    this.progressHorizontal = progressHorizontal;
    this.refreshLayout = refreshLayout;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.tvGearBrandName = tvGearBrandName;
    this.tvGearName = tvGearName;
    this.tvNickname = tvNickname;
    this.tvPercent = tvPercent;
    this.tvSave = tvSave;
    this.tvTargetDesc = tvTargetDesc;
    this.tvTitle = tvTitle;
    this.tvTotalDistance = tvTotalDistance;
  }

  /**
   * The return type is narrowed from View to ConstraintLayout, so callers can use the root's
   * layout methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree: with no parent, the layout root gets no layout params from a container
   * and is attached nowhere.
   */
  @NonNull
  public static FragmentShoesGearDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies the layout params for the root view. When attachToParent is true, parent must
   * be non-null, or the addView call throws NullPointerException.
   */
  @NonNull
  public static FragmentShoesGearDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false, so inflate returns the layout root
    // itself rather than parent, which is the view bind needs to cast; attaching is done by hand
    // afterwards.
    View root = inflater.inflate(LayoutRes.fragment_shoes_gear_detail, parent, false);
    if (attachToParent) {
      // The root is attached before bind runs, so it stays in parent even if bind then throws for
      // a missing view.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout or a tree with the same IDs; each ID is searched
   * among its descendants, and rootView itself must be a ConstraintLayout for the final cast.
   */
  @NonNull
  public static FragmentShoesGearDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // When a lookup fails, the labeled block lets it jump past the return to the error path while
    // id still holds the ID that failed; reaching the return means all 35 lookups succeeded.
    missingId: {
      // The lookups run in field order, so when several views are missing, the first one in this
      // sequence is reported; for example, if both iv_brand and tv_title were absent, the message
      // names iv_brand.
      id = ViewIds.app_bar;
      // findChildViewById returns the view typed to match the local variable, so a view with this
      // ID but a different class causes a ClassCastException here instead of the missing-view
      // error.
      ConstraintLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.edt_init_distance;
      AppCompatEditText edtInitDistance = ViewBindings.findChildViewById(rootView, id);
      if (edtInitDistance == null) {
        break missingId;
      }

      id = ViewIds.edt_target_distance;
      AppCompatEditText edtTargetDistance = ViewBindings.findChildViewById(rootView, id);
      if (edtTargetDistance == null) {
        break missingId;
      }

      id = ViewIds.iv_brand;
      AppCompatImageView ivBrand = ViewBindings.findChildViewById(rootView, id);
      if (ivBrand == null) {
        break missingId;
      }

      id = ViewIds.iv_clear;
      AppCompatImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = ViewIds.iv_clear_init_distance;
      AppCompatImageView ivClearInitDistance = ViewBindings.findChildViewById(rootView, id);
      if (ivClearInitDistance == null) {
        break missingId;
      }

      id = ViewIds.iv_clear_target_distance;
      AppCompatImageView ivClearTargetDistance = ViewBindings.findChildViewById(rootView, id);
      if (ivClearTargetDistance == null) {
        break missingId;
      }

      id = ViewIds.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = ViewIds.iv_init_tips;
      AppCompatImageView ivInitTips = ViewBindings.findChildViewById(rootView, id);
      if (ivInitTips == null) {
        break missingId;
      }

      id = ViewIds.iv_shoes_cover;
      AppCompatImageView ivShoesCover = ViewBindings.findChildViewById(rootView, id);
      if (ivShoesCover == null) {
        break missingId;
      }

      id = ViewIds.layer_cover;
      FrameLayout layerCover = ViewBindings.findChildViewById(rootView, id);
      if (layerCover == null) {
        break missingId;
      }

      id = ViewIds.layout_back;
      DrcBackView layoutBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutBack == null) {
        break missingId;
      }

      id = ViewIds.layout_button;
      FrameLayout layoutButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutButton == null) {
        break missingId;
      }

      id = ViewIds.layout_count;
      RunningDataItemView layoutCount = ViewBindings.findChildViewById(rootView, id);
      if (layoutCount == null) {
        break missingId;
      }

      id = ViewIds.layout_distance;
      ConstraintLayout layoutDistance = ViewBindings.findChildViewById(rootView, id);
      if (layoutDistance == null) {
        break missingId;
      }

      id = ViewIds.layout_distance_info;
      ConstraintLayout layoutDistanceInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutDistanceInfo == null) {
        break missingId;
      }

      id = ViewIds.layout_duration;
      RunningDataItemView layoutDuration = ViewBindings.findChildViewById(rootView, id);
      if (layoutDuration == null) {
        break missingId;
      }

      id = ViewIds.layout_init_distance;
      ConstraintLayout layoutInitDistance = ViewBindings.findChildViewById(rootView, id);
      if (layoutInitDistance == null) {
        break missingId;
      }

      id = ViewIds.layout_more;
      ConstraintLayout layoutMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutMore == null) {
        break missingId;
      }

      id = ViewIds.layout_nickname;
      ConstraintLayout layoutNickname = ViewBindings.findChildViewById(rootView, id);
      if (layoutNickname == null) {
        break missingId;
      }

      id = ViewIds.layout_pace;
      RunningDataItemView layoutPace = ViewBindings.findChildViewById(rootView, id);
      if (layoutPace == null) {
        break missingId;
      }

      id = ViewIds.progress_horizontal;
      LinearProgressIndicator progressHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (progressHorizontal == null) {
        break missingId;
      }

      id = ViewIds.refresh_layout;
      NestedScrollView refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = ViewIds.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = ViewIds.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = ViewIds.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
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

      id = ViewIds.tv_nickname;
      AppCompatEditText tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = ViewIds.tv_percent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = ViewIds.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = ViewIds.tv_target_desc;
      TextView tvTargetDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetDesc == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_total_distance;
      DrcTextView tvTotalDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDistance == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes only after every lookup has succeeded, so a root of
      // another type fails here with ClassCastException even when all the children are present.
      return new FragmentShoesGearDetailBinding((ConstraintLayout) rootView, appBar, divider,
          edtInitDistance, edtTargetDistance, ivBrand, ivClear, ivClearInitDistance,
          ivClearTargetDistance, ivIcon, ivInitTips, ivShoesCover, layerCover, layoutBack,
          layoutButton, layoutCount, layoutDistance, layoutDistanceInfo, layoutDuration,
          layoutInitDistance, layoutMore, layoutNickname, layoutPace, progressHorizontal,
          refreshLayout, textView2, textView3, textView4, tvGearBrandName, tvGearName,
          tvNickname, tvPercent, tvSave, tvTargetDesc, tvTitle, tvTotalDistance);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message shows
    // a readable ID instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so both inflate methods pass it straight on to their caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
