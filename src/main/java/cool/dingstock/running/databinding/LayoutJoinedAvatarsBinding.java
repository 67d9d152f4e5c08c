/*
 * Binds the joined-avatars layout: a count text view and a StackedAvatarView inside a LinearLayout
 * root. Inflation goes through bind, which looks up tv_counts and then view_avatars. It fails on
 * the first one that is absent, so a returned binding has both fields set. The binding holds the
 * views only; callers fill in the count and avatars through the public fields.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.running.ui.activity.view.StackedAvatarView;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class LayoutJoinedAvatarsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCounts;

  @NonNull
  public final StackedAvatarView viewAvatars;

  private LayoutJoinedAvatarsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCounts,
      @NonNull StackedAvatarView viewAvatars) {
    this.rootView = rootView;
    this.tvCounts = tvCounts;
    this.viewAvatars = viewAvatars;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutJoinedAvatarsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutJoinedAvatarsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate passes parent for layout parameters but adds the view itself, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(LayoutRes.layout_joined_avatars, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutJoinedAvatarsBinding bind(@NonNull View rootView) {
    // id holds the id looked up last, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = ViewIds.tv_counts;
      TextView tvCounts = ViewBindings.findChildViewById(rootView, id);
      if (tvCounts == null) {
        break missingId;
      }

      id = ViewIds.view_avatars;
      // The assignment casts the found view to StackedAvatarView, so a view with this id but of
      // another class throws ClassCastException.
      StackedAvatarView viewAvatars = ViewBindings.findChildViewById(rootView, id);
      if (viewAvatars == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new LayoutJoinedAvatarsBinding((LinearLayout) rootView, tvCounts, viewAvatars);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
