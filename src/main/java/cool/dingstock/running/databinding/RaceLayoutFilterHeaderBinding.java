/*
 * Wraps the race_layout_filter_header layout. inflate builds it and passes the root to bind, which
 * requires the text view at tv_header_title. A successful bind yields a binding whose only child
 * field is non-null; a failed one throws naming that ID.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class RaceLayoutFilterHeaderBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView tvHeaderTitle;

  /**
   * Private so that a binding exists only after bind has found tv_header_title.
   */
  private RaceLayoutFilterHeaderBinding(ConstraintLayout rootView,
      TextView tvHeaderTitle) {
    this.rootView = rootView;
    this.tvHeaderTitle = tvHeaderTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static RaceLayoutFilterHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent. With false, the parent only supplies layout
   * params and the root stays detached.
   */
  public static RaceLayoutFilterHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.race_layout_filter_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RaceLayoutFilterHeaderBinding bind(View rootView) {
    // Breaks out with the ID of the required view if it is missing.
    int id;
    missingId: {
      id = ViewIds.tv_header_title;
      TextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs after the lookup, so a root of another type fails here with
      // ClassCastException.
      return new RaceLayoutFilterHeaderBinding((ConstraintLayout) rootView, tvHeaderTitle);
    }
    // With a single lookup, a failure always names tv_header_title. getResourceName gives its
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
