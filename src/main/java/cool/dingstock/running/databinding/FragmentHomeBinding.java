/*
 * Holds typed references to the views of the fragment_home layout under its ConstraintLayout root:
 * an AppLargeTitleBar, a LinearLayout, a SmartRefreshLayout, a RecyclerView and a TextView. Both
 * inflate overloads build the tree from LayoutRes.fragment_home and pass it to bind. bind either
 * returns a binding whose five fields are all non-null or throws a NullPointerException naming the
 * first missing id. Callers reach the tree itself through getRoot.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import cool.dingstock.running.ui.view.AppLargeTitleBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Root of the tree, cast from the view handed to bind; it is private and reached only through
   * getRoot.
   */
  private final ConstraintLayout rootView;

  public final AppLargeTitleBar appBar;

  public final LinearLayout layoutEmpty;

  public final SmartRefreshLayout refreshLayout;

  public final RecyclerView rvList;

  public final TextView tvGo;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field of a built
   * binding is null.
   */
  private FragmentHomeBinding(ConstraintLayout rootView, AppLargeTitleBar appBar,
      LinearLayout layoutEmpty, SmartRefreshLayout refreshLayout,
      RecyclerView rvList, TextView tvGo) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.layoutEmpty = layoutEmpty;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.tvGo = tvGo;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root gets no layout params from a container and is not
   * attached to anything.
   */
  public static FragmentHomeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentHomeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root itself and not the
    // parent. A given parent only supplies layout params, and the addView below does the
    // attaching. When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(LayoutRes.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are checked in a fixed order: app_bar, layout_empty, refresh_layout, rv_list, tv_go.
   * If rv_list and tv_go are both absent, the message names rv_list, because the walk stops at the
   * first gap.
   */
  public static FragmentHomeBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = ViewIds.app_bar;
      AppLargeTitleBar appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = ViewIds.layout_empty;
      LinearLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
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

      id = ViewIds.tv_go;
      TextView tvGo = ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      // This cast throws a ClassCastException if rootView is not a ConstraintLayout; it runs only
      // after all five children were found.
      return new FragmentHomeBinding((ConstraintLayout) rootView, appBar, layoutEmpty,
          refreshLayout, rvList, tvGo);
    }
    // Reached only through a break, so id holds the resource that was not found. getResourceName
    // turns it into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
