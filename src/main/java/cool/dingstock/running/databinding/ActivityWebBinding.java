/*
 * Binds the web layout: a ConstraintLayout root with an AppBarView, a DrcBackView, a DCWebView and
 * another ConstraintLayout found beneath it. inflate builds the tree and calls bind, which finds
 * the four views by id in order and throws a NullPointerException naming the first one absent.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import cool.dingstock.running.ui.view.AppBarView;
import cool.dingstock.running.web.webview.DCWebView;
import cool.dingstock.running.widget.view.DrcBackView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final DrcBackView ivBackFullscreen;

  @NonNull
  public final DCWebView web;

  @NonNull
  public final ConstraintLayout webContent;

  private ActivityWebBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarView appBar,
      @NonNull DrcBackView ivBackFullscreen, @NonNull DCWebView web,
      @NonNull ConstraintLayout webContent) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.ivBackFullscreen = ivBackFullscreen;
    this.web = web;
    this.webContent = webContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, with parent used only for layout parameters; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(LayoutRes.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id here, so whichever lookup breaks out leaves its own id for
    // the message.
    int id;
    missingId:
    {
      id = ViewIds.app_bar;
      AppBarView appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = ViewIds.iv_back_fullscreen;
      DrcBackView ivBackFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (ivBackFullscreen == null) {
        break missingId;
      }

      id = ViewIds.web;
      DCWebView web = ViewBindings.findChildViewById(rootView, id);
      if (web == null) {
        break missingId;
      }

      id = ViewIds.web_content;
      ConstraintLayout webContent = ViewBindings.findChildViewById(rootView, id);
      if (webContent == null) {
        break missingId;
      }

      // The root cast expects a ConstraintLayout; a layout with another root type fails here even
      // after all four lookups succeed.
      return new ActivityWebBinding((ConstraintLayout) rootView, appBar, ivBackFullscreen, web,
          webContent);
    }
    // If, say, only web is missing, app_bar and iv_back_fullscreen are found, id equals
    // ViewIds.web, and web_content is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
