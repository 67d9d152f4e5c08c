/*
 * Binds the segment control layout: a FrameLayout root holding the indicator view and the
 * segment_content row. inflate creates the tree, and bind resolves indicator and then
 * segment_content, throwing for the first one that is absent. Because segmentContent is typed as a
 * LinearLayout, callers can add item views to it as children.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;


import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutRes;
import app.resources.ViewIds;

/**
 * The segment control: a sliding indicator behind a row of items.
 */
public final class DcViewSegmentControlBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final View indicator;

  public final LinearLayout segmentContent;

  private DcViewSegmentControlBinding(FrameLayout rootView, View indicator, LinearLayout segmentContent) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.segmentContent = segmentContent;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static DcViewSegmentControlBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DcViewSegmentControlBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating detached gives bind the FrameLayout root instead of the parent, while parent still
    // resolves its layout params. If attachToParent is true, the root is added here, so parent
    // must not be null.
    View root = inflater.inflate(LayoutRes.dc_view_segment_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DcViewSegmentControlBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.indicator;
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = ViewIds.segment_content;
      // segment_content must be a LinearLayout or a subclass in the layout. The generic lookup is
      // cast to the declared type, so any other type fails with ClassCastException at this
      // assignment.
      LinearLayout segmentContent = ViewBindings.findChildViewById(rootView, id);
      if (segmentContent == null) {
        break missingId;
      }

      return new DcViewSegmentControlBinding((FrameLayout) rootView, indicator, segmentContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
