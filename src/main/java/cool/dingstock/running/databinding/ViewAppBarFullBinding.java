/*
 * Binds a full app bar layout whose ConstraintLayout root carries a background view, a status bar
 * view, a back control of the app's DrcBackView type, and title and subtitle text views. The root
 * is also exposed as rootContent, so getRoot() and rootContent return one object. inflate builds
 * the views from the layout resource and always ends in bind. bind checks five child ids in order
 * and throws with the first one that is missing.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.running.widget.view.DrcBackView;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class ViewAppBarFullBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Plain View type, like statusBar; anything beyond View methods needs a cast.
   */
  @NonNull
  public final View bgView;

  @NonNull
  public final DrcBackView layoutBack;

  /**
   * Refers to the root itself, not to a child found by id.
   */
  @NonNull
  public final ConstraintLayout rootContent;

  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private ViewAppBarFullBinding(@NonNull ConstraintLayout rootView, @NonNull View bgView,
      @NonNull DrcBackView layoutBack, @NonNull ConstraintLayout rootContent,
      @NonNull View statusBar, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.layoutBack = layoutBack;
    this.rootContent = rootContent;
    this.statusBar = statusBar;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAppBarFullBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation: no container supplies layout params for the root, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAppBarFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; a true attachToParent needs a non-null
    // parent because addView is called on it below.
    View root = inflater.inflate(LayoutRes.view_app_bar_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAppBarFullBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = ViewIds.bg_view;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = ViewIds.layout_back;
      DrcBackView layoutBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutBack == null) {
        break missingId;
      }

      // Taken from the root without a lookup, leaving id unchanged; the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout rootContent = (ConstraintLayout) rootView;

      id = ViewIds.status_bar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = ViewIds.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Built only after every lookup succeeded, so none of the six view fields is null.
      return new ViewAppBarFullBinding((ConstraintLayout) rootView, bgView, layoutBack, rootContent,
          statusBar, tvSubtitle, tvTitle);
    }
    // id is whichever lookup failed, so the message names that child, e.g. tv_subtitle when only
    // the subtitle is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
