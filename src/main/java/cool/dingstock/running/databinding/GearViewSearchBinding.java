/*
 * Binds the gear_view_search layout to a holder with two image views and an edit text under a
 * ConstraintLayout root. inflate builds the views and passes the root to bind. bind resolves
 * appCompatImageView3, edt_content and icon_close in that order and constructs the binding only if
 * all three exist. Otherwise it throws with the resource name of the first one not found.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class GearViewSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field takes its name straight from its view id appCompatImageView3. bind requires this id
   * like the others, so removing or renaming it in the layout makes binding fail.
   */
  @NonNull
  public final AppCompatImageView appCompatImageView3;

  @NonNull
  public final AppCompatEditText edtContent;

  @NonNull
  public final AppCompatImageView iconClose;

  private GearViewSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appCompatImageView3, @NonNull AppCompatEditText edtContent,
      @NonNull AppCompatImageView iconClose) {
    this.rootView = rootView;
    this.appCompatImageView3 = appCompatImageView3;
    this.edtContent = edtContent;
    this.iconClose = iconClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GearViewSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GearViewSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params suited to that container
    // without attaching it. The explicit addView then attaches it, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(LayoutRes.gear_view_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GearViewSearchBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // If edt_content is missing, icon_close is never searched for. id is left at edt_content, and
    // that name goes into the thrown message.
    missingId: {
      id = ViewIds.appCompatImageView3;
      AppCompatImageView appCompatImageView3 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView3 == null) {
        break missingId;
      }

      id = ViewIds.edt_content;
      AppCompatEditText edtContent = ViewBindings.findChildViewById(rootView, id);
      if (edtContent == null) {
        break missingId;
      }

      id = ViewIds.icon_close;
      AppCompatImageView iconClose = ViewBindings.findChildViewById(rootView, id);
      if (iconClose == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other root type throws ClassCastException
      // after the three lookups.
      return new GearViewSearchBinding((ConstraintLayout) rootView, appCompatImageView3, edtContent,
          iconClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
