/*
 * Binds the activity-list screen: app bar, filter rows, list container, refresh layout and two
 * status labels. The inflate overloads create the hierarchy and delegate to bind. bind resolves
 * each child by id in declaration order and builds the binding only when all eleven are found. If
 * any is missing, it throws a NullPointerException carrying the resource name of the first id that
 * failed, so the message shows which element the layout lacks. References are final, so a binding
 * is tied to one inflated hierarchy.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import cool.dingstock.running.ui.view.AppBarStyle1View;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class ActivityActivityListBinding implements ViewBinding {
  /**
   * The layout root; bind requires it to be a LinearLayout, and getRoot exposes it under that
   * type.
   */
  private final LinearLayout rootView;

  public final AppBarStyle1View appBar;

  public final LinearLayout layoutFilter;

  public final LinearLayout layoutFilterAddress;

  public final LinearLayout layoutFilterInprogress;

  public final LinearLayout layoutFilterState;

  public final LinearLayout layoutFilterUpcoming;

  public final FrameLayout listContent;

  public final RecyclerView rvList;

  public final SmartRefreshLayout srlRefresh;

  public final TextView tvInprogress;

  public final TextView tvUpcoming;

  private ActivityActivityListBinding(LinearLayout rootView, AppBarStyle1View appBar,
      LinearLayout layoutFilter, LinearLayout layoutFilterAddress,
      LinearLayout layoutFilterInprogress, LinearLayout layoutFilterState,
      LinearLayout layoutFilterUpcoming, FrameLayout listContent, RecyclerView rvList,
      SmartRefreshLayout srlRefresh, TextView tvInprogress, TextView tvUpcoming) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.layoutFilter = layoutFilter;
    this.layoutFilterAddress = layoutFilterAddress;
    this.layoutFilterInprogress = layoutFilterInprogress;
    this.layoutFilterState = layoutFilterState;
    this.layoutFilterUpcoming = layoutFilterUpcoming;
    this.listContent = listContent;
    this.rvList = rvList;
    this.srlRefresh = srlRefresh;
    this.tvInprogress = tvInprogress;
    this.tvUpcoming = tvUpcoming;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout parameters from XML are not applied against
   * any container.
   */
  public static ActivityActivityListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null or addView throws. The inflater is told
   * not to attach, and the root is added afterwards, so bind always receives the layout root
   * rather than the parent.
   */
  public static ActivityActivityListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.activity_activity_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every view here is a descendant of rootView; none of the fields is the root itself, so each
   * one goes through a lookup that may fail.
   */
  public static ActivityActivityListBinding bind(View rootView) {
    // Holds the id of the lookup in progress so the failure path after the labeled block can
    // report it.
    int id;
    missingId: {
      // Lookups run in a fixed order, and only the first missing id is reported, even when several
      // are absent.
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

      id = ViewIds.layout_filter_inprogress;
      LinearLayout layoutFilterInprogress = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilterInprogress == null) {
        break missingId;
      }

      id = ViewIds.layout_filter_state;
      LinearLayout layoutFilterState = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilterState == null) {
        break missingId;
      }

      id = ViewIds.layout_filter_upcoming;
      LinearLayout layoutFilterUpcoming = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilterUpcoming == null) {
        break missingId;
      }

      id = ViewIds.list_content;
      FrameLayout listContent = ViewBindings.findChildViewById(rootView, id);
      if (listContent == null) {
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

      id = ViewIds.tv_inprogress;
      TextView tvInprogress = ViewBindings.findChildViewById(rootView, id);
      if (tvInprogress == null) {
        break missingId;
      }

      id = ViewIds.tv_upcoming;
      TextView tvUpcoming = ViewBindings.findChildViewById(rootView, id);
      if (tvUpcoming == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout; reaching this line
      // means all eleven children were found.
      return new ActivityActivityListBinding((LinearLayout) rootView, appBar, layoutFilter,
          layoutFilterAddress, layoutFilterInprogress, layoutFilterState, layoutFilterUpcoming,
          listContent, rvList, srlRefresh, tvInprogress, tvUpcoming);
    }
    // The resource name makes the error readable; getResourceName throws
    // Resources.NotFoundException instead if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
