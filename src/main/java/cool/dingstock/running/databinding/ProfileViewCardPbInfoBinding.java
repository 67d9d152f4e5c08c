/*
 * Wraps the profile_view_card_pb_info layout. It holds a ConstraintLayout root, a DotsIndicator, a
 * ViewPager2, a title text view and several default-state containers as final typed fields.
 * inflate creates the tree and passes its root to bind. bind resolves the seven IDs in a fixed
 * order and throws a NullPointerException naming the first one it cannot find, so every field of a
 * returned binding is non-null.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class ProfileViewCardPbInfoBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * This is a separate view from layoutDefault. It comes from default_layout and is typed
   * ConstraintLayout, while layoutDefault comes from layout_default and is a FrameLayout.
   */
  public final ConstraintLayout defaultLayout;

  /**
   * Indicator type from the viewpagerdotsindicator library. It is required like every other field,
   * so a layout without dots_indicator cannot be bound.
   */
  public final DotsIndicator dotsIndicator;

  public final AppCompatImageView ivDefaultIcon;

  public final FrameLayout layoutDefault;

  public final ConstraintLayout layoutRealData;

  public final TextView tvTitle;

  public final ViewPager2 vp;

  /**
   * Private: instances come only from bind, after each argument has passed its null check.
   */
  private ProfileViewCardPbInfoBinding(ConstraintLayout rootView,
      ConstraintLayout defaultLayout, DotsIndicator dotsIndicator,
      AppCompatImageView ivDefaultIcon, FrameLayout layoutDefault,
      ConstraintLayout layoutRealData, TextView tvTitle, ViewPager2 vp) {
    this.rootView = rootView;
    this.defaultLayout = defaultLayout;
    this.dotsIndicator = dotsIndicator;
    this.ivDefaultIcon = ivDefaultIcon;
    this.layoutDefault = layoutDefault;
    this.layoutRealData = layoutRealData;
    this.tvTitle = tvTitle;
    this.vp = vp;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflation with no parent layout params. The caller adds getRoot() wherever it is
   * needed.
   */
  public static ProfileViewCardPbInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because addView is called on it unguarded.
   */
  public static ProfileViewCardPbInfoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Passing false makes the inflater return this
    // layout's root, which bind then receives.
    View root = inflater.inflate(LayoutRes.profile_view_card_pb_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ProfileViewCardPbInfoBinding bind(View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // The order is default_layout, dots_indicator, iv_default_icon, layout_default,
    // layout_real_data, tv_title, vp. For example, if layout_default and tv_title are both
    // missing, only layout_default is reported.
    missingId: {
      id = ViewIds.default_layout;
      ConstraintLayout defaultLayout = ViewBindings.findChildViewById(rootView, id);
      if (defaultLayout == null) {
        break missingId;
      }

      id = ViewIds.dots_indicator;
      DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = ViewIds.iv_default_icon;
      AppCompatImageView ivDefaultIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDefaultIcon == null) {
        break missingId;
      }

      id = ViewIds.layout_default;
      FrameLayout layoutDefault = ViewBindings.findChildViewById(rootView, id);
      if (layoutDefault == null) {
        break missingId;
      }

      id = ViewIds.layout_real_data;
      ConstraintLayout layoutRealData = ViewBindings.findChildViewById(rootView, id);
      if (layoutRealData == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      return new ProfileViewCardPbInfoBinding((ConstraintLayout) rootView, defaultLayout,
          dotsIndicator, ivDefaultIcon, layoutDefault, layoutRealData, tvTitle, vp);
    }
    // Turns the integer ID left in id into its resource name for the message. An unknown ID throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
