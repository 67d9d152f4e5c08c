/*
 * Binds the banner item layout, a FrameLayout holding one ClubTopDetailView, to a typed field.
 * inflate builds the tree from LayoutRes.club_layout_banner_item and passes its root to bind. bind
 * looks up top_club and either returns the binding or throws a NullPointerException naming that
 * id.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cool.dingstock.running.ui.club.view.ClubTopDetailView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class ClubLayoutBannerItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ClubTopDetailView topClub;

  private ClubLayoutBannerItemBinding(@NonNull FrameLayout rootView,
      @NonNull ClubTopDetailView topClub) {
    this.rootView = rootView;
    this.topClub = topClub;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClubLayoutBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, since the root is attached with
   * parent.addView after inflation.
   */
  @NonNull
  public static ClubLayoutBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.club_layout_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClubLayoutBannerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only lookup, so a failure here always reports top_club.
      id = ViewIds.top_club;
      ClubTopDetailView topClub = ViewBindings.findChildViewById(rootView, id);
      if (topClub == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new ClubLayoutBannerItemBinding((FrameLayout) rootView, topClub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
