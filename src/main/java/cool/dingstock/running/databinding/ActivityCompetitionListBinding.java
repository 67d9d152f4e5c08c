/*
 * Holds typed references to the views of the competition list screen, looked up once so callers
 * avoid repeated ID searches. Callers either inflate the layout or call bind on a view that
 * already carries it, and both routes end in bind. bind finds thirteen child views by ID and
 * passes them, with the root, to the private constructor. The root must be a LinearLayout and
 * every listed ID must exist below it, or bind throws instead of returning a partly filled object.
 * All fields are final, so a binding matches exactly one view tree.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class ActivityCompetitionListBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the return type to LinearLayout so
   * callers need no cast.
   */
  private final LinearLayout rootView;

  public final FrameLayout layoutBack;

  public final LinearLayout layoutFilter;

  public final LinearLayout layoutFilterAddress;

  public final LinearLayout layoutFilterState;

  public final LinearLayout layoutFilterTime;

  public final LinearLayout layoutFilterType;

  public final FrameLayout layoutSearch;

  public final ConsecutiveScrollerLayout loadContent;

  public final ConstraintLayout rootContent;

  public final RecyclerView rvList;

  public final RecyclerView rvRaceGrade;

  public final SmartRefreshLayout srlRefresh;

  public final TextView tvTitle;

  /**
   * Private so instances come only from bind, after every view has been found non-null.
   */
  private ActivityCompetitionListBinding(LinearLayout rootView, FrameLayout layoutBack,
      LinearLayout layoutFilter, LinearLayout layoutFilterAddress, LinearLayout layoutFilterState,
      LinearLayout layoutFilterTime, LinearLayout layoutFilterType, FrameLayout layoutSearch,
      ConsecutiveScrollerLayout loadContent, ConstraintLayout rootContent, RecyclerView rvList,
      RecyclerView rvRaceGrade, SmartRefreshLayout srlRefresh, TextView tvTitle) {
    this.rootView = rootView;
    this.layoutBack = layoutBack;
    this.layoutFilter = layoutFilter;
    this.layoutFilterAddress = layoutFilterAddress;
    this.layoutFilterState = layoutFilterState;
    this.layoutFilterTime = layoutFilterTime;
    this.layoutFilterType = layoutFilterType;
    this.layoutSearch = layoutSearch;
    this.loadContent = loadContent;
    this.rootContent = rootContent;
    this.rvList = rvList;
    this.rvRaceGrade = rvRaceGrade;
    this.srlRefresh = srlRefresh;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout attributes yield no layout
   * params until the caller adds it to a container.
   */
  public static ActivityCompetitionListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityCompetitionListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated root rather than the
    // parent. Attaching by hand below keeps that root for bind while still letting parent supply
    // layout params. When attachToParent is true, parent must not be null or addView throws.
    View root = inflater.inflate(LayoutRes.activity_competition_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityCompetitionListBinding bind(View rootView) {
    int id;
    // Labelled block: each lookup stores its ID in id before searching, so a break leaves id
    // naming the first view not found. For example, a layout lacking rv_list stops at that step,
    // and the message below reports rv_list's resource name. Lookups search below rootView, not
    // rootView itself.
    missingId: {
      id = ViewIds.layout_back;
      FrameLayout layoutBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutBack == null) {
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

      id = ViewIds.layout_filter_state;
      LinearLayout layoutFilterState = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilterState == null) {
        break missingId;
      }

      id = ViewIds.layout_filter_time;
      LinearLayout layoutFilterTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilterTime == null) {
        break missingId;
      }

      id = ViewIds.layout_filter_type;
      LinearLayout layoutFilterType = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilterType == null) {
        break missingId;
      }

      id = ViewIds.layout_search;
      FrameLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = ViewIds.load_content;
      ConsecutiveScrollerLayout loadContent = ViewBindings.findChildViewById(rootView, id);
      if (loadContent == null) {
        break missingId;
      }

      id = ViewIds.root_content;
      ConstraintLayout rootContent = ViewBindings.findChildViewById(rootView, id);
      if (rootContent == null) {
        break missingId;
      }

      id = ViewIds.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = ViewIds.rv_race_grade;
      RecyclerView rvRaceGrade = ViewBindings.findChildViewById(rootView, id);
      if (rvRaceGrade == null) {
        break missingId;
      }

      id = ViewIds.srl_refresh;
      SmartRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ActivityCompetitionListBinding((LinearLayout) rootView, layoutBack, layoutFilter,
          layoutFilterAddress, layoutFilterState, layoutFilterTime, layoutFilterType, layoutSearch,
          loadContent, rootContent, rvList, rvRaceGrade, srlRefresh, tvTitle);
    }
    // Turns the numeric ID into its resource name for the message, so a missing view fails at bind
    // time with a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
