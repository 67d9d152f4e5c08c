/*
 * Gives typed access to a tab layout whose views are inflated straight into a caller's parent
 * rather than under a root of their own. The binding's root is therefore the parent itself, and it
 * holds an image view and a TextView found beneath that parent.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutRes;
import app.resources.ViewIds;

public final class ViewHomeTabBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView tabImage;

  @NonNull
  public final TextView tabText;

  private ViewHomeTabBinding(@NonNull View rootView, @NonNull AppCompatImageView tabImage,
      @NonNull TextView tabText) {
    this.rootView = rootView;
    this.tabImage = tabImage;
    this.tabText = tabText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeTabBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because inflating into it is the only way this class builds the
    // layout, and no overload without a parent exists.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(LayoutRes.view_home_tab, parent);
    // inflate with a parent and no attach flag adds the views to parent and returns parent, so
    // bind searches the whole parent; if it already holds views with these ids, those may be found
    // instead.
    return bind(parent);
  }

  @NonNull
  public static ViewHomeTabBinding bind(@NonNull View rootView) {
    // On a failed lookup, id still holds the id of the missing view.
    int id;
    missingId: {
      id = ViewIds.tabImage;
      AppCompatImageView tabImage = ViewBindings.findChildViewById(rootView, id);
      if (tabImage == null) {
        break missingId;
      }

      id = ViewIds.tabText;
      TextView tabText = ViewBindings.findChildViewById(rootView, id);
      if (tabText == null) {
        break missingId;
      }

      return new ViewHomeTabBinding(rootView, tabImage, tabText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
