/*
 * Binds the gear search list screen by finding its app bar, refresh layout and list under a
 * LinearLayout root. inflate and bind are the two entry points, and inflate always ends in bind on
 * the freshly inflated root. If any of the three IDs is absent, bind throws and names it, so no
 * binding with null fields is produced.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import cool.dingstock.running.ui.view.AppBarView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class ActivityGearSearchListBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppBarView appBar;

  public final SmartRefreshLayout refreshLayout;

  public final RecyclerView rvList;

  private ActivityGearSearchListBinding(LinearLayout rootView, AppBarView appBar,
      SmartRefreshLayout refreshLayout, RecyclerView rvList) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityGearSearchListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityGearSearchListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false here and adding by hand lets the inflater use parent for layout params while
    // still returning the inflated root.
    View root = inflater.inflate(LayoutRes.activity_gear_search_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityGearSearchListBinding bind(View rootView) {
    int id;
    // Lookups run in field order. On a miss, the labelled break skips construction and id keeps
    // the failing ID; for example, a layout without refresh_layout stops before rv_list is
    // searched.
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

      // Requires the root itself to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityGearSearchListBinding((LinearLayout) rootView, appBar, refreshLayout,
          rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
