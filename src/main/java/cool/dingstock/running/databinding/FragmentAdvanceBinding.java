/*
 * Gives the fragment_advance screen typed access to twelve required views under a ConstraintLayout
 * root, among them a SmartRefreshLayout, a RecyclerView and several app-specific views. Every
 * inflate call ends in bind. bind resolves each id in a fixed order and either returns a fully
 * populated binding or throws. The object holds no state beyond these final references, which
 * callers read after inflation.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import cool.dingstock.running.ui.record.view.AdvanceSumView;
import cool.dingstock.running.ui.record.view.RecordNotAuthView;
import cool.dingstock.running.ui.record.view.RecordSegmentView;
import cool.dingstock.running.ui.view.AppLargeTitleBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class FragmentAdvanceBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout. bind casts the inflated root to this type only
   * after all child lookups pass.
   */
  private final ConstraintLayout rootView;

  /**
   * Each public view field is assigned once in the constructor and is never null once bind
   * returns.
   */
  public final AppLargeTitleBar appBar;

  public final AppCompatImageView ivDistance;

  public final AppCompatImageView ivHeatmap;

  public final FrameLayout layoutDistance;

  public final RecordNotAuthView layoutEmptyNotAuth;

  public final FrameLayout layoutHeatmap;

  public final LinearLayout listChange;

  public final SmartRefreshLayout refreshLayout;

  public final RecyclerView rvList;

  public final RecordSegmentView segmentContent;

  public final TextView tvDataTitle;

  public final AdvanceSumView viewSum;

  private FragmentAdvanceBinding(ConstraintLayout rootView,
      AppLargeTitleBar appBar, AppCompatImageView ivDistance,
      AppCompatImageView ivHeatmap, FrameLayout layoutDistance,
      RecordNotAuthView layoutEmptyNotAuth, FrameLayout layoutHeatmap,
      LinearLayout listChange, SmartRefreshLayout refreshLayout,
      RecyclerView rvList, RecordSegmentView segmentContent,
      TextView tvDataTitle, AdvanceSumView viewSum) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.ivDistance = ivDistance;
    this.ivHeatmap = ivHeatmap;
    this.layoutDistance = layoutDistance;
    this.layoutEmptyNotAuth = layoutEmptyNotAuth;
    this.layoutHeatmap = layoutHeatmap;
    this.listChange = listChange;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.segmentContent = segmentContent;
    this.tvDataTitle = tvDataTitle;
    this.viewSum = viewSum;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container. Use the
   * three-argument form when the parent is known.
   */
  public static FragmentAdvanceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentAdvanceBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView below rather than by the inflater, so that bind
    // always receives the layout's own root and not the parent. Passing true with a null parent
    // fails at addView.
    View root = inflater.inflate(LayoutRes.fragment_advance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentAdvanceBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = ViewIds.app_bar;
      // The return type is inferred from the variable. A view of another class under app_bar
      // throws ClassCastException here rather than producing null.
      AppLargeTitleBar appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = ViewIds.iv_distance;
      AppCompatImageView ivDistance = ViewBindings.findChildViewById(rootView, id);
      if (ivDistance == null) {
        break missingId;
      }

      id = ViewIds.iv_heatmap;
      AppCompatImageView ivHeatmap = ViewBindings.findChildViewById(rootView, id);
      if (ivHeatmap == null) {
        break missingId;
      }

      id = ViewIds.layout_distance;
      FrameLayout layoutDistance = ViewBindings.findChildViewById(rootView, id);
      if (layoutDistance == null) {
        break missingId;
      }

      id = ViewIds.layout_empty_not_auth;
      RecordNotAuthView layoutEmptyNotAuth = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyNotAuth == null) {
        break missingId;
      }

      id = ViewIds.layout_heatmap;
      FrameLayout layoutHeatmap = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeatmap == null) {
        break missingId;
      }

      id = ViewIds.list_change;
      LinearLayout listChange = ViewBindings.findChildViewById(rootView, id);
      if (listChange == null) {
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

      id = ViewIds.segment_content;
      RecordSegmentView segmentContent = ViewBindings.findChildViewById(rootView, id);
      if (segmentContent == null) {
        break missingId;
      }

      id = ViewIds.tv_data_title;
      TextView tvDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDataTitle == null) {
        break missingId;
      }

      id = ViewIds.view_sum;
      AdvanceSumView viewSum = ViewBindings.findChildViewById(rootView, id);
      if (viewSum == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned views. The root is cast here, after the
      // children were found.
      return new FragmentAdvanceBinding((ConstraintLayout) rootView, appBar, ivDistance, ivHeatmap,
          layoutDistance, layoutEmptyNotAuth, layoutHeatmap, listChange, refreshLayout, rvList,
          segmentContent, tvDataTitle, viewSum);
    }
    // For example, if every lookup through segment_content succeeds but tv_data_title is absent,
    // the break leaves id equal to ViewIds.tv_data_title and the exception names that resource.
    // view_sum is then never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
