/*
 * Binds a layout rooted in a LinearLayout that holds a single distance text view. inflate creates
 * the view, attaches it to the parent only when asked, and bind checks that the text view exists
 * before wrapping the root.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.resources.LayoutRes;
import app.resources.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutRunTotalDistanceBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tvDistance;

  private LayoutRunTotalDistanceBinding(LinearLayout rootView, TextView tvDistance) {
    this.rootView = rootView;
    this.tvDistance = tvDistance;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutRunTotalDistanceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutRunTotalDistanceBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout parameters here, and attaching happens below, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(LayoutRes.layout_run_total_distance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutRunTotalDistanceBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new LayoutRunTotalDistanceBinding((LinearLayout) rootView, tvDistance);
    }
    // This is reached only when the lookup above returns null, and the resource name of id goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
