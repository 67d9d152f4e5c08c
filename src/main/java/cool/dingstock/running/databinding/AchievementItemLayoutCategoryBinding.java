/*
 * Binds the achievement category item layout, a FrameLayout root with one required TextView under
 * tv_category. A binding comes either from inflating the layout, optionally adding it to a parent,
 * or from passing an already inflated view to bind; both paths share the same lookup and failure
 * handling.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class AchievementItemLayoutCategoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvCategory;

  private AchievementItemLayoutCategoryBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvCategory) {
    this.rootView = rootView;
    this.tvCategory = tvCategory;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AchievementItemLayoutCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AchievementItemLayoutCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; parent only supplies layout params and addView
    // below attaches, so parent must not be null when attachToParent is true.
    View root = inflater.inflate(LayoutRes.achievement_item_layout_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AchievementItemLayoutCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.tv_category;
      TextView tvCategory = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      return new AchievementItemLayoutCategoryBinding((FrameLayout) rootView, tvCategory);
    }
    // Reached only when the lookup returned null; a view found under the id but of another class
    // throws ClassCastException at the cast instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
