/*
 * Wraps the race_itemview_header layout. inflate creates it and hands the root to bind, which
 * requires one text view at tv_group_title and throws a NullPointerException with that ID's name
 * if it is absent.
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

public final class RaceItemviewHeaderBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView tvGroupTitle;

  /**
   * Private: bind calls this only after the text view lookup succeeded.
   */
  private RaceItemviewHeaderBinding(ConstraintLayout rootView,
      TextView tvGroupTitle) {
    this.rootView = rootView;
    this.tvGroupTitle = tvGroupTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static RaceItemviewHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent with attachToParent true throws at addView. Otherwise the parent only supplies
   * layout params.
   */
  public static RaceItemviewHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.race_itemview_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RaceItemviewHeaderBinding bind(View rootView) {
    // Breaks out with the ID of the required view if it is missing.
    int id;
    missingId: {
      id = ViewIds.tv_group_title;
      TextView tvGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a root of another class throws
      // ClassCastException even though the text view was found.
      return new RaceItemviewHeaderBinding((ConstraintLayout) rootView, tvGroupTitle);
    }
    // Only one ID is checked, so a failure here always names tv_group_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
