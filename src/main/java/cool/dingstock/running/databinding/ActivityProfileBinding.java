/*
 * Binds the profile screen layout, exposing the app bar, a nickname edit field, the avatar image,
 * two icon images and the mobile number text as final fields. inflate builds the view tree and
 * passes it to bind, which looks up six children by id in a set order. bind either returns a
 * binding with every field set or throws an exception naming the first id it could not find, so a
 * returned binding never holds a null view.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import cool.dingstock.running.ui.view.AppBarView;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class ActivityProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final AppCompatEditText edtNickname;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivClear;

  @NonNull
  public final AppCompatImageView ivEditAvatar;

  @NonNull
  public final TextView tvMobile;

  private ActivityProfileBinding(@NonNull LinearLayout rootView, @NonNull AppBarView appBar,
      @NonNull AppCompatEditText edtNickname, @NonNull ShapeableImageView ivAvatar,
      @NonNull AppCompatImageView ivClear, @NonNull AppCompatImageView ivEditAvatar,
      @NonNull TextView tvMobile) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.edtNickname = edtNickname;
    this.ivAvatar = ivAvatar;
    this.ivClear = ivClear;
    this.ivEditAvatar = ivEditAvatar;
    this.tvMobile = tvMobile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout parameter attributes get no parent to apply to and
    // nothing is attached; the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards lets a non-null parent shape the layout
    // parameters while attaching stays under attachToParent; a null parent with attachToParent
    // true throws at addView.
    View root = inflater.inflate(LayoutRes.activity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds the id that was not found.
    int id;
    // Each step assigns id before its lookup, which lets the code after the block report the
    // failing view; with iv_avatar absent, for example, the first two lookups succeed, id is left
    // at iv_avatar, and the later lookups never run.
    missingId: {
      id = ViewIds.app_bar;
      AppBarView appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = ViewIds.edt_nickname;
      AppCompatEditText edtNickname = ViewBindings.findChildViewById(rootView, id);
      if (edtNickname == null) {
        break missingId;
      }

      id = ViewIds.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = ViewIds.iv_clear;
      AppCompatImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = ViewIds.iv_edit_avatar;
      AppCompatImageView ivEditAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivEditAvatar == null) {
        break missingId;
      }

      id = ViewIds.tv_mobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, so a layout whose root has another type
      // fails here with ClassCastException.
      return new ActivityProfileBinding((LinearLayout) rootView, appBar, edtNickname, ivAvatar,
          ivClear, ivEditAvatar, tvMobile);
    }
    // getResourceName turns the integer id into its full package:type/entry name for the message;
    // callers that want to handle a missing view have to catch NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
