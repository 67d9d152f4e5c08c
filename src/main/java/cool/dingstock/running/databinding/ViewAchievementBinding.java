/*
 * Binds a layout whose ConstraintLayout root holds one required web view of the app's DCWebView
 * type. inflate produces the views from the layout resource and hands the root to bind. bind looks
 * the web view up by id and throws with its name if it is absent.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.running.web.webview.DCWebView;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class ViewAchievementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DCWebView webContent;

  private ViewAchievementBinding(@NonNull ConstraintLayout rootView,
      @NonNull DCWebView webContent) {
    this.rootView = rootView;
    this.webContent = webContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAchievementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means no container supplies layout params for the root and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAchievementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(LayoutRes.view_achievement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAchievementBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = ViewIds.web_content;
      DCWebView webContent = ViewBindings.findChildViewById(rootView, id);
      if (webContent == null) {
        break missingId;
      }

      // Reached only when the web view was found; the root cast throws ClassCastException for a
      // non-ConstraintLayout root.
      return new ViewAchievementBinding((ConstraintLayout) rootView, webContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
