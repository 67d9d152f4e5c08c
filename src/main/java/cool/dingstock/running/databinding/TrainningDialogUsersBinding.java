/*
 * Holds typed references to a dialog layout's root LinearLayout, a FrameLayout content slot and a
 * nested binding for its header. Callers either inflate the layout through inflate, which always
 * ends in bind, or call bind on a root they already have. bind looks up each required child by id
 * and throws on the first one that is absent.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class TrainningDialogUsersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameContent;

  /**
   * Not the header view itself but a binding over it, so the header's own children are reached
   * through this object.
   */
  @NonNull
  public final CommonDialogTitle1Binding headerTitle;

  private TrainningDialogUsersBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameContent, @NonNull CommonDialogTitle1Binding headerTitle) {
    this.rootView = rootView;
    this.frameContent = frameContent;
    this.headerTitle = headerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrainningDialogUsersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainningDialogUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params for the root; attaching is left to the
    // next step, and attachToParent set to true needs a non-null parent because addView is called
    // on it directly.
    View root = inflater.inflate(LayoutRes.trainning_dialog_users, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainningDialogUsersBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = ViewIds.frame_content;
      FrameLayout frameContent = ViewBindings.findChildViewById(rootView, id);
      if (frameContent == null) {
        break missingId;
      }

      id = ViewIds.header_title;
      View headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }
      // The found header view is handed to the header layout's own binding rather than stored as a
      // raw view.
      CommonDialogTitle1Binding binding_headerTitle = CommonDialogTitle1Binding.bind(headerTitle);

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new TrainningDialogUsersBinding((LinearLayout) rootView, frameContent,
          binding_headerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
