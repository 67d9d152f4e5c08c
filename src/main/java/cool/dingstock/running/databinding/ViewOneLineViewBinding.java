/*
 * Gives typed access to a one-line row of a switch, left and right images and left and right
 * texts. Its layout is inflated straight into a caller-supplied parent. The parent therefore
 * becomes the binding's root. bind then looks up five children by id beneath that root and throws
 * a NullPointerException naming the first one not found.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kyleduo.switchbutton.SwitchButton;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class ViewOneLineViewBinding implements ViewBinding {
  /**
   * Typed as plain View, because the root is whatever parent the caller passed, not a view from
   * this layout.
   */
  private final View rootView;

  public final SwitchButton btnCheck;

  public final AppCompatImageView ivLeft;

  public final AppCompatImageView ivRight;

  public final AppCompatTextView tvLeft;

  public final AppCompatTextView tvRight;

  private ViewOneLineViewBinding(View rootView, SwitchButton btnCheck, AppCompatImageView ivLeft,
      AppCompatImageView ivRight, AppCompatTextView tvLeft, AppCompatTextView tvRight) {
    this.rootView = rootView;
    this.btnCheck = btnCheck;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * The only inflate overload; it needs a parent because the layout's children are added straight
   * into it.
   */
  public static ViewOneLineViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument LayoutInflater.inflate attaches the layout's views to a non-null parent, so
    // they become children of parent.
    inflater.inflate(LayoutRes.view_one_line_view, parent);
    // Binds the parent itself, so getRoot returns the caller's parent, not a view from this
    // layout.
    return bind(parent);
  }

  public static ViewOneLineViewBinding bind(View rootView) {
    // Resolve every required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = ViewIds.btn_check;
      SwitchButton btnCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnCheck == null) {
        break missingId;
      }

      id = ViewIds.iv_left;
      AppCompatImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = ViewIds.iv_right;
      AppCompatImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = ViewIds.tv_left;
      AppCompatTextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = ViewIds.tv_right;
      AppCompatTextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      // No cast is applied to rootView, so any View type is accepted as the root once all five
      // children are found.
      return new ViewOneLineViewBinding(rootView, btnCheck, ivLeft, ivRight, tvLeft, tvRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
