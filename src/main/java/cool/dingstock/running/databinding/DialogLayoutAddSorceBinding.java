/*
 * Binds the dialog_layout_add_sorce layout, a FrameLayout root, to twenty typed fields. inflate
 * builds the tree from the layout resource and passes the root to bind. bind resolves each child
 * by id in a fixed order. The app_bar child is not stored as a raw view: it is wrapped in its own
 * CommonDialogTitle1Binding, so the title views inside it are reached through appBar. Any absent
 * required view stops binding with a NullPointerException naming its resource. The binding keeps
 * only final references to the tree's views.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class DialogLayoutAddSorceBinding implements ViewBinding {
  /**
   * Returned by getRoot; every other field refers to a view under it, including the views held by
   * the nested appBar binding.
   */
  private final FrameLayout rootView;

  /**
   * Holds a nested binding, not a View; the app_bar view it wraps is reachable only through that
   * binding's own root.
   */
  public final CommonDialogTitle1Binding appBar;

  public final AppCompatEditText edtName;

  public final AppCompatEditText edtProgram;

  public final AppCompatImageView ivClearName;

  public final AppCompatImageView ivClearProgram;

  public final LinearLayout layoutChooseTime;

  public final LinearLayout layoutContentList;

  public final LinearLayout layoutDate;

  public final LinearLayout layoutGrade;

  public final LinearLayout layoutName;

  public final LinearLayout layoutProject;

  public final LinearLayout layoutScore;

  public final LinearLayout layoutType;

  public final TextView tvAdd;

  public final TextView tvDate;

  public final TextView tvDay;

  public final TextView tvGrade;

  public final TextView tvHintTime;

  public final TextView tvTime;

  public final TextView tvType;

  private DialogLayoutAddSorceBinding(FrameLayout rootView,
      CommonDialogTitle1Binding appBar, AppCompatEditText edtName,
      AppCompatEditText edtProgram, AppCompatImageView ivClearName,
      AppCompatImageView ivClearProgram, LinearLayout layoutChooseTime,
      LinearLayout layoutContentList, LinearLayout layoutDate,
      LinearLayout layoutGrade, LinearLayout layoutName,
      LinearLayout layoutProject, LinearLayout layoutScore,
      LinearLayout layoutType, TextView tvAdd, TextView tvDate,
      TextView tvDay, TextView tvGrade, TextView tvHintTime,
      TextView tvTime, TextView tvType) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.edtName = edtName;
    this.edtProgram = edtProgram;
    this.ivClearName = ivClearName;
    this.ivClearProgram = ivClearProgram;
    this.layoutChooseTime = layoutChooseTime;
    this.layoutContentList = layoutContentList;
    this.layoutDate = layoutDate;
    this.layoutGrade = layoutGrade;
    this.layoutName = layoutName;
    this.layoutProject = layoutProject;
    this.layoutScore = layoutScore;
    this.layoutType = layoutType;
    this.tvAdd = tvAdd;
    this.tvDate = tvDate;
    this.tvDay = tvDay;
    this.tvGrade = tvGrade;
    this.tvHintTime = tvHintTime;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static DialogLayoutAddSorceBinding inflate(LayoutInflater inflater) {
    // No container is given, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  public static DialogLayoutAddSorceBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater; the parent only contributes layout params, and
    // addView attaches the root once when attachToParent is true, throwing NullPointerException if
    // parent is null.
    View root = inflater.inflate(LayoutRes.dialog_layout_add_sorce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogLayoutAddSorceBinding bind(View rootView) {
    // Looks up each required child; on the first one missing, reports its resource name.
    int id;
    // Each null lookup breaks out with id set to the id just searched, so the error below names
    // the first absent view in this order, from app_bar to tv_type.
    missingId: {
      id = ViewIds.app_bar;
      // Fetched as a plain View because it is passed to the nested binding's bind rather than
      // stored directly.
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The nested bind runs right after app_bar is found and before the remaining lookups, so
      // anything it throws escapes this method at once, not through the missing-view exit below.
      CommonDialogTitle1Binding binding_appBar = CommonDialogTitle1Binding.bind(appBar);

      // From here on each lookup casts to the layout's declared type; a view with the right id but
      // a different class throws ClassCastException rather than the missing-view error.
      id = ViewIds.edt_name;
      AppCompatEditText edtName = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = ViewIds.edt_program;
      AppCompatEditText edtProgram = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (edtProgram == null) {
        break missingId;
      }

      id = ViewIds.iv_clear_name;
      AppCompatImageView ivClearName = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClearName == null) {
        break missingId;
      }

      id = ViewIds.iv_clear_program;
      AppCompatImageView ivClearProgram = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClearProgram == null) {
        break missingId;
      }

      // The nine LinearLayout lookups below, from layout_choose_time to layout_type, are all
      // required, like every other child.
      id = ViewIds.layout_choose_time;
      LinearLayout layoutChooseTime = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutChooseTime == null) {
        break missingId;
      }

      id = ViewIds.layout_content_list;
      LinearLayout layoutContentList = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutContentList == null) {
        break missingId;
      }

      id = ViewIds.layout_date;
      LinearLayout layoutDate = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutDate == null) {
        break missingId;
      }

      id = ViewIds.layout_grade;
      LinearLayout layoutGrade = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutGrade == null) {
        break missingId;
      }

      id = ViewIds.layout_name;
      LinearLayout layoutName = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutName == null) {
        break missingId;
      }

      id = ViewIds.layout_project;
      LinearLayout layoutProject = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutProject == null) {
        break missingId;
      }

      id = ViewIds.layout_score;
      LinearLayout layoutScore = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutScore == null) {
        break missingId;
      }

      id = ViewIds.layout_type;
      LinearLayout layoutType = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutType == null) {
        break missingId;
      }

      id = ViewIds.tv_add;
      TextView tvAdd = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = ViewIds.tv_date;
      TextView tvDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = ViewIds.tv_day;
      TextView tvDay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = ViewIds.tv_grade;
      TextView tvGrade = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGrade == null) {
        break missingId;
      }

      // tv_hint_time and tv_time are separate required lookups; a layout that has only one of them
      // fails here.
      id = ViewIds.tv_hint_time;
      TextView tvHintTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHintTime == null) {
        break missingId;
      }

      id = ViewIds.tv_time;
      TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = ViewIds.tv_type;
      TextView tvType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only after all twenty lookups and the nested bind succeed; the arguments follow
      // lookup order, so they must stay aligned with the constructor's parameters, and a root that
      // is not a FrameLayout throws ClassCastException.
      return new DialogLayoutAddSorceBinding((FrameLayout) rootView, binding_appBar, edtName,
          edtProgram, ivClearName, ivClearProgram, layoutChooseTime, layoutContentList, layoutDate,
          layoutGrade, layoutName, layoutProject, layoutScore, layoutType, tvAdd, tvDate, tvDay,
          tvGrade, tvHintTime, tvTime, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message uses the full resource name, so a failure points to the exact view the layout
    // lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
