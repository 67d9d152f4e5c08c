/*
 * Binds the completion result layout: an app bar, query controls, an empty-state group and a
 * refreshable list under a ConstraintLayout root. inflate builds the tree unattached, adds it to
 * the parent only on request, and passes it to bind. bind looks up all nine children by id in a
 * fixed order and returns a binding only when every one is found. Otherwise it throws with the
 * resource name of the first id that was missing. The fields are final and non-null in any
 * returned instance.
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

import cool.dingstock.running.ui.view.AppBarStyle1View;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class ActivityLayoutCompletitionResultBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppBarStyle1View appBar;

  /**
   * Typed as TextView; bind casts the view with id btn_query to TextView, so that view must be a
   * TextView or a subclass.
   */
  public final TextView btnQuery;

  public final LinearLayout emptyView;

  /**
   * Typed as LinearLayout; bind casts the view with id frameLayout to LinearLayout, so that view
   * must be a LinearLayout or a subclass.
   */
  public final LinearLayout frameLayout;

  /**
   * Holds the SmartRefreshLayout view from the layout; this binding only looks it up and stores
   * it.
   */
  public final SmartRefreshLayout refreshLayout;

  public final RecyclerView rvList;

  public final TextView tvAdd;

  public final TextView tvEmpty;

  public final TextView tvQuery;

  /**
   * Receives the nine views in the order bind finds them. It runs no checks itself, so only bind
   * guarantees they are non-null.
   */
  private ActivityLayoutCompletitionResultBinding(ConstraintLayout rootView,
      AppBarStyle1View appBar, TextView btnQuery,
      LinearLayout emptyView, LinearLayout frameLayout,
      SmartRefreshLayout refreshLayout, RecyclerView rvList,
      TextView tvAdd, TextView tvEmpty, TextView tvQuery) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnQuery = btnQuery;
    this.emptyView = emptyView;
    this.frameLayout = frameLayout;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.tvAdd = tvAdd;
    this.tvEmpty = tvEmpty;
    this.tvQuery = tvQuery;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityLayoutCompletitionResultBinding inflate(LayoutInflater inflater) {
    // Calls the three-argument form with a null parent and attachToParent false, so no addView
    // happens.
    return inflate(inflater, null, false);
  }

  public static ActivityLayoutCompletitionResultBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the call returns the layout root itself, which bind then
    // searches beneath.
    View root = inflater.inflate(LayoutRes.activity_layout_completition_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityLayoutCompletitionResultBinding bind(View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // A null from any lookup breaks out with id still set, so the code after the block knows which
    // view was missing.
    missingId: {
      id = ViewIds.app_bar;
      AppBarStyle1View appBar = (AppBarStyle1View) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = ViewIds.btn_query;
      TextView btnQuery = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnQuery == null) {
        break missingId;
      }

      id = ViewIds.empty_view;
      LinearLayout emptyView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = ViewIds.frameLayout;
      LinearLayout frameLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = ViewIds.refresh_layout;
      // findChildViewById searches the descendants of rootView. A view with this id but another
      // class makes the cast throw ClassCastException instead of breaking out.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = ViewIds.rv_list;
      RecyclerView rvList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = ViewIds.tv_add;
      TextView tvAdd = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = ViewIds.tv_empty;
      TextView tvEmpty = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = ViewIds.tv_query;
      TextView tvQuery = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvQuery == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout root and is reached only when all nine lookups
      // succeeded.
      return new ActivityLayoutCompletitionResultBinding((ConstraintLayout) rootView, appBar,
          btnQuery, emptyView, frameLayout, refreshLayout, rvList, tvAdd, tvEmpty, tvQuery);
    }
    // getResourceName gives a name of the form package:id/entry, so a missing tv_query view is
    // reported with a name ending in id/tv_query.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
