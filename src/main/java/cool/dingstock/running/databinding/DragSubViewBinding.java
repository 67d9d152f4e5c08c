/*
 * Binds the drag_sub_view layout, a RelativeLayout root, to two LinearLayout fields and four
 * ImageView fields. inflate builds the tree and passes its root to bind, which requires all six
 * ids and throws naming the first one it cannot find.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class DragSubViewBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final LinearLayout addYourViewHere;

  public final LinearLayout changeBg;

  public final ImageView spotB;

  public final ImageView spotL;

  public final ImageView spotR;

  public final ImageView spotT;

  /**
   * Private: reached only from bind once every child has been found, so no field is ever null.
   */
  private DragSubViewBinding(RelativeLayout rootView,
                             LinearLayout addYourViewHere,
                             LinearLayout changeBg, ImageView spotB,
                             ImageView spotL, ImageView spotR,
                             ImageView spotT) {
    this.rootView = rootView;
    this.addYourViewHere = addYourViewHere;
    this.changeBg = changeBg;
    this.spotB = spotB;
    this.spotL = spotL;
    this.spotR = spotR;
    this.spotT = spotT;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static DragSubViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DragSubViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then attached by hand, so bind always receives this layout's root rather
    // than parent.
    View root = inflater.inflate(LayoutRes.drag_sub_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches in the fixed order add_your_view_here, change_bg, spotB, spotL, spotR, spotT. For
   * example, if spotL and spotT are both missing, the message names spotL only.
   */
  public static DragSubViewBinding bind(View rootView) {
    int id;
    // A failed lookup leaves the block with the id of the missing view.
    missingId: {
      id = ViewIds.add_your_view_here;
      LinearLayout addYourViewHere = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (addYourViewHere == null) {
        break missingId;
      }

      id = ViewIds.change_bg;
      LinearLayout changeBg = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (changeBg == null) {
        break missingId;
      }

      id = ViewIds.spotB;
      // Cast to ImageView, so any ImageView subclass under this id is accepted.
      ImageView spotB = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (spotB == null) {
        break missingId;
      }

      id = ViewIds.spotL;
      ImageView spotL = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (spotL == null) {
        break missingId;
      }

      id = ViewIds.spotR;
      ImageView spotR = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (spotR == null) {
        break missingId;
      }

      id = ViewIds.spotT;
      ImageView spotT = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (spotT == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw ClassCastException after all six
      // lookups succeeded.
      return new DragSubViewBinding((RelativeLayout) rootView, addYourViewHere, changeBg, spotB,
          spotL, spotR, spotT);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
