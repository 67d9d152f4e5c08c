/*
 * Binds the item_club_brand layout, whose root view is itself the ClubListGroupView that callers
 * work with. bind does no child lookups: it rejects null and casts the root, so rootView and
 * layoutGroup refer to the same object.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cool.dingstock.running.ui.club.view.ClubListGroupView;

import app.resources.LayoutRes;

public final class ItemClubBrandBinding implements ViewBinding {
  @NonNull
  private final ClubListGroupView rootView;

  @NonNull
  public final ClubListGroupView layoutGroup;

  private ItemClubBrandBinding(@NonNull ClubListGroupView rootView,
      @NonNull ClubListGroupView layoutGroup) {
    this.rootView = rootView;
    this.layoutGroup = layoutGroup;
  }

  @Override
  @NonNull
  public ClubListGroupView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClubBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClubBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.item_club_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClubBrandBinding bind(@NonNull View rootView) {
    // The annotation alone does not stop a null argument at run time, and casting null succeeds in
    // Java, so without this check bind would return a binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here, so this layout's root must be a
    // ClubListGroupView.
    ClubListGroupView layoutGroup = (ClubListGroupView) rootView;
    return new ItemClubBrandBinding((ClubListGroupView) rootView, layoutGroup);
  }
}
