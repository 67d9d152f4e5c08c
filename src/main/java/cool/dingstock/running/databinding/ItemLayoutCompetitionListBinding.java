/*
 * Binds an item layout rooted in a ConstraintLayout to seven required children: a cover image, two
 * nested RecyclerViews, a LinearLayout and three text views. Both inflate overloads end in bind,
 * which checks the children one by one in a fixed order and builds the binding only when all seven
 * are present. The nested RecyclerViews are only exposed here; no adapter or layout manager is set
 * in this code, so callers must configure them before they show items.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class ItemLayoutCompetitionListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivCover;

  @NonNull
  public final RecyclerView layoutAvatar;

  @NonNull
  public final LinearLayout layoutExtra;

  @NonNull
  public final RecyclerView layoutType;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvTitle;

  private ItemLayoutCompetitionListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivCover, @NonNull RecyclerView layoutAvatar,
      @NonNull LinearLayout layoutExtra, @NonNull RecyclerView layoutType,
      @NonNull TextView tvAddress, @NonNull TextView tvFollow, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.layoutAvatar = layoutAvatar;
    this.layoutExtra = layoutExtra;
    this.layoutType = layoutType;
    this.tvAddress = tvAddress;
    this.tvFollow = tvFollow;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutCompetitionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutCompetitionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params. Attaching, when requested,
    // happens on the next line, which needs parent to be non-null.
    View root = inflater.inflate(LayoutRes.item_layout_competition_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutCompetitionListBinding bind(@NonNull View rootView) {
    int id;
    // The search order is cover, avatar list, extra container, type list, address, follow, title.
    // If both the avatar list and the address are missing, the exception names the avatar list,
    // because the first break wins.
    missingId: {
      id = ViewIds.iv_cover;
      ShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = ViewIds.layout_avatar;
      RecyclerView layoutAvatar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAvatar == null) {
        break missingId;
      }

      id = ViewIds.layout_extra;
      LinearLayout layoutExtra = ViewBindings.findChildViewById(rootView, id);
      if (layoutExtra == null) {
        break missingId;
      }

      id = ViewIds.layout_type;
      RecyclerView layoutType = ViewBindings.findChildViewById(rootView, id);
      if (layoutType == null) {
        break missingId;
      }

      id = ViewIds.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = ViewIds.tv_follow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every local passed here is non-null by this point, which matches the NonNull fields; the
      // root itself is cast rather than searched for.
      return new ItemLayoutCompetitionListBinding((ConstraintLayout) rootView, ivCover, layoutAvatar,
          layoutExtra, layoutType, tvAddress, tvFollow, tvTitle);
    }
    // id still holds the value set before the failed lookup, and getResourceName expands it into a
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
