/*
 * Binds the pace settings screen layout to typed references for its app bar, a content
 * LinearLayout and a RecyclerView. Both inflate overloads build the view tree and end in bind, and
 * a caller holding an already inflated view can call bind directly. bind resolves each child once,
 * so the fields keep fixed references for the life of the binding, and getRoot returns the layout
 * root.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.running.ui.view.AppBarView;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class ActivityPaceSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final LinearLayout paceContentView;

  @NonNull
  public final RecyclerView rvList;

  private ActivityPaceSettingBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarView appBar, @NonNull LinearLayout paceContentView,
      @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.paceContentView = paceContentView;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaceSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters;
    // attaching happens separately below, and with attachToParent true a null parent fails at
    // addView.
    View root = inflater.inflate(LayoutRes.activity_pace_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaceSettingBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds the id that was not found.
    int id;
    // Lookups run in a fixed order and stop at the first miss, so the exception names only the
    // earliest missing id even when several are absent.
    missingId: {
      id = ViewIds.app_bar;
      AppBarView appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = ViewIds.pace_contentView;
      LinearLayout paceContentView = ViewBindings.findChildViewById(rootView, id);
      if (paceContentView == null) {
        break missingId;
      }

      id = ViewIds.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type fails here
      // with a ClassCastException, after every child was already found.
      return new ActivityPaceSettingBinding((LinearLayout) rootView, appBar, paceContentView,
          rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
