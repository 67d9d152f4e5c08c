/*
 * Binds the shoes-manage layout: one ConstraintLayout root plus an AppBarView, a MagicIndicator
 * and a ViewPager2 found beneath it. inflate builds the tree and delegates to bind, which looks up
 * the three children in order and throws a NullPointerException naming the first absent one.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import cool.dingstock.running.ui.view.AppBarView;
import cool.dingstock.running.ui.view.magicindicator.MagicIndicator;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class ActivityShoesManageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final MagicIndicator segmentContent;

  @NonNull
  public final ViewPager2 vp2;

  /**
   * Only bind calls this, after confirming that all three children exist.
   */
  private ActivityShoesManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarView appBar, @NonNull MagicIndicator segmentContent,
      @NonNull ViewPager2 vp2) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.segmentContent = segmentContent;
    this.vp2 = vp2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShoesManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShoesManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attachToParent is true, because attaching is done
    // by the explicit addView; parent must therefore be non-null whenever attachToParent is set.
    View root = inflater.inflate(LayoutRes.activity_shoes_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShoesManageBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives failure a single exit: each missing view breaks out to the error
    // code after it, and only reaching the return skips that code.
    missingId:
    {
      id = ViewIds.app_bar;
      AppBarView appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = ViewIds.segment_content;
      MagicIndicator segmentContent = ViewBindings.findChildViewById(rootView, id);
      if (segmentContent == null) {
        break missingId;
      }

      id = ViewIds.vp2;
      ViewPager2 vp2 = ViewBindings.findChildViewById(rootView, id);
      if (vp2 == null) {
        break missingId;
      }

      return new ActivityShoesManageBinding((ConstraintLayout) rootView, appBar, segmentContent,
          vp2);
    }
    // id was last set before the failed lookup, so if vp2 alone is missing the message names vp2's
    // resource rather than an earlier view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
