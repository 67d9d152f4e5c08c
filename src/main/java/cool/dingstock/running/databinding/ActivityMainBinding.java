/*
 * Binds the activity_main layout, a LinearLayout root holding a NoScrollViewPager, a tab bar and
 * five HomeTabView tabs, to typed final fields. inflate builds the tree and passes it to bind,
 * which looks up all seven child ids in a fixed order. An instance exists only when every lookup
 * succeeds; the first missing view raises an exception naming its id.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cool.dingstock.running.ui.main.view.NoScrollViewPager;
import cool.dingstock.running.ui.view.HomeTabView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Unlike a ConstraintLayout root, this root is a LinearLayout, and getRoot returns it as that
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoScrollViewPager fmContent;

  @NonNull
  public final HomeTabView tabAdvance;

  /**
   * The bar that holds the tabs is itself bound as a required LinearLayout, so it cannot be
   * dropped from the layout without bind failing.
   */
  @NonNull
  public final LinearLayout tabBar;

  @NonNull
  public final HomeTabView tabClub;

  @NonNull
  public final HomeTabView tabHome;

  @NonNull
  public final HomeTabView tabProfile;

  @NonNull
  public final HomeTabView tabRun;

  private ActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull NoScrollViewPager fmContent, @NonNull HomeTabView tabAdvance,
      @NonNull LinearLayout tabBar, @NonNull HomeTabView tabClub, @NonNull HomeTabView tabHome,
      @NonNull HomeTabView tabProfile, @NonNull HomeTabView tabRun) {
    this.rootView = rootView;
    this.fmContent = fmContent;
    this.tabAdvance = tabAdvance;
    this.tabBar = tabBar;
    this.tabClub = tabClub;
    this.tabHome = tabHome;
    this.tabProfile = tabProfile;
    this.tabRun = tabRun;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attaching off, so the caller must add the returned root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is only used for layout params here. The view is added below when attachToParent is
    // true, and parent must then be non-null.
    View root = inflater.inflate(LayoutRes.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Any failed lookup breaks out of this block to the exception code after it. Success returns
    // from inside it.
    missingId: {
      id = ViewIds.fm_content;
      NoScrollViewPager fmContent = ViewBindings.findChildViewById(rootView, id);
      if (fmContent == null) {
        break missingId;
      }

      id = ViewIds.tab_advance;
      HomeTabView tabAdvance = ViewBindings.findChildViewById(rootView, id);
      if (tabAdvance == null) {
        break missingId;
      }

      id = ViewIds.tab_bar;
      LinearLayout tabBar = ViewBindings.findChildViewById(rootView, id);
      if (tabBar == null) {
        break missingId;
      }

      id = ViewIds.tab_club;
      HomeTabView tabClub = ViewBindings.findChildViewById(rootView, id);
      if (tabClub == null) {
        break missingId;
      }

      id = ViewIds.tab_home;
      HomeTabView tabHome = ViewBindings.findChildViewById(rootView, id);
      if (tabHome == null) {
        break missingId;
      }

      id = ViewIds.tab_profile;
      HomeTabView tabProfile = ViewBindings.findChildViewById(rootView, id);
      if (tabProfile == null) {
        break missingId;
      }

      id = ViewIds.tab_run;
      HomeTabView tabRun = ViewBindings.findChildViewById(rootView, id);
      if (tabRun == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other type throws
      // ClassCastException.
      return new ActivityMainBinding((LinearLayout) rootView, fmContent, tabAdvance, tabBar,
          tabClub, tabHome, tabProfile, tabRun);
    }
    // Example: if tab_club is missing, id holds ViewIds.tab_club, the tab_home, tab_profile and
    // tab_run lookups are skipped, and the message names tab_club.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
