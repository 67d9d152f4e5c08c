/*
 * Binds the image preview layout. inflate builds the tree from activity_image_pre and hands it to
 * bind, which finds four required children under the ConstraintLayout root. bind throws with the
 * missing id's name if any child is absent, so a returned binding never holds a null field.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import cool.dingstock.running.ui.view.AppBarStyle1View;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class ActivityImagePreBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppBarStyle1View appBarView;

  public final AppCompatImageView emptyImageBg;

  /**
   * This field and vpBg are two separate ViewPager2 views found by different ids, and both must be
   * present for bind to succeed.
   */
  public final ViewPager2 viewpager;

  public final ViewPager2 vpBg;

  private ActivityImagePreBinding(ConstraintLayout rootView,
      AppBarStyle1View appBarView, AppCompatImageView emptyImageBg,
      ViewPager2 viewpager, ViewPager2 vpBg) {
    this.rootView = rootView;
    this.appBarView = appBarView;
    this.emptyImageBg = emptyImageBg;
    this.viewpager = viewpager;
    this.vpBg = vpBg;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityImagePreBinding inflate(LayoutInflater inflater) {
    // Uses a null parent and no attach, so the root is built without parent layout params.
    return inflate(inflater, null, false);
  }

  public static ActivityImagePreBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater and attaches afterwards, so the method gets the inflated root
    // rather than the parent. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(LayoutRes.activity_image_pre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityImagePreBinding bind(View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // The first failed lookup breaks out with id set to the id it searched for, so the message
    // names that view and the remaining lookups are skipped.
    missingId: {
      id = ViewIds.appBarView;
      AppBarStyle1View appBarView = (AppBarStyle1View) ViewBindings.findChildViewById(rootView, id);
      if (appBarView == null) {
        break missingId;
      }

      id = ViewIds.empty_image_bg;
      AppCompatImageView emptyImageBg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (emptyImageBg == null) {
        break missingId;
      }

      id = ViewIds.viewpager;
      ViewPager2 viewpager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      id = ViewIds.vp_bg;
      ViewPager2 vpBg = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (vpBg == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout's root is a ConstraintLayout.
      // This line is reached only after all four lookups succeed.
      return new ActivityImagePreBinding((ConstraintLayout) rootView, appBarView, emptyImageBg,
          viewpager, vpBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
