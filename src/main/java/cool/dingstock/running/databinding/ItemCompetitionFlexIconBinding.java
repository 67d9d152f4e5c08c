/*
 * Gives typed access to the icon image in the item_competition_flex_icon layout, whose root is a
 * FrameLayout. Either inflate overload creates the tree, adds it to a parent if asked and passes
 * it to bind, which looks up iv_icon and, when it is absent, fails with an exception naming that
 * id.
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

import com.google.android.material.imageview.ShapeableImageView;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class ItemCompetitionFlexIconBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapeableImageView ivIcon;

  private ItemCompetitionFlexIconBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeableImageView ivIcon) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompetitionFlexIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompetitionFlexIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; it receives the root through addView below, and
    // only when attachToParent is true.
    View root = inflater.inflate(LayoutRes.item_competition_flex_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompetitionFlexIconBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    // The only lookup is iv_icon, so a missing view always leaves id set to iv_icon when the break
    // reaches the throw.
    missingId: {
      id = ViewIds.iv_icon;
      ShapeableImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      return new ItemCompetitionFlexIconBinding((FrameLayout) rootView, ivIcon);
    }
    // getResourceName turns the numeric id back into a name of the form package:type/entry, so the
    // message shows the iv_icon entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
