/*
 * Binds an app bar layout: a LinearLayout root with a status bar view, a divider, left, title and
 * right text views, a right icon inside its own ConstraintLayout and a back control of the app's
 * DrcBackView type. Callers inflate it through inflate or wrap an existing root with bind. bind
 * checks eight child ids in turn and throws on the first one absent. The root itself is exposed
 * twice, through getRoot() and through rootContent.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.running.widget.view.DrcBackView;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class ViewAppBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, like statusBar, so anything beyond View methods needs a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView ivRight;

  @NonNull
  public final DrcBackView layoutBack;

  @NonNull
  public final ConstraintLayout layoutRightIcon;

  /**
   * Same object as rootView, set in bind without a lookup, so changes through either reference
   * affect one view.
   */
  @NonNull
  public final LinearLayout rootContent;

  @NonNull
  public final View statusBar;

  @NonNull
  public final AppCompatTextView tvLeft;

  @NonNull
  public final AppCompatTextView tvRight;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private; only bind calls it, and only after every lookup has returned a non-null view.
   */
  private ViewAppBarBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull AppCompatImageView ivRight, @NonNull DrcBackView layoutBack,
      @NonNull ConstraintLayout layoutRightIcon, @NonNull LinearLayout rootContent,
      @NonNull View statusBar, @NonNull AppCompatTextView tvLeft,
      @NonNull AppCompatTextView tvRight, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivRight = ivRight;
    this.layoutBack = layoutBack;
    this.layoutRightIcon = layoutRightIcon;
    this.rootContent = rootContent;
    this.statusBar = statusBar;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAppBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container generates layout params for the root and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAppBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; a true attachToParent needs a non-null parent
    // because addView is called on it.
    View root = inflater.inflate(LayoutRes.view_app_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAppBarBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.iv_right;
      AppCompatImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = ViewIds.layout_back;
      DrcBackView layoutBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutBack == null) {
        break missingId;
      }

      id = ViewIds.layout_right_icon;
      ConstraintLayout layoutRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (layoutRightIcon == null) {
        break missingId;
      }

      // Needs no lookup, since the root view plays this role; the cast throws ClassCastException
      // for a non-LinearLayout root before any later lookup runs.
      LinearLayout rootContent = (LinearLayout) rootView;

      id = ViewIds.status_bar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = ViewIds.tv_left;
      AppCompatTextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = ViewIds.tv_right;
      AppCompatTextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All eight children were found, and the root is passed twice, as rootView and as
      // rootContent.
      return new ViewAppBarBinding((LinearLayout) rootView, divider, ivRight, layoutBack,
          layoutRightIcon, rootContent, statusBar, tvLeft, tvRight, tvTitle);
    }
    // Only reached through a break, with id naming the failed lookup. For example, a layout
    // without tv_left, after divider through status_bar succeed, reports tv_left's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
