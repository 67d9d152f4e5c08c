/*
 * Binds the race list item layout, a ConstraintLayout with a location icon, a type icon and text
 * views for date, race location, race type, title and week, to typed fields. inflate creates the
 * tree and passes its root to bind. bind looks up the seven child ids in a fixed order and
 * constructs the binding only when every one returns a view. If a lookup returns null, it stops at
 * once and throws a NullPointerException naming that id. Each binding holds one inflated tree and
 * its fields never change after construction.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutRes;

/**
 * Seven child fields plus the private root, all set once in the constructor.
 */
public final class ClubItemviewRaceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvRaceLocation;

  @NonNull
  public final TextView tvRaceType;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWeek;

  private ClubItemviewRaceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLocation, @NonNull ImageView ivType, @NonNull TextView tvDate,
      @NonNull TextView tvRaceLocation, @NonNull TextView tvRaceType, @NonNull TextView tvTitle,
      @NonNull TextView tvWeek) {
    this.rootView = rootView;
    this.ivLocation = ivLocation;
    this.ivType = ivType;
    this.tvDate = tvDate;
    this.tvRaceLocation = tvRaceLocation;
    this.tvRaceType = tvRaceType;
    this.tvTitle = tvTitle;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClubItemviewRaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Giving parent lets the inflater create the root's LayoutParams for that container; with
   * attachToParent true the root is then added with parent.addView, so parent must not be null.
   */
  @NonNull
  public static ClubItemviewRaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.club_itemview_race, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClubItemviewRaceBinding bind(@NonNull View rootView) {
    int id;
    // Checks follow the order iv_location, iv_type, tv_date, tv_race_location, tv_race_type,
    // tv_title, tv_week. For example, if the first four resolve and tv_race_type does not, id is
    // ViewIds.tv_race_type at the break, the message names it, and tv_title and tv_week are never
    // looked up.
    missingId: {
      id = ViewIds.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = ViewIds.iv_type;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = ViewIds.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = ViewIds.tv_race_location;
      TextView tvRaceLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvRaceLocation == null) {
        break missingId;
      }

      id = ViewIds.tv_race_type;
      TextView tvRaceType = ViewBindings.findChildViewById(rootView, id);
      if (tvRaceType == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_week;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      // Only reached with all seven views found; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ClubItemviewRaceBinding((ConstraintLayout) rootView, ivLocation, ivType, tvDate,
          tvRaceLocation, tvRaceType, tvTitle, tvWeek);
    }
    // Resolves the failed id to its resource name so the exception text says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
