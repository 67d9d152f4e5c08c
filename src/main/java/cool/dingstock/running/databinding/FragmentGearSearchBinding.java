/*
 * Binds the fragment_gear_search layout: a ConstraintLayout with an app bar, a SmartRefreshLayout,
 * a RecyclerView and the app's own SearchView class rather than the platform widget. Every inflate
 * call goes through bind, which requires all four ids and hands the views to the private
 * constructor. The resulting fields are final and non-null.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import cool.dingstock.running.ui.view.AppBarView;
import cool.dingstock.running.ui.view.SearchView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class FragmentGearSearchBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppBarView appBar;

  public final SmartRefreshLayout refreshLayout;

  public final RecyclerView rvList;

  /**
   * This type comes from the app's view package, so the layout must use that class for search_view
   * or the lookup cast fails.
   */
  public final SearchView searchView;

  private FragmentGearSearchBinding(ConstraintLayout rootView,
      AppBarView appBar, SmartRefreshLayout refreshLayout,
      RecyclerView rvList, SearchView searchView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.searchView = searchView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root receives no layout params from a container.
   */
  public static FragmentGearSearchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentGearSearchBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is honored by the addView below, not by the inflater, so bind always gets the
    // inflated root itself.
    View root = inflater.inflate(LayoutRes.fragment_gear_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentGearSearchBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = ViewIds.app_bar;
      AppBarView appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = ViewIds.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = ViewIds.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = ViewIds.search_view;
      // The inferred return type means a view of the wrong class under search_view throws
      // ClassCastException here.
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      return new FragmentGearSearchBinding((ConstraintLayout) rootView, appBar, refreshLayout,
          rvList, searchView);
    }
    // Lookups stop at the first failure. A missing app_bar is reported after one check, while a
    // missing search_view is reported only after the other three succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
