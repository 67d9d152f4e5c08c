/*
 * Binds the training-edit layout: a LinearLayout root holding an AppBarView, a NestedScrollView
 * and three custom editing views of types ViewEditAction, ViewEditStrengthType and ViewEditTarget.
 * Both inflate overloads end in bind, which finds the five descendants by id. bind either builds
 * the object or throws a NullPointerException with the resource name of the first one it cannot
 * find. The fields are final and public, so callers read the views directly and cannot replace
 * them.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import cool.dingstock.running.ui.training.create.dialog.edit.ViewEditAction;
import cool.dingstock.running.ui.training.create.dialog.edit.ViewEditStrengthType;
import cool.dingstock.running.ui.training.create.dialog.edit.ViewEditTarget;
import cool.dingstock.running.ui.view.AppBarView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class ActivityTrainingEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final NestedScrollView scorllParent;

  @NonNull
  public final ViewEditAction trainActionView;

  @NonNull
  public final ViewEditStrengthType trainStrength;

  @NonNull
  public final ViewEditTarget trainTarget;

  private ActivityTrainingEditBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarView appBar, @NonNull NestedScrollView scorllParent,
      @NonNull ViewEditAction trainActionView,
      @NonNull ViewEditStrengthType trainStrength, @NonNull ViewEditTarget trainTarget) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.scorllParent = scorllParent;
    this.trainActionView = trainActionView;
    this.trainStrength = trainStrength;
    this.trainTarget = trainTarget;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrainingEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainingEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached and only then added to parent when asked, so attachToParent
    // true requires a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(LayoutRes.activity_training_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainingEditBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, once the labeled block is left by break, it identifies the
    // view that failed.
    int id;
    missingId:
    {
      id = ViewIds.app_bar;
      AppBarView appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = ViewIds.scorll_parent;
      NestedScrollView scorllParent = ViewBindings.findChildViewById(rootView, id);
      if (scorllParent == null) {
        break missingId;
      }

      id = ViewIds.train_action_view;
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

      // Reached only when all five lookups returned non-null; the cast additionally requires the
      // root element to be a LinearLayout.
      return new ActivityTrainingEditBinding((LinearLayout) rootView, appBar, scorllParent,
          trainActionView, trainStrength, trainTarget);
    }
    // For example, with train_strength missing, the first three lookups succeed, id is
    // ViewIds.train_strength, and train_target is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
