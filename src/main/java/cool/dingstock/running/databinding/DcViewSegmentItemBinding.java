/*
 * Binds one segment item layout: a LinearLayout root with the tag image iv_tag and the title
 * tv_title. inflate creates the tree, and bind resolves iv_tag before tv_title. It returns the
 * binding, or throws a NullPointerException naming the first id it did not find, so with both
 * missing the message names iv_tag.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutRes;
import app.resources.ViewIds;

/**
 * One segment item: a title and a tag mark.
 */
public final class DcViewSegmentItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppCompatImageView ivTag;

  public final TextView tvTitle;

  private DcViewSegmentItemBinding(LinearLayout rootView, AppCompatImageView ivTag, TextView tvTitle) {
    this.rootView = rootView;
    this.ivTag = ivTag;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DcViewSegmentItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DcViewSegmentItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating detached returns the item root that bind expects, while parent still supplies
    // layout params. When attachToParent is true, the item is then added to parent, which must be
    // non-null.
    View root = inflater.inflate(LayoutRes.dc_view_segment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DcViewSegmentItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.iv_tag;
      AppCompatImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, matching the return type of getRoot; another root type
      // throws ClassCastException.
      return new DcViewSegmentItemBinding((LinearLayout) rootView, ivTag, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
