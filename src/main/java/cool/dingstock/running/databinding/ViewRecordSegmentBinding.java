/*
 * Gives typed access to a segment selector layout: a FrameLayout root around a LinearLayout with
 * four icon item views, labelled all, week, month and year. Both inflate overloads end in bind.
 * bind finds the five children by id in a fixed order, and throws a NullPointerException naming
 * the first id it cannot resolve. Only a binding with every child present is ever built.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.running.view.SegmentIconItemView;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class ViewRecordSegmentBinding implements ViewBinding {
  /**
   * Backing field for getRoot; set to the root passed to bind, cast to FrameLayout.
   */
  private final FrameLayout rootView;

  public final SegmentIconItemView segmentAll;

  public final LinearLayout segmentContent;

  public final SegmentIconItemView segmentMonth;

  public final SegmentIconItemView segmentWeek;

  public final SegmentIconItemView segmentYear;

  /**
   * Private, and called only from bind after all five lookups have returned non-null views.
   */
  private ViewRecordSegmentBinding(FrameLayout rootView, SegmentIconItemView segmentAll,
      LinearLayout segmentContent, SegmentIconItemView segmentMonth, SegmentIconItemView segmentWeek,
      SegmentIconItemView segmentYear) {
    this.rootView = rootView;
    this.segmentAll = segmentAll;
    this.segmentContent = segmentContent;
    this.segmentMonth = segmentMonth;
    this.segmentWeek = segmentWeek;
    this.segmentYear = segmentYear;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ViewRecordSegmentBinding inflate(LayoutInflater inflater) {
    // No parent and no attach: the returned root is detached and has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  public static ViewRecordSegmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attach is always false here so the layout's own root is returned for bind; attaching is done
    // just below.
    View root = inflater.inflate(LayoutRes.view_record_segment, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewRecordSegmentBinding bind(View rootView) {
    // Resolve every required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = ViewIds.segment_all;
      SegmentIconItemView segmentAll = ViewBindings.findChildViewById(rootView, id);
      if (segmentAll == null) {
        break missingId;
      }

      id = ViewIds.segment_content;
      LinearLayout segmentContent = ViewBindings.findChildViewById(rootView, id);
      if (segmentContent == null) {
        break missingId;
      }

      id = ViewIds.segment_month;
      SegmentIconItemView segmentMonth = ViewBindings.findChildViewById(rootView, id);
      if (segmentMonth == null) {
        break missingId;
      }

      id = ViewIds.segment_week;
      SegmentIconItemView segmentWeek = ViewBindings.findChildViewById(rootView, id);
      if (segmentWeek == null) {
        break missingId;
      }

      id = ViewIds.segment_year;
      SegmentIconItemView segmentYear = ViewBindings.findChildViewById(rootView, id);
      if (segmentYear == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all lookups succeed, so a missing child is reported
      // before a wrong root type throws ClassCastException.
      return new ViewRecordSegmentBinding((FrameLayout) rootView, segmentAll, segmentContent,
          segmentMonth, segmentWeek, segmentYear);
    }
    // id still holds the last id tried; a missing segment_week, for instance, leaves id at
    // segment_week because the three earlier lookups passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
