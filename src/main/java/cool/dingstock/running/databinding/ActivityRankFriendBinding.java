/*
 * Binds the friend ranking screen layout, whose FrameLayout root holds an app bar, a custom
 * background view, a page container, a scrolling container and team post and rank views. inflate
 * creates the tree, and bind resolves six children by id in the order the fields are declared
 * before calling the private constructor. The root is stored twice, as rootView for getRoot and as
 * the public rootContent field, so both refer to one object.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;

import cool.dingstock.running.ui.rank.friend.BeamsBackgroundView;
import cool.dingstock.running.ui.rank.view.TeamPostView;
import cool.dingstock.running.ui.rank.view.TeamRankView;
import cool.dingstock.running.ui.view.AppBarView;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class ActivityRankFriendBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final BeamsBackgroundView bgWeb;

  @NonNull
  public final FrameLayout pageContent;

  @NonNull
  public final FrameLayout rootContent;

  @NonNull
  public final ConsecutiveScrollerLayout scrollContent;

  @NonNull
  public final TeamPostView viewTeamPost;

  @NonNull
  public final TeamRankView viewTeamRank;

  private ActivityRankFriendBinding(@NonNull FrameLayout rootView, @NonNull AppBarView appBar,
      @NonNull BeamsBackgroundView bgWeb, @NonNull FrameLayout pageContent,
      @NonNull FrameLayout rootContent, @NonNull ConsecutiveScrollerLayout scrollContent,
      @NonNull TeamPostView viewTeamPost, @NonNull TeamRankView viewTeamRank) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bgWeb = bgWeb;
    this.pageContent = pageContent;
    this.rootContent = rootContent;
    this.scrollContent = scrollContent;
    this.viewTeamPost = viewTeamPost;
    this.viewTeamRank = viewTeamRank;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRankFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means nothing is attached and the root's layout parameter attributes have no
    // parent to apply to; the caller adds getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRankFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps attaching under attachToParent, while a non-null
    // parent still supplies layout parameters; attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(LayoutRes.activity_rank_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRankFriendBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds the id that was not found.
    int id;
    // The first lookup that returns null breaks out with id still set to it, so later views are
    // not checked and the message names only that one.
    missingId: {
      id = ViewIds.app_bar;
      AppBarView appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = ViewIds.bg_web;
      BeamsBackgroundView bgWeb = ViewBindings.findChildViewById(rootView, id);
      if (bgWeb == null) {
        break missingId;
      }

      id = ViewIds.page_content;
      FrameLayout pageContent = ViewBindings.findChildViewById(rootView, id);
      if (pageContent == null) {
        break missingId;
      }

      // rootContent is the root itself, not a lookup, because findChildViewById searches only the
      // root's descendants; no id is assigned here, so this step cannot reach the missing-view
      // path, though a non-FrameLayout root fails on this cast.
      FrameLayout rootContent = (FrameLayout) rootView;

      id = ViewIds.scroll_content;
      ConsecutiveScrollerLayout scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = ViewIds.view_team_post;
      TeamPostView viewTeamPost = ViewBindings.findChildViewById(rootView, id);
      if (viewTeamPost == null) {
        break missingId;
      }

      id = ViewIds.view_team_rank;
      TeamRankView viewTeamRank = ViewBindings.findChildViewById(rootView, id);
      if (viewTeamRank == null) {
        break missingId;
      }

      // Arguments are matched to the constructor by position; pageContent and rootContent share a
      // type, so swapping them would compile but store the wrong views.
      return new ActivityRankFriendBinding((FrameLayout) rootView, appBar, bgWeb, pageContent,
          rootContent, scrollContent, viewTeamPost, viewTeamRank);
    }
    // The integer id is resolved to its package:type/entry resource name so the message shows
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
