/*
 * Binds the home_item_card layout, whose top element is a CardView, to typed fields for an
 * EntryView, a cover image, an inner ConstraintLayout and two text views. inflate builds the views
 * and calls bind. bind finds each child by id in order and throws naming the first one missing.
 * The CardView root and the inner layout are separate: getRoot returns the card, while the public
 * rootView field is the ConstraintLayout found under the root_view id.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import cool.dingstock.running.ui.tabs.feed.EntryView;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class HomeItemCardBinding implements ViewBinding {
  /**
   * The trailing underscore separates the real layout root, returned by getRoot, from the public
   * rootView field, which is a child view found by id.
   */
  @NonNull
  private final CardView rootView_;

  @NonNull
  public final EntryView entryView;

  @NonNull
  public final ShapeableImageView ivCover;

  /**
   * This field is not the object returned by getRoot. It is the descendant ConstraintLayout with
   * id root_view, so code that needs the card itself must call getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  private HomeItemCardBinding(@NonNull CardView rootView_, @NonNull EntryView entryView,
      @NonNull ShapeableImageView ivCover, @NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvSubtitle, @NonNull AppCompatTextView tvTitle) {
    this.rootView_ = rootView_;
    this.entryView = entryView;
    this.ivCover = ivCover;
    this.rootView = rootView;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView_;
  }

  @NonNull
  public static HomeItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only, and attaching happens below. A true attachToParent
    // therefore requires a non-null parent.
    View root = inflater.inflate(LayoutRes.home_item_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemCardBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = ViewIds.entry_view;
      EntryView entryView = ViewBindings.findChildViewById(rootView, id);
      if (entryView == null) {
        break missingId;
      }

      id = ViewIds.iv_cover;
      ShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = ViewIds.root_view;
      // The local is named rootLayout because the parameter rootView already holds the CardView.
      // It is passed as the constructor's rootView argument.
      ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = ViewIds.tv_subtitle;
      AppCompatTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a CardView. The ConstraintLayout found above
      // is a child of it, not the root.
      return new HomeItemCardBinding((CardView) rootView, entryView, ivCover, rootLayout,
          tvSubtitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
