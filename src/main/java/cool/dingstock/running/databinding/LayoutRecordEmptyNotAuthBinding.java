/*
 * Inflates a layout of a guideline and two text views directly into a parent the caller supplies.
 * inflate attaches the views and bind looks up each one, so getRoot returns that parent. Lookups
 * run in a fixed order and stop at the first missing view.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import app.resources.LayoutRes;
import app.resources.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutRecordEmptyNotAuthBinding implements ViewBinding {
  private final View rootView;

  public final Guideline guideline10;

  public final TextView tvErrDesc;

  public final TextView tvRetry;

  private LayoutRecordEmptyNotAuthBinding(View rootView, Guideline guideline10, TextView tvErrDesc,
      TextView tvRetry) {
    this.rootView = rootView;
    this.guideline10 = guideline10;
    this.tvErrDesc = tvErrDesc;
    this.tvRetry = tvRetry;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static LayoutRecordEmptyNotAuthBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // The parent is required because it becomes the binding's root, so a null parent fails here
    // before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(LayoutRes.layout_record_empty_not_auth, parent);
    return bind(parent);
  }

  public static LayoutRecordEmptyNotAuthBinding bind(View rootView) {
    int id;
    // id is set before each lookup, so breaking out of this block leaves it naming the view that
    // was missing. For example, if tv_err_desc is absent, the message carries that resource name
    // and tv_retry is never looked up.
    missingId: {
      id = ViewIds.guideline10;
      Guideline guideline10 = ViewBindings.findChildViewById(rootView, id);
      if (guideline10 == null) {
        break missingId;
      }

      id = ViewIds.tv_err_desc;
      TextView tvErrDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvErrDesc == null) {
        break missingId;
      }

      id = ViewIds.tv_retry;
      TextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      return new LayoutRecordEmptyNotAuthBinding(rootView, guideline10, tvErrDesc, tvRetry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
