/*
 * Binds the dialog_layout_score_query layout to typed fields. inflate turns the layout resource
 * into a view tree and always ends by calling bind on that tree's root. bind looks up twelve
 * required children by id. Only when all twelve are found does it pass them, with the root cast to
 * LinearLayout, to the private constructor. The resulting object holds final references and
 * nothing else, so callers either use inflate or call bind on a tree they inflated themselves.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class DialogLayoutScoreQueryBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot with its concrete LinearLayout type.
   */
  private final LinearLayout rootView;

  public final AppCompatEditText edtIdentification;

  public final AppCompatEditText edtName;

  public final FrameLayout frameLayout;

  public final AppCompatImageView ivAgreement;

  public final AppCompatImageView ivClearIdentification;

  public final AppCompatImageView ivClearName;

  public final LinearLayout layoutAgreement;

  /**
   * Holds the binding built from the title_bar child, not the raw title_bar view.
   */
  public final CommonDialogTitle1Binding titleBar;

  public final TextView tvAgreement;

  public final TextView tvIdentification;

  public final TextView tvName;

  /**
   * Bound from the tv_save id and cast to LinearLayout in bind, so whatever view carries that id
   * must be a LinearLayout or a subclass, or binding fails with ClassCastException.
   */
  public final LinearLayout tvSave;

  /**
   * Private so every instance comes from bind, which has already checked that none of these views
   * is null.
   */
  private DialogLayoutScoreQueryBinding(LinearLayout rootView,
                                        AppCompatEditText edtIdentification,
                                        AppCompatEditText edtName,
                                        FrameLayout frameLayout,
                                        AppCompatImageView ivAgreement,
                                        AppCompatImageView ivClearIdentification,
                                        AppCompatImageView ivClearName,
                                        LinearLayout layoutAgreement,
                                        CommonDialogTitle1Binding titleBar,
                                        TextView tvAgreement,
                                        TextView tvIdentification,
                                        TextView tvName,
                                        LinearLayout tvSave) {
    this.rootView = rootView;
    this.edtIdentification = edtIdentification;
    this.edtName = edtName;
    this.frameLayout = frameLayout;
    this.ivAgreement = ivAgreement;
    this.ivClearIdentification = ivClearIdentification;
    this.ivClearName = ivClearName;
    this.layoutAgreement = layoutAgreement;
    this.titleBar = titleBar;
    this.tvAgreement = tvAgreement;
    this.tvIdentification = tvIdentification;
    this.tvName = tvName;
    this.tvSave = tvSave;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is not attached
   * anywhere.
   */
  public static DialogLayoutScoreQueryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogLayoutScoreQueryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because the inflater would return parent instead of the
    // layout root when attaching. Attaching is done by hand below so bind runs on the layout's own
    // root.
    View root = inflater.inflate(LayoutRes.dialog_layout_score_query, parent, false);
    // With attachToParent true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast: lookups run in declaration order and the first missing id ends the search, so at
   * most one missing view is reported even if several are absent.
   */
  public static DialogLayoutScoreQueryBinding bind(View rootView) {
    int id;
    // A failed lookup leaves the block with the id of the missing view.
    missingId: {
      id = ViewIds.edt_identification;
      // A view of the wrong class under this id fails the cast with ClassCastException rather than
      // the null check.
      AppCompatEditText edtIdentification = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (edtIdentification == null) {
        break missingId;
      }

      id = ViewIds.edt_name;
      AppCompatEditText edtName = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = ViewIds.frameLayout;
      FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = ViewIds.iv_agreement;
      AppCompatImageView ivAgreement = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAgreement == null) {
        break missingId;
      }

      id = ViewIds.iv_clear_identification;
      AppCompatImageView ivClearIdentification = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClearIdentification == null) {
        break missingId;
      }

      id = ViewIds.iv_clear_name;
      AppCompatImageView ivClearName = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClearName == null) {
        break missingId;
      }

      id = ViewIds.layout_agreement;
      LinearLayout layoutAgreement = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutAgreement == null) {
        break missingId;
      }

      id = ViewIds.title_bar;
      // title_bar is fetched as a plain View with no cast, since it is passed on to
      // CommonDialogTitle1Binding.bind instead of being stored directly.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      CommonDialogTitle1Binding binding_titleBar = CommonDialogTitle1Binding.bind(titleBar);

      id = ViewIds.tv_agreement;
      TextView tvAgreement = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = ViewIds.tv_identification;
      TextView tvIdentification = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIdentification == null) {
        break missingId;
      }

      id = ViewIds.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = ViewIds.tv_save;
      LinearLayout tvSave = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The root cast happens only after every child was found, so a root of another type throws
      // ClassCastException here, not the missing-view error.
      return new DialogLayoutScoreQueryBinding((LinearLayout) rootView, edtIdentification, edtName,
          frameLayout, ivAgreement, ivClearIdentification, ivClearName, layoutAgreement,
          binding_titleBar, tvAgreement, tvIdentification, tvName, tvSave);
    }
    // Example: if edt_identification is found but edt_name is not, id still holds ViewIds.edt_name
    // when the block exits, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
