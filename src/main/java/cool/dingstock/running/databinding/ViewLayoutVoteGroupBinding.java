/*
 * Gives typed access to a two-sided vote layout: a ConstraintLayout root with a centre Guideline
 * and, on each side, a background View, a FrameLayout and a VoteContentView. bind resolves all
 * seven children from the root, in a fixed order, before building the instance. The inflate
 * overloads create the tree detached, attach it on request and then call bind.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.running.ui.test.vote.VoteContentView;

import app.resources.LayoutRes;
import app.resources.ViewIds;

public final class ViewLayoutVoteGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so a view of any class with id bg_left satisfies the lookup.
   */
  @NonNull
  public final View bgLeft;

  @NonNull
  public final View bgRight;

  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final FrameLayout layoutLeft;

  @NonNull
  public final FrameLayout layoutRight;

  /**
   * bind casts the found views to VoteContentView, so the layout must declare that class for
   * vote_left and vote_right or ClassCastException follows.
   */
  @NonNull
  public final VoteContentView voteLeft;

  @NonNull
  public final VoteContentView voteRight;

  private ViewLayoutVoteGroupBinding(@NonNull ConstraintLayout rootView, @NonNull View bgLeft,
      @NonNull View bgRight, @NonNull Guideline guidelineCenter, @NonNull FrameLayout layoutLeft,
      @NonNull FrameLayout layoutRight, @NonNull VoteContentView voteLeft,
      @NonNull VoteContentView voteRight) {
    this.rootView = rootView;
    this.bgLeft = bgLeft;
    this.bgRight = bgRight;
    this.guidelineCenter = guidelineCenter;
    this.layoutLeft = layoutLeft;
    this.layoutRight = layoutRight;
    this.voteLeft = voteLeft;
    this.voteRight = voteRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLayoutVoteGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLayoutVoteGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation makes the return value the new root; attachToParent true then adds it to
    // parent, which must be non-null.
    View root = inflater.inflate(LayoutRes.view_layout_vote_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLayoutVoteGroupBinding bind(@NonNull View rootView) {
    // On a failed lookup, id still holds the id of the missing view.
    int id;
    missingId: {
      id = ViewIds.bg_left;
      View bgLeft = ViewBindings.findChildViewById(rootView, id);
      if (bgLeft == null) {
        break missingId;
      }

      id = ViewIds.bg_right;
      View bgRight = ViewBindings.findChildViewById(rootView, id);
      if (bgRight == null) {
        break missingId;
      }

      id = ViewIds.guideline_center;
      Guideline guidelineCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenter == null) {
        break missingId;
      }

      id = ViewIds.layout_left;
      FrameLayout layoutLeft = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeft == null) {
        break missingId;
      }

      id = ViewIds.layout_right;
      FrameLayout layoutRight = ViewBindings.findChildViewById(rootView, id);
      if (layoutRight == null) {
        break missingId;
      }

      id = ViewIds.vote_left;
      // The vote views are resolved after both FrameLayouts and are searched from the root, so
      // they are found whether or not they sit inside layout_left and layout_right.
      VoteContentView voteLeft = ViewBindings.findChildViewById(rootView, id);
      if (voteLeft == null) {
        break missingId;
      }

      id = ViewIds.vote_right;
      VoteContentView voteRight = ViewBindings.findChildViewById(rootView, id);
      if (voteRight == null) {
        break missingId;
      }

      return new ViewLayoutVoteGroupBinding((ConstraintLayout) rootView, bgLeft, bgRight,
          guidelineCenter, layoutLeft, layoutRight, voteLeft, voteRight);
    }
    // Example: a tree missing both vote_right and bg_right breaks at bg_right, the second lookup,
    // so only bg_right is named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
