/*
 * Wraps a layout whose only view is its RecyclerView root, exposing that one view twice: as
 * getRoot() and as rvType. No child lookups are made, so bind can fail only on a null argument or
 * one that is not a RecyclerView.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.resources.LayoutRes;

public final class DialogLayoutChooseTypeBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvType;

  private DialogLayoutChooseTypeBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvType) {
    this.rootView = rootView;
    this.rvType = rvType;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutChooseTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutChooseTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.dialog_layout_choose_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutChooseTypeBinding bind(@NonNull View rootView) {
    // This explicit check takes the place of the id lookups other bindings use; a null argument
    // fails here with the message "rootView" instead of at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rvType and rootView end up as the same object.
    RecyclerView rvType = (RecyclerView) rootView;

    return new DialogLayoutChooseTypeBinding((RecyclerView) rootView, rvType);
  }
}
