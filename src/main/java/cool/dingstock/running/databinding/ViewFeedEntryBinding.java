/*
 * Gives typed access to the feed-entry layout: a ConstraintLayout root holding two image views, a
 * LinearLayout and a TextView. Both inflate overloads inflate the layout detached and hand the new
 * root to bind, which looks up the four children by id and builds the instance only when every one
 * is found. Callers who already hold an inflated tree can call bind directly, and the final fields
 * keep each instance tied to that one tree.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutRes;
import app.resources.ViewIds;

public final class ViewFeedEntryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivEntry;

  @NonNull
  public final AppCompatImageView ivWechat;

  @NonNull
  public final LinearLayout layoutEntry;

  @NonNull
  public final TextView tvEntry;

  private ViewFeedEntryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivEntry, @NonNull AppCompatImageView ivWechat,
      @NonNull LinearLayout layoutEntry, @NonNull TextView tvEntry) {
    this.rootView = rootView;
    this.ivEntry = ivEntry;
    this.ivWechat = ivWechat;
    this.layoutEntry = layoutEntry;
    this.tvEntry = tvEntry;
  }

  /**
   * Returns the ConstraintLayout type instead of ViewBinding's View, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFeedEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFeedEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new root, which bind needs, whereas true would
    // return parent instead. A null parent with attachToParent true throws a NullPointerException
    // at addView.
    View root = inflater.inflate(LayoutRes.view_feed_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFeedEntryBinding bind(@NonNull View rootView) {
    // On a failed lookup, id still holds the id of the missing view.
    int id;
    missingId: {
      id = ViewIds.iv_entry;
      AppCompatImageView ivEntry = ViewBindings.findChildViewById(rootView, id);
      if (ivEntry == null) {
        break missingId;
      }

      id = ViewIds.iv_wechat;
      AppCompatImageView ivWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivWechat == null) {
        break missingId;
      }

      id = ViewIds.layout_entry;
      LinearLayout layoutEntry = ViewBindings.findChildViewById(rootView, id);
      if (layoutEntry == null) {
        break missingId;
      }

      id = ViewIds.tv_entry;
      TextView tvEntry = ViewBindings.findChildViewById(rootView, id);
      if (tvEntry == null) {
        break missingId;
      }

      return new ViewFeedEntryBinding((ConstraintLayout) rootView, ivEntry, ivWechat, layoutEntry,
          tvEntry);
    }
    // Example: if iv_entry and iv_wechat are found but layout_entry is not, id still holds
    // ViewIds.layout_entry, so the message names that id and nothing missing later in the order is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
