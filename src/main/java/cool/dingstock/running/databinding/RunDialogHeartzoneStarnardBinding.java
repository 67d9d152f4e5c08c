/*
 * Binds the heart-zone standard dialog layout from LayoutRes.run_dialog_heartzone_starnard under a
 * LinearLayout root. It exposes five typed children: a divider, a close icon, a list, a confirm
 * label and a title. inflate creates the tree and defers to bind, which finds each child by id in
 * a fixed order and throws a NullPointerException naming the first one absent. The finished object
 * only carries references; wiring clicks or list content is left to its callers.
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

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class RunDialogHeartzoneStarnardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class carrying the divider id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView iconClose;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  private RunDialogHeartzoneStarnardBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull AppCompatImageView iconClose, @NonNull RecyclerView rvList,
      @NonNull TextView tvConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.iconClose = iconClose;
    this.rvList = rvList;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflated detached; the caller has to place getRoot into a container or dialog itself.
   */
  @NonNull
  public static RunDialogHeartzoneStarnardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Requires parent to be non-null when attachToParent is true, since addView is called on it
   * directly.
   */
  @NonNull
  public static RunDialogHeartzoneStarnardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.run_dialog_heartzone_starnard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RunDialogHeartzoneStarnardBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run from divider through tv_title. Because id is reassigned before each one, the
    // shared error path after the block can name whichever lookup broke out.
    missingId: {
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

      // The heart-zone setting dialog uses the same rv_list id. Lookups here search only under
      // this rootView, so the two layouts do not interfere.
      id = ViewIds.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = ViewIds.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The LinearLayout cast matches the root field's type; a different top element gives
      // ClassCastException.
      return new RunDialogHeartzoneStarnardBinding((LinearLayout) rootView, divider, iconClose,
          rvList, tvConfirm, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
