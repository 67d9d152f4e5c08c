/*
 * Binds the fragment_type_run_trainning layout, whose root is a LinearLayout, to 13 typed, final
 * view fields. The inflate methods build the tree without attaching it, optionally add it to a
 * parent, and then call bind. bind finds each child by ID in a fixed order and stops at the first
 * one that is absent, throwing with that ID's resource name. Instances are made only through bind,
 * because the constructor is private.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class FragmentTypeRunTrainningBinding implements ViewBinding {
  /**
   * The root is kept private and returned by getRoot as a LinearLayout; bind obtains it by casting
   * the view it is given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView iconClose;

  @NonNull
  public final AppCompatImageView ivShoesCover;

  @NonNull
  public final LinearLayout layoutAdd;

  @NonNull
  public final LinearLayout layoutAddTraining;

  @NonNull
  public final LinearLayout layoutProgress;

  /**
   * This is a SmartRefreshLayout from the scwang library, so the view with refresh_layout in this
   * layout must be of that class, or bind fails with ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The RecyclerView is bound only as a reference; setting its adapter and layout manager is left
   * to the caller.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvAddTraining;

  @NonNull
  public final TextView tvAppbarTitle;

  @NonNull
  public final TextView tvProgressName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleMine;

  /**
   * The constructor stores the 14 references unchecked, because bind only calls it after
   * confirming that every child exists.
   */
  private FragmentTypeRunTrainningBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull AppCompatImageView iconClose, @NonNull AppCompatImageView ivShoesCover,
      @NonNull LinearLayout layoutAdd, @NonNull LinearLayout layoutAddTraining,
      @NonNull LinearLayout layoutProgress, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvList, @NonNull TextView tvAddTraining,
      @NonNull TextView tvAppbarTitle, @NonNull TextView tvProgressName,
      @NonNull TextView tvTitle, @NonNull TextView tvTitleMine) {
    this.rootView = rootView;
    this.divider = divider;
    this.iconClose = iconClose;
    this.ivShoesCover = ivShoesCover;
    this.layoutAdd = layoutAdd;
    this.layoutAddTraining = layoutAddTraining;
    this.layoutProgress = layoutProgress;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.tvAddTraining = tvAddTraining;
    this.tvAppbarTitle = tvAppbarTitle;
    this.tvProgressName = tvProgressName;
    this.tvTitle = tvTitle;
    this.tvTitleMine = tvTitleMine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTypeRunTrainningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTypeRunTrainningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from attaching the view, so it returns the layout root that bind
    // expects; parent is used only to work out layout params.
    View root = inflater.inflate(LayoutRes.fragment_type_run_trainning, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent makes this call throw NullPointerException, and a
      // successful add happens before bind can fail.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTypeRunTrainningBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Every lookup either continues or breaks out here, and id always holds the last ID that was
    // tried, which is exactly the one reported.
    missingId: {
      // The lookup order sets which missing view is reported first; for example, if divider and
      // rv_list were both absent, only divider would be named.
      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.icon_close;
      AppCompatImageView iconClose = ViewBindings.findChildViewById(rootView, id);
      if (iconClose == null) {
        break missingId;
      }

      id = ViewIds.iv_shoes_cover;
      AppCompatImageView ivShoesCover = ViewBindings.findChildViewById(rootView, id);
      if (ivShoesCover == null) {
        break missingId;
      }

      id = ViewIds.layout_add;
      LinearLayout layoutAdd = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdd == null) {
        break missingId;
      }

      id = ViewIds.layout_add_training;
      LinearLayout layoutAddTraining = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddTraining == null) {
        break missingId;
      }

      id = ViewIds.layout_progress;
      LinearLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = ViewIds.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = ViewIds.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = ViewIds.tv_add_training;
      TextView tvAddTraining = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTraining == null) {
        break missingId;
      }

      id = ViewIds.tv_appbar_title;
      TextView tvAppbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAppbarTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_progress_name;
      TextView tvProgressName = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressName == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_title_mine;
      TextView tvTitleMine = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMine == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all 13 children are found, so a root of the
      // wrong type throws ClassCastException at this point.
      return new FragmentTypeRunTrainningBinding((LinearLayout) rootView, divider, iconClose,
          ivShoesCover, layoutAdd, layoutAddTraining, layoutProgress, refreshLayout, rvList,
          tvAddTraining, tvAppbarTitle, tvProgressName, tvTitle, tvTitleMine);
    }
    // The numeric ID is converted to its resource name, so the NullPointerException message points
    // to the missing view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
