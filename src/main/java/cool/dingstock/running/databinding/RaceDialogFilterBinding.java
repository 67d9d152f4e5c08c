/*
 * Wraps the race_dialog_filter layout. It exposes a ConstraintLayout root and seven descendants,
 * including a RecyclerView, a close icon, a title bar and two text views. inflate builds the tree
 * and delegates to bind. bind looks up each ID in sequence and either constructs the binding or
 * throws with the name of the first missing ID.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class RaceDialogFilterBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class at divider satisfies the lookup.
   */
  public final View divider;

  public final FrameLayout frameLayout;

  public final AppCompatImageView iconClose;

  /**
   * bind only finds the RecyclerView. No adapter or layout manager is set here, so nothing is
   * listed until the caller attaches both.
   */
  public final RecyclerView rvList;

  public final ConstraintLayout titleBar;

  public final TextView tvSave;

  public final TextView tvTitle;

  /**
   * Private: bind is the only path to an instance, and it calls this only after every view was
   * found.
   */
  private RaceDialogFilterBinding(ConstraintLayout rootView, View divider,
      FrameLayout frameLayout, AppCompatImageView iconClose,
      RecyclerView rvList, ConstraintLayout titleBar, TextView tvSave,
      TextView tvTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.frameLayout = frameLayout;
    this.iconClose = iconClose;
    this.rvList = rvList;
    this.titleBar = titleBar;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Creates the tree with no parent, leaving it detached and without parent-derived layout params.
   */
  public static RaceDialogFilterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RaceDialogFilterBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout params only. addView below attaches the root when requested, and
    // throws NullPointerException if parent is null.
    View root = inflater.inflate(LayoutRes.race_dialog_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RaceDialogFilterBinding bind(View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // The order is divider, frameLayout, icon_close, rv_list, title_bar, tv_save, tv_title. If
    // icon_close and tv_save are both missing, the message names icon_close.
    missingId: {
      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = ViewIds.icon_close;
      AppCompatImageView iconClose = ViewBindings.findChildViewById(rootView, id);
      if (iconClose == null) {
        break missingId;
      }

      id = ViewIds.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = ViewIds.title_bar;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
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

      return new RaceDialogFilterBinding((ConstraintLayout) rootView, divider, frameLayout,
          iconClose, rvList, titleBar, tvSave, tvTitle);
    }
    // getResourceName converts the ID into a package:type/entry string. It throws
    // Resources.NotFoundException for an ID the resources do not define.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
