/*
 * Gives typed access to the vote-content layout: a ConstraintLayout root with a Guideline and
 * three text views. bind checks for all four children in declaration order and throws on the first
 * missing one, so a returned instance always holds every reference. The inflate overloads only add
 * inflation, and optional attachment, in front of bind.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutRes;
import app.resources.ViewIds;

public final class ViewLayoutVoteContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline is a View too, so it is looked up and required like the text views even though it
   * draws nothing.
   */
  @NonNull
  public final Guideline guideline15;

  @NonNull
  public final TextView tvNormalTitle;

  @NonNull
  public final AppCompatTextView tvPercentLeft;

  @NonNull
  public final AppCompatTextView tvTitleLeft;

  private ViewLayoutVoteContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline15, @NonNull TextView tvNormalTitle,
      @NonNull AppCompatTextView tvPercentLeft, @NonNull AppCompatTextView tvTitleLeft) {
    this.rootView = rootView;
    this.guideline15 = guideline15;
    this.tvNormalTitle = tvNormalTitle;
    this.tvPercentLeft = tvPercentLeft;
    this.tvTitleLeft = tvTitleLeft;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLayoutVoteContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLayoutVoteContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so the call returns the root itself; when attachToParent is
    // true it is then added to parent, which must not be null.
    View root = inflater.inflate(LayoutRes.view_layout_vote_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLayoutVoteContentBinding bind(@NonNull View rootView) {
    // On a failed lookup, id still holds the id of the missing view.
    int id;
    missingId: {
      id = ViewIds.guideline15;
      Guideline guideline15 = ViewBindings.findChildViewById(rootView, id);
      if (guideline15 == null) {
        break missingId;
      }

      id = ViewIds.tv_normal_title;
      TextView tvNormalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_percent_left;
      // tv_percent_left is declared as AppCompatTextView while tv_normal_title is a plain
      // TextView; each assignment casts to its declared type, so a change of class in the layout
      // surfaces as ClassCastException here.
      AppCompatTextView tvPercentLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentLeft == null) {
        break missingId;
      }

      id = ViewIds.tv_title_left;
      AppCompatTextView tvTitleLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLeft == null) {
        break missingId;
      }

      return new ViewLayoutVoteContentBinding((ConstraintLayout) rootView, guideline15,
          tvNormalTitle, tvPercentLeft, tvTitleLeft);
    }
    // Reached only through break. Example: with guideline15 missing, id is still
    // ViewIds.guideline15 and the thrown message ends in its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
