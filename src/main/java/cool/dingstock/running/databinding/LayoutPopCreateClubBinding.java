/*
 * Binds a popup layout with a cancel container, two RelativeLayout rows and a cancel text view
 * under a LinearLayout root. inflate produces the tree and passes it to bind, which looks up
 * layout_cancel, layout_create_team, layout_invite and tv_cancel in that order. The first id not
 * found ends the lookup and is named in a NullPointerException. A returned binding therefore has
 * all four fields set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class LayoutPopCreateClubBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout layoutCancel;

  @NonNull
  public final RelativeLayout layoutCreateTeam;

  @NonNull
  public final RelativeLayout layoutInvite;

  @NonNull
  public final TextView tvCancel;

  private LayoutPopCreateClubBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout layoutCancel, @NonNull RelativeLayout layoutCreateTeam,
      @NonNull RelativeLayout layoutInvite, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.layoutCancel = layoutCancel;
    this.layoutCreateTeam = layoutCreateTeam;
    this.layoutInvite = layoutInvite;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopCreateClubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopCreateClubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for layout parameters. When attachToParent is true the
    // root is added afterwards, which throws if parent is null.
    View root = inflater.inflate(LayoutRes.layout_pop_create_club, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopCreateClubBinding bind(@NonNull View rootView) {
    // id holds the id looked up last, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = ViewIds.layout_cancel;
      FrameLayout layoutCancel = ViewBindings.findChildViewById(rootView, id);
      if (layoutCancel == null) {
        break missingId;
      }

      id = ViewIds.layout_create_team;
      // The assignment casts the found view to RelativeLayout, so a view with this id but of
      // another class throws ClassCastException.
      RelativeLayout layoutCreateTeam = ViewBindings.findChildViewById(rootView, id);
      if (layoutCreateTeam == null) {
        break missingId;
      }

      id = ViewIds.layout_invite;
      RelativeLayout layoutInvite = ViewBindings.findChildViewById(rootView, id);
      if (layoutInvite == null) {
        break missingId;
      }

      id = ViewIds.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // Requires a LinearLayout root; otherwise the cast throws before the binding is created.
      return new LayoutPopCreateClubBinding((LinearLayout) rootView, layoutCancel, layoutCreateTeam,
          layoutInvite, tvCancel);
    }
    // For example, a layout lacking layout_invite passes the first two lookups and breaks at the
    // third. tv_cancel is never searched, and the message ends with the resource name of
    // layout_invite.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
