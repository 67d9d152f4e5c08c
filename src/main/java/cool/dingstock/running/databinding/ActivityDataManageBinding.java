/*
 * Binds the data manage screen. inflate produces the root from its layout, and bind looks up the
 * app bar, the list and the refresh layout by ID, in that order, before building the immutable
 * binding. A view missing from the tree stops bind at that lookup and throws with its resource
 * name. The root must be a ConstraintLayout for the final cast.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import cool.dingstock.running.ui.view.AppBarView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class ActivityDataManageBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppBarView appBar;

  public final RecyclerView rvList;

  public final SmartRefreshLayout rvRefresh;

  private ActivityDataManageBinding(ConstraintLayout rootView, AppBarView appBar,
      RecyclerView rvList, SmartRefreshLayout rvRefresh) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.rvList = rvList;
    this.rvRefresh = rvRefresh;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityDataManageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityDataManageBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached so the returned view is the layout's own root, which bind then searches. A
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(LayoutRes.activity_data_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityDataManageBinding bind(View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it still holds the ID that came back
    // null.
    missingId: {
      id = ViewIds.app_bar;
      AppBarView appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = ViewIds.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = ViewIds.rv_refresh;
      SmartRefreshLayout rvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (rvRefresh == null) {
        break missingId;
      }

      // Only reached when all three views were found; a root of any other type than
      // ConstraintLayout throws here.
      return new ActivityDataManageBinding((ConstraintLayout) rootView, appBar, rvList, rvRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
