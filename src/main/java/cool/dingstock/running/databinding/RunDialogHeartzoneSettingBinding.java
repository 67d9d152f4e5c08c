/*
 * Binds the heart-zone setting dialog layout, turning the tree inflated from
 * LayoutRes.run_dialog_heartzone_setting into nine typed child fields plus the root. inflate
 * always goes through bind. bind checks the ids in the order the fields are declared and wraps the
 * app_bar view in a CommonDialogTitle1Binding. It builds the object only once every child is
 * found; a missing child ends the lookups and raises a NullPointerException carrying that id's
 * resource name. The class only holds references and sets no listeners or content.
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
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class RunDialogHeartzoneSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding over the app_bar header rather than the header view itself.
   */
  @NonNull
  public final CommonDialogTitle1Binding appBar;

  @NonNull
  public final AppCompatImageView ivHeartRight;

  @NonNull
  public final AppCompatImageView ivRight;

  @NonNull
  public final ConstraintLayout layoutStandard;

  @NonNull
  public final ConstraintLayout layoutValue;

  /**
   * Found by the rv_list id. This binding sets no adapter or layout manager on it, so whoever uses
   * the binding has to.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvBase;

  @NonNull
  public final TextView tvTypeTitle;

  @NonNull
  public final TextView tvValue;

  private RunDialogHeartzoneSettingBinding(@NonNull LinearLayout rootView,
      @NonNull CommonDialogTitle1Binding appBar, @NonNull AppCompatImageView ivHeartRight,
      @NonNull AppCompatImageView ivRight, @NonNull ConstraintLayout layoutStandard,
      @NonNull ConstraintLayout layoutValue, @NonNull RecyclerView rvList,
      @NonNull TextView tvBase, @NonNull TextView tvTypeTitle, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.ivHeartRight = ivHeartRight;
    this.ivRight = ivRight;
    this.layoutStandard = layoutStandard;
    this.layoutValue = layoutValue;
    this.rvList = rvList;
    this.tvBase = tvBase;
    this.tvTypeTitle = tvTypeTitle;
    this.tvValue = tvValue;
  }

  /**
   * Returns the same LinearLayout that bind produced by casting the incoming root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so nothing is attached and the root's layout params come only from
   * the XML.
   */
  @NonNull
  public static RunDialogHeartzoneSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RunDialogHeartzoneSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root, which bind casts to LinearLayout.
    // Attaching, if asked for, happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(LayoutRes.run_dialog_heartzone_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RunDialogHeartzoneSettingBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The nine lookups run in sequence. For example, if only tv_base is absent, the six views
    // before it are found, the break happens at tv_base, and the message names tv_base.
    missingId: {
      id = ViewIds.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // Wrapped right after its own lookup, so this nested bind runs even when a later id is
      // missing.
      CommonDialogTitle1Binding binding_appBar = CommonDialogTitle1Binding.bind(appBar);

      id = ViewIds.iv_heart_right;
      AppCompatImageView ivHeartRight = ViewBindings.findChildViewById(rootView, id);
      if (ivHeartRight == null) {
        break missingId;
      }

      id = ViewIds.iv_right;
      AppCompatImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = ViewIds.layout_standard;
      ConstraintLayout layoutStandard = ViewBindings.findChildViewById(rootView, id);
      if (layoutStandard == null) {
        break missingId;
      }

      id = ViewIds.layout_value;
      ConstraintLayout layoutValue = ViewBindings.findChildViewById(rootView, id);
      if (layoutValue == null) {
        break missingId;
      }

      id = ViewIds.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = ViewIds.tv_base;
      TextView tvBase = ViewBindings.findChildViewById(rootView, id);
      if (tvBase == null) {
        break missingId;
      }

      id = ViewIds.tv_type_title;
      TextView tvTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // Reached only when all nine children were found. The root cast still needs the layout's top
      // element to be a LinearLayout.
      return new RunDialogHeartzoneSettingBinding((LinearLayout) rootView, binding_appBar,
          ivHeartRight, ivRight, layoutStandard, layoutValue, rvList, tvBase, tvTypeTitle, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
