/*
 * Connects the gear_fragment_retired layout to a binding that holds its ClassicsHeader,
 * SmartRefreshLayout and RecyclerView. The inflate overloads create the views and pass the root to
 * bind, which also works on a view inflated elsewhere. bind resolves each child id in turn, then
 * either constructs the binding or throws naming the first absent id. The fields are final, so one
 * binding keeps pointing at the same view instances.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class GearFragmentRetiredBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ClassicsHeader refreshHeader;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  private GearFragmentRetiredBinding(@NonNull ConstraintLayout rootView,
      @NonNull ClassicsHeader refreshHeader, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.refreshHeader = refreshHeader;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GearFragmentRetiredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GearFragmentRetiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false keeps the root detached but gives it layout
    // params from parent. The addView below then attaches it, which assumes parent is non-null
    // when attachToParent is true.
    View root = inflater.inflate(LayoutRes.gear_fragment_retired, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GearFragmentRetiredBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The lookup order is refresh_header, refresh_layout, then rv_list. A null from any step skips
    // the remaining steps and the constructor, and ends at the throw with id still holding that
    // step's value.
    missingId: {
      id = ViewIds.refresh_header;
      ClassicsHeader refreshHeader = ViewBindings.findChildViewById(rootView, id);
      if (refreshHeader == null) {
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

      return new GearFragmentRetiredBinding((ConstraintLayout) rootView, refreshHeader,
          refreshLayout, rvList);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. If
    // the id matches no resource, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
