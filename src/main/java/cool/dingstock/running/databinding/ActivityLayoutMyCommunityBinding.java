/*
 * Binds the views of the activity_layout_my_community layout to typed final fields, so callers can
 * reach them without their own lookups. The layout is built by inflate, which passes the new tree
 * to bind; a caller that already holds a tree can call bind directly. bind looks up ten child
 * views by resource id in a fixed order and builds an instance only when all ten are found. The
 * first lookup that returns null ends the search and throws an exception naming that id. Each
 * field is set once in the private constructor, and the instance holds no other state.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import cool.dingstock.running.ui.view.AppBarStyle1View;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class ActivityLayoutMyCommunityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarStyle1View appBarView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final AppCompatImageView emptyImageBg;

  @NonNull
  public final FrameLayout emptyLayout;

  @NonNull
  public final AppCompatImageView ivEmpty;

  @NonNull
  public final ConstraintLayout layoutEmpty;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final ViewPager2 viewpager;

  @NonNull
  public final ViewPager2 vpBg;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private ActivityLayoutMyCommunityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarStyle1View appBarView, @NonNull ConstraintLayout content,
      @NonNull AppCompatImageView emptyImageBg, @NonNull FrameLayout emptyLayout,
      @NonNull AppCompatImageView ivEmpty, @NonNull ConstraintLayout layoutEmpty,
      @NonNull RecyclerView rvCategory, @NonNull TextView tvEmpty, @NonNull ViewPager2 viewpager,
      @NonNull ViewPager2 vpBg) {
    this.rootView = rootView;
    this.appBarView = appBarView;
    this.content = content;
    this.emptyImageBg = emptyImageBg;
    this.emptyLayout = emptyLayout;
    this.ivEmpty = ivEmpty;
    this.layoutEmpty = layoutEmpty;
    this.rvCategory = rvCategory;
    this.tvEmpty = tvEmpty;
    this.viewpager = viewpager;
    this.vpBg = vpBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLayoutMyCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root gets no layout params from a container, and
    // the caller must add it to one itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLayoutMyCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing parent to the inflater while attachToRoot is false lets it build layout params
    // suited to the parent's type without adding the view yet. Adding happens below, only when it
    // is asked for.
    View root = inflater.inflate(LayoutRes.activity_layout_my_community, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing view throws while the root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityLayoutMyCommunityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Labeled block: the success path returns from inside it, and every failed lookup breaks out
    // to the code after it, so reaching that code always means some view was not found.
    missingId: {
      id = ViewIds.appBarView;
      AppBarStyle1View appBarView = ViewBindings.findChildViewById(rootView, id);
      if (appBarView == null) {
        break missingId;
      }

      id = ViewIds.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = ViewIds.empty_image_bg;
      AppCompatImageView emptyImageBg = ViewBindings.findChildViewById(rootView, id);
      if (emptyImageBg == null) {
        break missingId;
      }

      id = ViewIds.empty_layout;
      FrameLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = ViewIds.iv_empty;
      AppCompatImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = ViewIds.layout_empty;
      ConstraintLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      // Example: if this lookup returns null, id still holds ViewIds.rv_category, the three later
      // lookups never run, and the message names rv_category.
      id = ViewIds.rv_category;
      RecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvCategory == null) {
        break missingId;
      }

      id = ViewIds.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = ViewIds.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      id = ViewIds.vp_bg;
      ViewPager2 vpBg = ViewBindings.findChildViewById(rootView, id);
      if (vpBg == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. A root of another type throws
      // ClassCastException here instead of the missing-view exception.
      return new ActivityLayoutMyCommunityBinding((ConstraintLayout) rootView, appBarView, content,
          emptyImageBg, emptyLayout, ivEmpty, layoutEmpty, rvCategory, tvEmpty, viewpager, vpBg);
    }
    // getResourceName turns the int held in id back into its full resource name, so the message
    // names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
