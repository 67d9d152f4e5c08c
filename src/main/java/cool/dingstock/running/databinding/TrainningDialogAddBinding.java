/*
 * Wraps a view tree from LayoutRes.trainning_dialog_add, exposing its LinearLayout root and five
 * views. These are two RelativeLayouts, a FrameLayout, a TextView and popRoot, which is the root
 * itself. The inflate overloads delegate to bind, which looks up four children by id and takes
 * popRoot by casting the root. The first absent child ends bind with a NullPointerException naming
 * its resource. All fields are final, and a returned binding never holds a null view.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class TrainningDialogAddBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout layoutAddGroup;

  @NonNull
  public final RelativeLayout layoutAddSingle;

  @NonNull
  public final FrameLayout layoutCancel;

  /**
   * The same object as rootView, exposed under a second name; it is never looked up by id.
   */
  @NonNull
  public final LinearLayout popRoot;

  @NonNull
  public final TextView tvCancel;

  private TrainningDialogAddBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout layoutAddGroup, @NonNull RelativeLayout layoutAddSingle,
      @NonNull FrameLayout layoutCancel, @NonNull LinearLayout popRoot,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.layoutAddGroup = layoutAddGroup;
    this.layoutAddSingle = layoutAddSingle;
    this.layoutCancel = layoutCancel;
    this.popRoot = popRoot;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrainningDialogAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainningDialogAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; addView needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(LayoutRes.trainning_dialog_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainningDialogAddBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checks run in the order layout_add_group, layout_add_single, layout_cancel, tv_cancel;
      // e.g. with layout_cancel and tv_cancel both missing, only layout_cancel is reported.
      id = ViewIds.layout_add_group;
      RelativeLayout layoutAddGroup = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddGroup == null) {
        break missingId;
      }

      id = ViewIds.layout_add_single;
      RelativeLayout layoutAddSingle = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddSingle == null) {
        break missingId;
      }

      id = ViewIds.layout_cancel;
      FrameLayout layoutCancel = ViewBindings.findChildViewById(rootView, id);
      if (layoutCancel == null) {
        break missingId;
      }

      // Taken by cast because the lookup searches beneath the root; this runs after layout_cancel
      // is found, so a wrong root class throws ClassCastException before tv_cancel is checked.
      LinearLayout popRoot = (LinearLayout) rootView;

      // tv_cancel is looked up anywhere beneath the root, including inside layout_cancel, not only
      // among direct children.
      id = ViewIds.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The second cast of the same root cannot fail, since the earlier cast already succeeded.
      return new TrainningDialogAddBinding((LinearLayout) rootView, layoutAddGroup, layoutAddSingle,
          layoutCancel, popRoot, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
