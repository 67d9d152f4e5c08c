/*
 * Connects the toast card layout to typed code: inflate builds the view tree, bind finds the one
 * required text child, and the binding exposes it as message beside the CardView root.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutRes;

public final class ViewToastBinding implements ViewBinding {
  private final CardView rootView;

  public final TextView message;

  private ViewToastBinding(CardView rootView, TextView message) {
    this.rootView = rootView;
    this.message = message;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static ViewToastBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the parent only lends layout parameters, then adds the
   * view itself if asked; attachToParent true needs a non-null parent.
   */
  public static ViewToastBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.view_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewToastBinding bind(View rootView) {
    int id;
    missingId: {
      // Uses the framework's android.R.id.message, not an app ID, so the layout's text view must
      // carry that ID.
      TextView message = ViewBindings.findChildViewById(rootView, android.R.id.message);
      if (message == null) {
        id = android.R.id.message;
        break missingId;
      }
      return new ViewToastBinding((CardView) rootView, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
