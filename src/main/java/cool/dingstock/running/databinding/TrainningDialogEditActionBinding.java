/*
 * Wraps a view tree from LayoutRes.trainning_dialog_edit_action, exposing its LinearLayout root
 * and eight children. These are a plain View, a NestedScrollView, three custom editor views
 * (ViewEditAction, ViewEditStrengthType, ViewEditTarget) and three TextViews. The inflate
 * overloads create the tree and pass it to bind. bind resolves every child by id in a fixed order
 * and throws a NullPointerException naming the first absent one. Each field is final and set in
 * the private constructor, so a returned binding has every view present.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import cool.dingstock.running.ui.training.create.dialog.edit.ViewEditAction;
import cool.dingstock.running.ui.training.create.dialog.edit.ViewEditStrengthType;
import cool.dingstock.running.ui.training.create.dialog.edit.ViewEditTarget;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class TrainningDialogEditActionBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class with the divider id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  /**
   * Holds the scroll container by the name scorllParent, matching the id scorll_parent used in
   * bind.
   */
  @NonNull
  public final NestedScrollView scorllParent;

  @NonNull
  public final ViewEditAction trainActionView;

  @NonNull
  public final ViewEditStrengthType trainStrength;

  @NonNull
  public final ViewEditTarget trainTarget;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  private TrainningDialogEditActionBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull NestedScrollView scorllParent, @NonNull ViewEditAction trainActionView,
      @NonNull ViewEditStrengthType trainStrength, @NonNull ViewEditTarget trainTarget,
      @NonNull TextView tvCancel, @NonNull TextView tvSave, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.scorllParent = scorllParent;
    this.trainActionView = trainActionView;
    this.trainStrength = trainStrength;
    this.trainTarget = trainTarget;
    this.tvCancel = tvCancel;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrainningDialogEditActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainningDialogEditActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params; with attachToParent true, parent must be non-null
    // or addView throws.
    View root = inflater.inflate(LayoutRes.trainning_dialog_edit_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainningDialogEditActionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The fixed order is divider, scorll_parent, the three editor views, then tv_cancel,
      // tv_save, tv_title; the first absent id in that order is the one reported.
      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.scorll_parent;
      NestedScrollView scorllParent = ViewBindings.findChildViewById(rootView, id);
      if (scorllParent == null) {
        break missingId;
      }

      id = ViewIds.train_action_view;
      // The search covers all descendants of the root, so the editor views may sit inside the
      // scroll container and still be found. If a view under this id is not a ViewEditAction, the
      // assignment throws ClassCastException instead of breaking out.
      ViewEditAction trainActionView = ViewBindings.findChildViewById(rootView, id);
      if (trainActionView == null) {
        break missingId;
      }

      id = ViewIds.train_strength;
      ViewEditStrengthType trainStrength = ViewBindings.findChildViewById(rootView, id);
      if (trainStrength == null) {
        break missingId;
      }

      id = ViewIds.train_target;
      ViewEditTarget trainTarget = ViewBindings.findChildViewById(rootView, id);
      if (trainTarget == null) {
        break missingId;
      }

      // Shares the tv_cancel constant with TrainningDialogAddBinding; each binding resolves it
      // only within its own tree.
      id = ViewIds.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = ViewIds.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all eight lookups succeed, so a root that is not a
      // LinearLayout surfaces as ClassCastException at this point.
      return new TrainningDialogEditActionBinding((LinearLayout) rootView, divider, scorllParent,
          trainActionView, trainStrength, trainTarget, tvCancel, tvSave, tvTitle);
    }
    // Looks up the resource name of the id left by the break so the exception text identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
