/*
 * Binds the eleven child views of the activity_media layout to typed final fields, among them a
 * ViewPager2, a MediaProgressIndicator, a VoteSplitView, text views and two plain View fields.
 * inflate creates the tree and passes it on to bind. bind finds each id in a fixed order and
 * builds the instance only when all are present. On the first lookup that returns null it throws,
 * naming the id, so no partial binding ever reaches callers.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.imageview.ShapeableImageView;

import cool.dingstock.running.ui.media.indicator.MediaProgressIndicator;
import cool.dingstock.running.ui.test.vote.VoteSplitView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class ActivityMediaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so a view of any class with id bg_mask satisfies bind. The same holds for
   * statusBar.
   */
  @NonNull
  public final View bgMask;

  @NonNull
  public final ShapeableImageView ivIcon;

  @NonNull
  public final FrameLayout layoutClose;

  @NonNull
  public final FrameLayout layoutShare;

  @NonNull
  public final MediaProgressIndicator mediaIndicator;

  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final VoteSplitView voteGroup;

  @NonNull
  public final ViewPager2 vpContent;

  /**
   * Private: bind is the one path to an instance, and it passes only non-null views.
   */
  private ActivityMediaBinding(@NonNull ConstraintLayout rootView, @NonNull View bgMask,
      @NonNull ShapeableImageView ivIcon, @NonNull FrameLayout layoutClose,
      @NonNull FrameLayout layoutShare, @NonNull MediaProgressIndicator mediaIndicator,
      @NonNull View statusBar, @NonNull TextView tvDesc, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle, @NonNull VoteSplitView voteGroup, @NonNull ViewPager2 vpContent) {
    this.rootView = rootView;
    this.bgMask = bgMask;
    this.ivIcon = ivIcon;
    this.layoutClose = layoutClose;
    this.layoutShare = layoutShare;
    this.mediaIndicator = mediaIndicator;
    this.statusBar = statusBar;
    this.tvDesc = tvDesc;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.voteGroup = voteGroup;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the returned root is placed by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater size the root with the parent's
    // layout params without adding it.
    View root = inflater.inflate(LayoutRes.activity_media, parent, false);
    // Adding happens only on request and calls addView on parent, so parent must not be null on
    // this path.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMediaBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Labeled block: the return inside it is the success path, and each break jumps past it to the
    // exception.
    missingId: {
      id = ViewIds.bg_mask;
      View bgMask = ViewBindings.findChildViewById(rootView, id);
      if (bgMask == null) {
        break missingId;
      }

      id = ViewIds.iv_icon;
      ShapeableImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = ViewIds.layout_close;
      FrameLayout layoutClose = ViewBindings.findChildViewById(rootView, id);
      if (layoutClose == null) {
        break missingId;
      }

      id = ViewIds.layout_share;
      FrameLayout layoutShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutShare == null) {
        break missingId;
      }

      id = ViewIds.media_indicator;
      MediaProgressIndicator mediaIndicator = ViewBindings.findChildViewById(rootView, id);
      if (mediaIndicator == null) {
        break missingId;
      }

      id = ViewIds.status_bar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = ViewIds.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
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

      id = ViewIds.vote_group;
      // The result is cast to VoteSplitView on assignment, so a view of another class with this id
      // makes bind throw ClassCastException.
      VoteSplitView voteGroup = ViewBindings.findChildViewById(rootView, id);
      if (voteGroup == null) {
        break missingId;
      }

      id = ViewIds.vpContent;
      ViewPager2 vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new ActivityMediaBinding((ConstraintLayout) rootView, bgMask, ivIcon, layoutClose,
          layoutShare, mediaIndicator, statusBar, tvDesc, tvSubtitle, tvTitle, voteGroup, vpContent);
    }
    // Example: if tv_subtitle is absent, id holds ViewIds.tv_subtitle, the lookups for tv_title,
    // vote_group and vpContent never run, and the message names tv_subtitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
