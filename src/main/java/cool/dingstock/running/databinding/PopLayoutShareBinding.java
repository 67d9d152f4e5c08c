/*
 * Inflates or wraps the pop_layout_share layout and exposes its root ConstraintLayout plus sixteen
 * descendant views as typed final fields. Both inflate overloads end in bind. bind looks up every
 * required ID in a fixed order and then either builds the binding through the private constructor
 * or throws, naming the first absent ID. Callers keep the returned object and read its public
 * fields directly. Instances share no state, and each bind call does its own lookups.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class PopLayoutShareBinding implements ViewBinding {
  /**
   * Root of the hierarchy. bind casts the view it is given to ConstraintLayout, so a binding can
   * only exist when the root really is one.
   */
  private final ConstraintLayout rootView;

  /**
   * Each public view field is assigned once in the constructor from a lookup that bind has already
   * null-checked, so no field is null on a returned binding.
   */
  public final ShapeableImageView bgCover;

  public final ConstraintLayout contentCard;

  public final ShapeableImageView ivAvatar;

  public final AppCompatImageView ivIcon;

  public final AppCompatImageView ivLogo;

  public final ShapeableImageView ivQrcode;

  public final ConstraintLayout layoutBack;

  public final LinearLayout layoutShare;

  public final LinearLayout layoutShareSave;

  public final LinearLayout linearLayout6;

  public final LinearLayout linearLayout7;

  public final TextView tvBio;

  public final TextView tvDesc;

  public final TextView tvName;

  public final View viewDivider;

  public final LinearLayout viewShareLink;

  /**
   * Private so that instances come only from bind, which has verified every argument before
   * calling it.
   */
  private PopLayoutShareBinding(ConstraintLayout rootView,
      ShapeableImageView bgCover, ConstraintLayout contentCard,
      ShapeableImageView ivAvatar, AppCompatImageView ivIcon,
      AppCompatImageView ivLogo, ShapeableImageView ivQrcode,
      ConstraintLayout layoutBack, LinearLayout layoutShare,
      LinearLayout layoutShareSave, LinearLayout linearLayout6,
      LinearLayout linearLayout7, TextView tvBio, TextView tvDesc,
      TextView tvName, View viewDivider, LinearLayout viewShareLink) {
    this.rootView = rootView;
    this.bgCover = bgCover;
    this.contentCard = contentCard;
    this.ivAvatar = ivAvatar;
    this.ivIcon = ivIcon;
    this.ivLogo = ivLogo;
    this.ivQrcode = ivQrcode;
    this.layoutBack = layoutBack;
    this.layoutShare = layoutShare;
    this.layoutShareSave = layoutShareSave;
    this.linearLayout6 = linearLayout6;
    this.linearLayout7 = linearLayout7;
    this.tvBio = tvBio;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.viewDivider = viewDivider;
    this.viewShareLink = viewShareLink;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root gets no parent-derived layout params and stays detached
   * until the caller adds it somewhere.
   */
  public static PopLayoutShareBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must be non-null, because addView is called on it directly
   * and a null parent throws NullPointerException there.
   */
  public static PopLayoutShareBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build matching layout params. Using false
    // here makes the inflater return the layout's own root rather than the parent, and attachment
    // happens separately below.
    View root = inflater.inflate(LayoutRes.pop_layout_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view that already holds this layout. If the root is not a ConstraintLayout, the
   * cast at the constructor call throws ClassCastException, and that happens only after all
   * lookups have succeeded.
   */
  public static PopLayoutShareBinding bind(View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // id always holds the ID currently being checked, so after a break it identifies the missing
    // view. Checks follow declaration order: if both tv_bio and tv_name are absent, only tv_bio is
    // reported.
    missingId: {
      id = ViewIds.bg_cover;
      ShapeableImageView bgCover = ViewBindings.findChildViewById(rootView, id);
      if (bgCover == null) {
        break missingId;
      }

      id = ViewIds.content_card;
      ConstraintLayout contentCard = ViewBindings.findChildViewById(rootView, id);
      if (contentCard == null) {
        break missingId;
      }

      id = ViewIds.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = ViewIds.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = ViewIds.iv_logo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = ViewIds.iv_qrcode;
      ShapeableImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = ViewIds.layout_back;
      ConstraintLayout layoutBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutBack == null) {
        break missingId;
      }

      id = ViewIds.layout_share;
      LinearLayout layoutShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutShare == null) {
        break missingId;
      }

      id = ViewIds.layout_share_save;
      LinearLayout layoutShareSave = ViewBindings.findChildViewById(rootView, id);
      if (layoutShareSave == null) {
        break missingId;
      }

      id = ViewIds.linearLayout6;
      LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = ViewIds.linearLayout7;
      LinearLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = ViewIds.tv_bio;
      TextView tvBio = ViewBindings.findChildViewById(rootView, id);
      if (tvBio == null) {
        break missingId;
      }

      id = ViewIds.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = ViewIds.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = ViewIds.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = ViewIds.view_share_link;
      LinearLayout viewShareLink = ViewBindings.findChildViewById(rootView, id);
      if (viewShareLink == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned a view.
      return new PopLayoutShareBinding((ConstraintLayout) rootView, bgCover, contentCard, ivAvatar,
          ivIcon, ivLogo, ivQrcode, layoutBack, layoutShare, layoutShareSave, linearLayout6,
          linearLayout7, tvBio, tvDesc, tvName, viewDivider, viewShareLink);
    }
    // getResourceName turns the integer ID into a readable package:type/entry string for the
    // message. It throws Resources.NotFoundException if the resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
