/*
 * Wraps the competition item layout, whose root view is itself a MatchListGroupView, in a binding
 * with no child lookups. inflate builds the tree and bind casts its root, exposing that one view
 * through both getRoot and matchGroupView.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cool.dingstock.running.ui.club.view.MatchListGroupView;

import androidx.viewbinding.ViewBinding;

import app.resources.LayoutRes;

public final class ClubItemCompetitionBinding implements ViewBinding {
  @NonNull
  private final MatchListGroupView rootView;

  /**
   * Same object as rootView, since bind fills both from the root.
   */
  @NonNull
  public final MatchListGroupView matchGroupView;

  private ClubItemCompetitionBinding(@NonNull MatchListGroupView rootView,
      @NonNull MatchListGroupView matchGroupView) {
    this.rootView = rootView;
    this.matchGroupView = matchGroupView;
  }

  @Override
  @NonNull
  public MatchListGroupView getRoot() {
    return rootView;
  }

  @NonNull
  public static ClubItemCompetitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClubItemCompetitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.club_item_competition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClubItemCompetitionBinding bind(@NonNull View rootView) {
    // Explicit check because no lookup runs here that would otherwise fail on a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    MatchListGroupView matchGroupView = (MatchListGroupView) rootView;

    return new ClubItemCompetitionBinding((MatchListGroupView) rootView, matchGroupView);
  }
}
