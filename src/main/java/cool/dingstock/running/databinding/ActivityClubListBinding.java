/*
 * Binds the club-list screen: app bar, two filter containers, a RecyclerView and a
 * SmartRefreshLayout. inflate builds the hierarchy and calls bind. bind resolves the five children
 * by id in order and builds the binding only when all are found; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import cool.dingstock.running.ui.view.AppBarStyle1View;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class ActivityClubListBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppBarStyle1View appBar;

  public final LinearLayout layoutFilter;

  public final LinearLayout layoutFilterAddress;

  public final RecyclerView rvList;

  public final SmartRefreshLayout srlRefresh;

  private ActivityClubListBinding(LinearLayout rootView, AppBarStyle1View appBar,
      LinearLayout layoutFilter, LinearLayout layoutFilterAddress, RecyclerView rvList,
      SmartRefreshLayout srlRefresh) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.layoutFilter = layoutFilter;
    this.layoutFilterAddress = layoutFilterAddress;
    this.rvList = rvList;
    this.srlRefresh = srlRefresh;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the root's XML layout parameters are not resolved.
   */
  public static ActivityClubListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null if attachToParent is true. The root is added after inflation, so bind
   * receives the layout root rather than the parent.
   */
  public static ActivityClubListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.activity_club_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id tracks the lookup in progress, so the first null result breaks out with the right id for
   * the error message.
   */
  public static ActivityClubListBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.app_bar;
      AppBarStyle1View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = ViewIds.layout_filter;
      LinearLayout layoutFilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilter == null) {
        break missingId;
      }

      id = ViewIds.layout_filter_address;
      LinearLayout layoutFilterAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilterAddress == null) {
        break missingId;
      }

      id = ViewIds.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = ViewIds.srl_refresh;
      SmartRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout; every child reference here is
      // non-null.
      return new ActivityClubListBinding((LinearLayout) rootView, appBar, layoutFilter,
          layoutFilterAddress, rvList, srlRefresh);
    }
    // getResourceName throws Resources.NotFoundException if the id has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
