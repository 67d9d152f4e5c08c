/*
 * Binds the group ranking screen layout: a FrameLayout root holding an app bar, a colored
 * background view, club logo, name, address and subtitle texts, an info container, a page
 * container, a scrolling container and team post and rank views. inflate builds the tree and hands
 * it to bind, which resolves eleven children by id in declaration order and then calls the private
 * constructor. A failed lookup aborts the whole bind with an exception naming that id, so a
 * returned binding never holds a null view. rootContent and rootView are the same root object.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.google.android.material.imageview.ShapeableImageView;

import cool.dingstock.running.ui.activity.view.DrcColorBgView;
import cool.dingstock.running.ui.rank.view.TeamPostView;
import cool.dingstock.running.ui.rank.view.TeamRankView;
import cool.dingstock.running.ui.view.AppBarView;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class ActivityRankGroupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final DrcColorBgView drcBg;

  @NonNull
  public final ShapeableImageView ivClubLogo;

  @NonNull
  public final LinearLayout layoutInfo;

  @NonNull
  public final FrameLayout pageContent;

  /**
   * Holds the same FrameLayout as rootView, exposed as a public typed field next to the child
   * views.
   */
  @NonNull
  public final FrameLayout rootContent;

  @NonNull
  public final ConsecutiveScrollerLayout scrollContent;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvClubName;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  @NonNull
  public final TeamPostView viewTeamPost;

  @NonNull
  public final TeamRankView viewTeamRank;

  private ActivityRankGroupBinding(@NonNull FrameLayout rootView, @NonNull AppBarView appBar,
      @NonNull DrcColorBgView drcBg, @NonNull ShapeableImageView ivClubLogo,
      @NonNull LinearLayout layoutInfo, @NonNull FrameLayout pageContent,
      @NonNull FrameLayout rootContent, @NonNull ConsecutiveScrollerLayout scrollContent,
      @NonNull TextView tvAddress, @NonNull TextView tvClubName,
      @NonNull AppCompatTextView tvSubtitle, @NonNull TeamPostView viewTeamPost,
      @NonNull TeamRankView viewTeamRank) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.drcBg = drcBg;
    this.ivClubLogo = ivClubLogo;
    this.layoutInfo = layoutInfo;
    this.pageContent = pageContent;
    this.rootContent = rootContent;
    this.scrollContent = scrollContent;
    this.tvAddress = tvAddress;
    this.tvClubName = tvClubName;
    this.tvSubtitle = tvSubtitle;
    this.viewTeamPost = viewTeamPost;
    this.viewTeamRank = viewTeamRank;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRankGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, nothing is attached and the root's layout parameter attributes have no
    // parent to apply to; the caller adds getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRankGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so a non-null parent only supplies layout parameters and
    // attaching is left to addView below; attachToParent true with a null parent throws there.
    View root = inflater.inflate(LayoutRes.activity_rank_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRankGroupBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds the id that was not found.
    int id;
    // Lookups stop at the first miss: if tv_club_name is absent, the seven lookups from app_bar
    // through tv_address succeed, id is then set to tv_club_name, its lookup returns null, and
    // tv_subtitle and the two team views are never checked.
    missingId: {
      id = ViewIds.app_bar;
      AppBarView appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = ViewIds.drc_bg;
      DrcColorBgView drcBg = ViewBindings.findChildViewById(rootView, id);
      if (drcBg == null) {
        break missingId;
      }

      id = ViewIds.iv_club_logo;
      ShapeableImageView ivClubLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivClubLogo == null) {
        break missingId;
      }

      id = ViewIds.layout_info;
      LinearLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = ViewIds.page_content;
      FrameLayout pageContent = ViewBindings.findChildViewById(rootView, id);
      if (pageContent == null) {
        break missingId;
      }

      // Taken from the root by cast, not by lookup, because findChildViewById only searches
      // descendants of the root; no id is set, so a wrong root type shows up as ClassCastException
      // instead of the missing-view message.
      FrameLayout rootContent = (FrameLayout) rootView;

      id = ViewIds.scroll_content;
      ConsecutiveScrollerLayout scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = ViewIds.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = ViewIds.tv_club_name;
      TextView tvClubName = ViewBindings.findChildViewById(rootView, id);
      if (tvClubName == null) {
        break missingId;
      }

      id = ViewIds.tv_subtitle;
      AppCompatTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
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

      // Arguments are matched by position; tvAddress and tvClubName are both TextView and
      // pageContent and rootContent are both FrameLayout, so swapping either pair would compile
      // but store the wrong views.
      return new ActivityRankGroupBinding((FrameLayout) rootView, appBar, drcBg, ivClubLogo,
          layoutInfo, pageContent, rootContent, scrollContent, tvAddress, tvClubName, tvSubtitle,
          viewTeamPost, viewTeamRank);
    }
    // The integer id is resolved to its full package:type/entry resource name for the message, and
    // the failure surfaces as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
