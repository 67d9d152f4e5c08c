/*
 * Binds the fragment_shoes_choose_series layout: a root ConstraintLayout with an app bar, a photo
 * row, a SmartRefreshLayout, a RecyclerView and a search view, all required. The inflate overloads
 * build the tree and pass it to bind. bind finds the five children in a fixed order. It throws a
 * NullPointerException naming the first missing id, so a returned binding always has every field
 * set.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import cool.dingstock.running.ui.view.AppBarStyle1View;
import cool.dingstock.running.ui.view.SearchView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class FragmentShoesChooseSeriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Read as AppBarStyle1View here, while fragment_running_index reads app_bar as a FrameLayout;
   * the declared type is per layout.
   */
  @NonNull
  public final AppBarStyle1View appBar;

  @NonNull
  public final LinearLayout layoutPhoto;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SearchView searchView;

  private FragmentShoesChooseSeriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarStyle1View appBar, @NonNull LinearLayout layoutPhoto,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvList,
      @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.layoutPhoto = layoutPhoto;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShoesChooseSeriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShoesChooseSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout params only; attaching happens below and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(LayoutRes.fragment_shoes_choose_series, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShoesChooseSeriesBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to the id that was not found. For example,
    // if rv_list is absent, the first three checks pass, id equals ViewIds.rv_list, and the
    // message names rv_list.
    missingId: {
      id = ViewIds.app_bar;
      AppBarStyle1View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = ViewIds.layout_photo;
      LinearLayout layoutPhoto = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhoto == null) {
        break missingId;
      }

      id = ViewIds.refresh_layout;
      // A view at this id that is not a SmartRefreshLayout throws ClassCastException instead of
      // taking the missing branch.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = ViewIds.rv_list;
      // rv_list is looked up directly from the root like every other child, whether or not it sits
      // inside the refresh layout.
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = ViewIds.search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; the root must be a ConstraintLayout or
      // the cast throws.
      return new FragmentShoesChooseSeriesBinding((ConstraintLayout) rootView, appBar, layoutPhoto,
          refreshLayout, rvList, searchView);
    }
    // Resolves the id of the failed lookup to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
