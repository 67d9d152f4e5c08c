/*
 * Binds the in-run log layout: an app bar, two buttons and a RecyclerView under a ConstraintLayout
 * root. inflate inflates activity_inrun_log without attaching, adds the root to the parent by hand
 * when asked, then calls bind. bind looks each child up by id, in a fixed order, and throws on the
 * first one missing.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cool.dingstock.running.ui.view.AppBarView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class ActivityInrunLogBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppBarView appBar;

  /**
   * The fields clear and export are plain Button views. bind casts the views with those ids to
   * Button, so each must be a Button or a subclass.
   */
  public final Button clear;

  public final Button export;

  public final RecyclerView rvLog;

  private ActivityInrunLogBinding(ConstraintLayout rootView,
      AppBarView appBar, Button clear, Button export,
      RecyclerView rvLog) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.clear = clear;
    this.export = export;
    this.rvLog = rvLog;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityInrunLogBinding inflate(LayoutInflater inflater) {
    // Delegates with a null parent, so attachToParent must stay false here, or addView would be
    // called on null.
    return inflate(inflater, null, false);
  }

  public static ActivityInrunLogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned value is the layout root, which bind needs as its search
    // root.
    View root = inflater.inflate(LayoutRes.activity_inrun_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityInrunLogBinding bind(View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // id is set before each lookup, so after a break it names exactly the view that was not found.
    missingId: {
      id = ViewIds.app_bar;
      AppBarView appBar = (AppBarView) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = ViewIds.clear;
      Button clear = (Button) ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = ViewIds.export;
      Button export = (Button) ViewBindings.findChildViewById(rootView, id);
      if (export == null) {
        break missingId;
      }

      id = ViewIds.rv_log;
      // Searches only beneath rootView, so an id on the root view itself would not be found here.
      RecyclerView rvLog = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvLog == null) {
        break missingId;
      }

      // Built only when appBar, clear, export and rvLog were all found, so none of these fields is
      // null.
      return new ActivityInrunLogBinding((ConstraintLayout) rootView, appBar, clear, export,
          rvLog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
