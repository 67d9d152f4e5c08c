/*
 * Binds the app-invite screen: a background view, four KeyDelEditText inputs and two LinearLayout
 * containers. inflate builds the hierarchy and calls bind. bind finds each child by id and returns
 * a binding only when all are present, otherwise it throws a NullPointerException naming the first
 * missing id. The root ConstraintLayout is stored twice, as the root and as rootContent.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import cool.dingstock.running.ui.invite.KeyDelEditText;
import cool.dingstock.running.ui.rank.friend.BeamsBackgroundView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class ActivityAppInviteBinding implements ViewBinding {
  /**
   * The inflated root; rootContent refers to the same object.
   */
  private final ConstraintLayout rootView;

  public final BeamsBackgroundView bgWeb;

  public final KeyDelEditText edt1;

  public final KeyDelEditText edt2;

  public final KeyDelEditText edt3;

  public final KeyDelEditText edt4;

  public final LinearLayout linearLayout5;

  public final LinearLayout pageContent;

  public final ConstraintLayout rootContent;

  private ActivityAppInviteBinding(ConstraintLayout rootView, BeamsBackgroundView bgWeb,
      KeyDelEditText edt1, KeyDelEditText edt2, KeyDelEditText edt3, KeyDelEditText edt4,
      LinearLayout linearLayout5, LinearLayout pageContent, ConstraintLayout rootContent) {
    this.rootView = rootView;
    this.bgWeb = bgWeb;
    this.edt1 = edt1;
    this.edt2 = edt2;
    this.edt3 = edt3;
    this.edt4 = edt4;
    this.linearLayout5 = linearLayout5;
    this.pageContent = pageContent;
    this.rootContent = rootContent;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout parameters are not resolved against a container.
   */
  public static ActivityAppInviteBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true. The root is added after inflation rather
   * than by the inflater, so the binding is built from the layout root.
   */
  public static ActivityAppInviteBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.activity_app_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any failed lookup breaks out of the labeled block with id still set to the failing id, and the
   * method then throws.
   */
  public static ActivityAppInviteBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.bg_web;
      BeamsBackgroundView bgWeb = ViewBindings.findChildViewById(rootView, id);
      if (bgWeb == null) {
        break missingId;
      }

      id = ViewIds.edt_1;
      KeyDelEditText edt1 = ViewBindings.findChildViewById(rootView, id);
      if (edt1 == null) {
        break missingId;
      }

      id = ViewIds.edt_2;
      KeyDelEditText edt2 = ViewBindings.findChildViewById(rootView, id);
      if (edt2 == null) {
        break missingId;
      }

      id = ViewIds.edt_3;
      KeyDelEditText edt3 = ViewBindings.findChildViewById(rootView, id);
      if (edt3 == null) {
        break missingId;
      }

      id = ViewIds.edt_4;
      KeyDelEditText edt4 = ViewBindings.findChildViewById(rootView, id);
      if (edt4 == null) {
        break missingId;
      }

      id = ViewIds.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = ViewIds.page_content;
      LinearLayout pageContent = ViewBindings.findChildViewById(rootView, id);
      if (pageContent == null) {
        break missingId;
      }

      // The root itself rather than a child lookup, so this step cannot fail; it throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout rootContent = (ConstraintLayout) rootView;

      // Runs only after all seven child lookups succeed, so every field is non-null.
      return new ActivityAppInviteBinding((ConstraintLayout) rootView, bgWeb, edt1, edt2, edt3,
          edt4, linearLayout5, pageContent, rootContent);
    }
    // getResourceName throws Resources.NotFoundException if the id has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
