/*
 * Gives typed access to a button layout made of an icon image and a title text. Its layout is
 * inflated straight into a required parent, and that parent becomes the root. bind resolves the
 * two children by id and throws a NullPointerException naming the first missing one.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class ViewRunButtonBinding implements ViewBinding {
  /**
   * Plain View type: it holds the caller's parent, not a view created by this layout.
   */
  private final View rootView;

  public final AppCompatImageView iconImage;

  public final TextView titleText;

  private ViewRunButtonBinding(View rootView, AppCompatImageView iconImage, TextView titleText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.titleText = titleText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * The only inflate overload; a parent is required because the layout's views are added directly
   * into it.
   */
  public static ViewRunButtonBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this LayoutInflater overload attaches the inflated views to it.
    inflater.inflate(LayoutRes.view_run_button, parent);
    // Binds the parent, so getRoot returns the caller's parent.
    return bind(parent);
  }

  public static ViewRunButtonBinding bind(View rootView) {
    // Resolve every required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = ViewIds.icon_image;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ViewIds.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // No cast on rootView, so any View type works as the root once both children are found.
      return new ViewRunButtonBinding(rootView, iconImage, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
