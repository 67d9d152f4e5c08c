/*
 * Gives typed access to a small marker layout whose LinearLayout root holds two text views. Both
 * inflate overloads end in bind. bind looks up tv_highlighed, then tv_highlighed_date. It throws a
 * NullPointerException naming whichever is missing first.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class ViewRecordSummaryMarkerBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Non-null once bind returns, as is tvHighlighedDate.
   */
  public final TextView tvHighlighed;

  public final TextView tvHighlighedDate;

  private ViewRecordSummaryMarkerBinding(LinearLayout rootView, TextView tvHighlighed,
      TextView tvHighlighedDate) {
    this.rootView = rootView;
    this.tvHighlighed = tvHighlighed;
    this.tvHighlighedDate = tvHighlighedDate;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ViewRecordSummaryMarkerBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  public static ViewRecordSummaryMarkerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attach is always false so the returned view is this layout's root; attaching is done
    // separately below.
    View root = inflater.inflate(LayoutRes.view_record_summary_marker, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewRecordSummaryMarkerBinding bind(View rootView) {
    // Resolve every required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = ViewIds.tv_highlighed;
      TextView tvHighlighed = ViewBindings.findChildViewById(rootView, id);
      if (tvHighlighed == null) {
        break missingId;
      }

      id = ViewIds.tv_highlighed_date;
      TextView tvHighlighedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvHighlighedDate == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after both children are found, so a missing child is
      // reported first.
      return new ViewRecordSummaryMarkerBinding((LinearLayout) rootView, tvHighlighed,
          tvHighlighedDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
