/*
 * Binds the workout post card layout to typed references for its sixteen public views. inflate
 * builds the view tree from the layout resource and passes the root to bind, which looks up each
 * required child by id and gives them to the private constructor. rootLayoutPostCard is not looked
 * up: it is the root view itself, so it and getRoot return the same FrameLayout. bind also works
 * on a root inflated elsewhere, provided it is a FrameLayout containing every listed id.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

import cool.dingstock.running.ui.workout.publish.view.PolylineView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class WorkoutViewPostCardBinding implements ViewBinding {
  /**
   * Holds the same object as rootLayoutPostCard; bind sets both from the one view it is given.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView5;

  @NonNull
  public final ShapeableImageView bgCover;

  /**
   * PolylineView is a custom view; if the id resolves to a different class, the assignment in bind
   * throws a ClassCastException.
   */
  @NonNull
  public final PolylineView ivPolyline;

  @NonNull
  public final RelativeLayout layoutAction;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final LinearLayout layoutReactionContent;

  @NonNull
  public final FrameLayout layoutReactionPanel;

  /**
   * Filled with the root itself rather than by an id lookup, so it can never be reported missing.
   */
  @NonNull
  public final FrameLayout rootLayoutPostCard;

  @NonNull
  public final RecyclerView rvReactions;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final TextView tvImageCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalDistance;

  /**
   * Typed only as View, so bind accepts any view class under this id.
   */
  @NonNull
  public final View view3;

  @NonNull
  public final FrameLayout viewAddReaction;

  @NonNull
  public final LinearLayout viewAlbum;

  /**
   * Private so every instance comes from bind, with all references already checked for null.
   */
  private WorkoutViewPostCardBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView appCompatImageView5, @NonNull ShapeableImageView bgCover,
      @NonNull PolylineView ivPolyline, @NonNull RelativeLayout layoutAction,
      @NonNull ConstraintLayout layoutContent, @NonNull LinearLayout layoutReactionContent,
      @NonNull FrameLayout layoutReactionPanel, @NonNull FrameLayout rootLayoutPostCard,
      @NonNull RecyclerView rvReactions, @NonNull AppCompatTextView tvContent,
      @NonNull TextView tvImageCount, @NonNull TextView tvTitle, @NonNull TextView tvTotalDistance,
      @NonNull View view3, @NonNull FrameLayout viewAddReaction, @NonNull LinearLayout viewAlbum) {
    this.rootView = rootView;
    this.appCompatImageView5 = appCompatImageView5;
    this.bgCover = bgCover;
    this.ivPolyline = ivPolyline;
    this.layoutAction = layoutAction;
    this.layoutContent = layoutContent;
    this.layoutReactionContent = layoutReactionContent;
    this.layoutReactionPanel = layoutReactionPanel;
    this.rootLayoutPostCard = rootLayoutPostCard;
    this.rvReactions = rvReactions;
    this.tvContent = tvContent;
    this.tvImageCount = tvImageCount;
    this.tvTitle = tvTitle;
    this.tvTotalDistance = tvTotalDistance;
    this.view3 = view3;
    this.viewAddReaction = viewAddReaction;
    this.viewAlbum = viewAlbum;
  }

  /**
   * Narrows ViewBinding.getRoot to FrameLayout so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkoutViewPostCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left unattached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkoutViewPostCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to that
    // parent without adding the view; the add happens below only on request, and parent must then
    // not be null.
    View root = inflater.inflate(LayoutRes.workout_view_post_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkoutViewPostCardBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run in declaration order, and each sets id before searching, so the first null
    // breaks out with id naming that view; for example, a missing rv_reactions after the first
    // seven lookups succeed leaves id as ViewIds.rv_reactions and skips the remaining seven.
    missingId: {
      id = ViewIds.appCompatImageView5;
      AppCompatImageView appCompatImageView5 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView5 == null) {
        break missingId;
      }

      id = ViewIds.bg_cover;
      ShapeableImageView bgCover = ViewBindings.findChildViewById(rootView, id);
      if (bgCover == null) {
        break missingId;
      }

      id = ViewIds.iv_polyline;
      PolylineView ivPolyline = ViewBindings.findChildViewById(rootView, id);
      if (ivPolyline == null) {
        break missingId;
      }

      id = ViewIds.layout_action;
      RelativeLayout layoutAction = ViewBindings.findChildViewById(rootView, id);
      if (layoutAction == null) {
        break missingId;
      }

      id = ViewIds.layout_content;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = ViewIds.layout_reaction_content;
      LinearLayout layoutReactionContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutReactionContent == null) {
        break missingId;
      }

      id = ViewIds.layout_reaction_panel;
      FrameLayout layoutReactionPanel = ViewBindings.findChildViewById(rootView, id);
      if (layoutReactionPanel == null) {
        break missingId;
      }

      // This cast comes before the remaining lookups, so a root that is not a FrameLayout fails
      // with a ClassCastException even if later ids are also missing.
      FrameLayout rootLayoutPostCard = (FrameLayout) rootView;

      id = ViewIds.rv_reactions;
      RecyclerView rvReactions = ViewBindings.findChildViewById(rootView, id);
      if (rvReactions == null) {
        break missingId;
      }

      id = ViewIds.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = ViewIds.tv_image_count;
      TextView tvImageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvImageCount == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_total_distance;
      TextView tvTotalDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDistance == null) {
        break missingId;
      }

      id = ViewIds.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = ViewIds.view_add_reaction;
      FrameLayout viewAddReaction = ViewBindings.findChildViewById(rootView, id);
      if (viewAddReaction == null) {
        break missingId;
      }

      id = ViewIds.view_album;
      LinearLayout viewAlbum = ViewBindings.findChildViewById(rootView, id);
      if (viewAlbum == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; rootView and rootLayoutPostCard go in as
      // two arguments holding the same object.
      return new WorkoutViewPostCardBinding((FrameLayout) rootView, appCompatImageView5, bgCover,
          ivPolyline, layoutAction, layoutContent, layoutReactionContent, layoutReactionPanel,
          rootLayoutPostCard, rvReactions, tvContent, tvImageCount, tvTitle, tvTotalDistance, view3,
          viewAddReaction, viewAlbum);
    }
    // The resource name of the last attempted id goes into the message, so the exception names the
    // missing view rather than a raw number.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
