/*
 * Binds the fragment_gear_result layout, a ConstraintLayout that holds an app bar view, a
 * SmartRefreshLayout and a RecyclerView. inflate loads the layout and calls bind, which finds the
 * three views by id and returns the binding. If a view is missing, bind throws a
 * NullPointerException that names the first missing id.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import cool.dingstock.running.ui.view.AppBarStyle1View;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class FragmentGearResultBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Set once by the constructor, like the other view fields, and non-null because bind builds the
   * object only after all three lookups succeed.
   */
  public final AppBarStyle1View appBar;

  public final SmartRefreshLayout refreshLayout;

  public final RecyclerView rvList;

  private FragmentGearResultBinding(ConstraintLayout rootView,
      AppBarStyle1View appBar, SmartRefreshLayout refreshLayout,
      RecyclerView rvList) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentGearResultBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentGearResultBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, then attaches by hand if asked. A true flag with a null
    // parent fails at addView.
    View root = inflater.inflate(LayoutRes.fragment_gear_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentGearResultBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = ViewIds.app_bar;
      // The inferred target type makes a view of another class under app_bar throw
      // ClassCastException instead of returning null.
      AppBarStyle1View appBar = ViewBindings.findChildViewById(rootView, id);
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

      return new FragmentGearResultBinding((ConstraintLayout) rootView, appBar, refreshLayout,
          rvList);
    }
    // If app_bar and refresh_layout are found but rv_list is not, id equals ViewIds.rv_list at the
    // break, so the message names the rv_list resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
