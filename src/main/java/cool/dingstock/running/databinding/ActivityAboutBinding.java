/*
 * Binds the about screen layout, a ConstraintLayout root with nine required descendants: an
 * AppBarView, a ShapeableImageView, four TextViews and three OneLineView rows. bind resolves them
 * in declaration order and stops at the first absent id, turning it into a resource name for a
 * NullPointerException, so a binding exists only when all nine were found. Both inflate overloads
 * just create the view and pass it to bind, and no field here repeats the root.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import cool.dingstock.running.ui.view.AppBarView;
import cool.dingstock.running.ui.view.OneLineView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarView appBar;

  /**
   * Typed as ShapeableImageView; bind's cast requires the view under the appCompatImageView2 id to
   * be that class or a subclass.
   */
  @NonNull
  public final ShapeableImageView appCompatImageView2;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvDeleteAccount;

  @NonNull
  public final TextView tvExtra;

  @NonNull
  public final TextView tvVersion;

  /**
   * The three OneLineView fields are cast to the project's own OneLineView, so each view under
   * view_email, view_wechat and view_xhs must be that class in the layout.
   */
  @NonNull
  public final OneLineView viewEmail;

  @NonNull
  public final OneLineView viewWechat;

  @NonNull
  public final OneLineView viewXhs;

  private ActivityAboutBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarView appBar,
      @NonNull ShapeableImageView appCompatImageView2, @NonNull TextView tvAppName,
      @NonNull TextView tvDeleteAccount, @NonNull TextView tvExtra, @NonNull TextView tvVersion,
      @NonNull OneLineView viewEmail, @NonNull OneLineView viewWechat,
      @NonNull OneLineView viewXhs) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.appCompatImageView2 = appCompatImageView2;
    this.tvAppName = tvAppName;
    this.tvDeleteAccount = tvDeleteAccount;
    this.tvExtra = tvExtra;
    this.tvVersion = tvVersion;
    this.viewEmail = viewEmail;
    this.viewWechat = viewWechat;
    this.viewXhs = viewXhs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that attachment happens only through addView below, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(LayoutRes.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress; if tv_extra is absent, the first four
    // lookups succeed, the fifth breaks out, and the message names the resource of
    // ViewIds.tv_extra.
    int id;
    missingId: {
      id = ViewIds.app_bar;
      AppBarView appBar = (AppBarView) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = ViewIds.appCompatImageView2;
      ShapeableImageView appCompatImageView2 = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView2 == null) {
        break missingId;
      }

      id = ViewIds.tv_app_name;
      TextView tvAppName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = ViewIds.tv_delete_account;
      TextView tvDeleteAccount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteAccount == null) {
        break missingId;
      }

      id = ViewIds.tv_extra;
      TextView tvExtra = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExtra == null) {
        break missingId;
      }

      id = ViewIds.tv_version;
      TextView tvVersion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = ViewIds.view_email;
      OneLineView viewEmail = (OneLineView) ViewBindings.findChildViewById(rootView, id);
      if (viewEmail == null) {
        break missingId;
      }

      id = ViewIds.view_wechat;
      OneLineView viewWechat = (OneLineView) ViewBindings.findChildViewById(rootView, id);
      if (viewWechat == null) {
        break missingId;
      }

      id = ViewIds.view_xhs;
      OneLineView viewXhs = (OneLineView) ViewBindings.findChildViewById(rootView, id);
      if (viewXhs == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned non-null, so every public field of the
      // binding is set.
      return new ActivityAboutBinding((ConstraintLayout) rootView, appBar, appCompatImageView2,
          tvAppName, tvDeleteAccount, tvExtra, tvVersion, viewEmail, viewWechat, viewXhs);
    }
    // getResourceName gives the package, type and entry name, so the message points to the exact
    // absent id in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
