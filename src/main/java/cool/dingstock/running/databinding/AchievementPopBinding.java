/*
 * Binds the achievement pop layout, whose FrameLayout root holds eight required child views, among
 * them a BeamsBackgroundView and an AchievementView. bind resolves each child by id in a fixed
 * order and stops at the first absent one, reporting its resource name in a NullPointerException.
 * The inflate overloads only create the view and route it through bind, so every binding holds
 * non-null references to all its views.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import cool.dingstock.running.ui.achievement.AchievementView;
import cool.dingstock.running.ui.rank.friend.BeamsBackgroundView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class AchievementPopBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same FrameLayout as rootView: bind casts the root into this field rather than
   * searching for a child.
   */
  @NonNull
  public final FrameLayout bgContent;

  @NonNull
  public final BeamsBackgroundView bgWeb;

  /**
   * Kept as a plain View, so bind applies no cast and any view class under the divider id is
   * accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final TextView tvAchieveTitle;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvPublishBy;

  @NonNull
  public final AchievementView viewAchievement;

  private AchievementPopBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout bgContent,
      @NonNull BeamsBackgroundView bgWeb, @NonNull View divider,
      @NonNull AppCompatImageView ivClose, @NonNull TextView tvAchieveTitle,
      @NonNull TextView tvConfirm, @NonNull TextView tvDesc, @NonNull TextView tvPublishBy,
      @NonNull AchievementView viewAchievement) {
    this.rootView = rootView;
    this.bgContent = bgContent;
    this.bgWeb = bgWeb;
    this.divider = divider;
    this.ivClose = ivClose;
    this.tvAchieveTitle = tvAchieveTitle;
    this.tvConfirm = tvConfirm;
    this.tvDesc = tvDesc;
    this.tvPublishBy = tvPublishBy;
    this.viewAchievement = viewAchievement;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AchievementPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AchievementPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.achievement_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AchievementPopBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup so that, when one fails, it holds exactly the missing
    // id; if bg_web is found but divider is not, the break leaves id at ViewIds.divider and the
    // message below names that resource.
    int id;
    missingId: {
      // bgContent is the root itself and cannot be missing, so it is set before any lookup and
      // never reaches the error path.
      FrameLayout bgContent = (FrameLayout) rootView;

      id = ViewIds.bg_web;
      BeamsBackgroundView bgWeb = (BeamsBackgroundView) ViewBindings.findChildViewById(rootView, id);
      if (bgWeb == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.iv_close;
      AppCompatImageView ivClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = ViewIds.tv_achieve_title;
      TextView tvAchieveTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAchieveTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_confirm;
      TextView tvConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = ViewIds.tv_desc;
      TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = ViewIds.tv_publish_by;
      TextView tvPublishBy = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPublishBy == null) {
        break missingId;
      }

      id = ViewIds.view_achievement;
      AchievementView viewAchievement = (AchievementView) ViewBindings.findChildViewById(rootView, id);
      if (viewAchievement == null) {
        break missingId;
      }

      // rootView and bgContent are passed as the same object, one for getRoot and one as the
      // public field.
      return new AchievementPopBinding((FrameLayout) rootView, bgContent, bgWeb, divider, ivClose,
          tvAchieveTitle, tvConfirm, tvDesc, tvPublishBy, viewAchievement);
    }
    // A found child of the wrong class never gets here; its cast throws ClassCastException first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
