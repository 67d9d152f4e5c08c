/*
 * Binds a list item layout with three text views under a LinearLayout root, found by the ids
 * tv_pb_gradle, tv_pb_start and tv_pb_title. Both inflate overloads end in bind, which checks the
 * three ids in that order. It returns a binding only when all three are found, so callers can use
 * the fields without null checks.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class LayoutItemPbInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPbGradle;

  @NonNull
  public final TextView tvPbStart;

  @NonNull
  public final TextView tvPbTitle;

  private LayoutItemPbInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPbGradle,
      @NonNull TextView tvPbStart, @NonNull TextView tvPbTitle) {
    this.rootView = rootView;
    this.tvPbGradle = tvPbGradle;
    this.tvPbStart = tvPbStart;
    this.tvPbTitle = tvPbTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemPbInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container until it is
    // added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemPbInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.layout_item_pb_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemPbInfoBinding bind(@NonNull View rootView) {
    // id holds the id looked up last, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = ViewIds.tv_pb_gradle;
      // Lookup order decides which id an error names. If both tv_pb_gradle and tv_pb_title are
      // absent, only tv_pb_gradle is reported.
      TextView tvPbGradle = ViewBindings.findChildViewById(rootView, id);
      if (tvPbGradle == null) {
        break missingId;
      }

      id = ViewIds.tv_pb_start;
      TextView tvPbStart = ViewBindings.findChildViewById(rootView, id);
      if (tvPbStart == null) {
        break missingId;
      }

      id = ViewIds.tv_pb_title;
      TextView tvPbTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPbTitle == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other root class throws ClassCastException
      // instead of the missing-view error.
      return new LayoutItemPbInfoBinding((LinearLayout) rootView, tvPbGradle, tvPbStart, tvPbTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
