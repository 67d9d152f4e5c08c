/*
 * Binds the choose-model dialog layout. inflate builds the tree from
 * LayoutRes.run_dialog_choose_model, and bind collects the header, the MagicIndicator segment bar
 * and the ViewPager2 from it. The header is not kept as a raw view; it is wrapped in its own
 * CommonDialogTitle1Binding, so its children are reached through headerTitle. bind throws a
 * NullPointerException naming the first required id it cannot find.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import cool.dingstock.running.ui.view.magicindicator.MagicIndicator;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class RunDialogChooseModelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding built over the header_title view, not the view itself.
   */
  @NonNull
  public final CommonDialogTitle1Binding headerTitle;

  @NonNull
  public final MagicIndicator segment;

  @NonNull
  public final ViewPager2 vp2;

  private RunDialogChooseModelBinding(@NonNull LinearLayout rootView,
      @NonNull CommonDialogTitle1Binding headerTitle, @NonNull MagicIndicator segment,
      @NonNull ViewPager2 vp2) {
    this.rootView = rootView;
    this.headerTitle = headerTitle;
    this.segment = segment;
    this.vp2 = vp2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RunDialogChooseModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null. The root is added with addView only after
   * inflation, so bind still receives the layout root.
   */
  @NonNull
  public static RunDialogChooseModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.run_dialog_choose_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RunDialogChooseModelBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The header is looked up and wrapped first. The nested bind therefore runs before segment and
    // vp2 are checked, even if one of those later turns out to be missing.
    missingId: {
      id = ViewIds.header_title;
      View headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }
      // Any exception thrown by this nested bind is not caught here and leaves this method
      // unchanged; only null lookups take the missing-id path.
      CommonDialogTitle1Binding binding_headerTitle = CommonDialogTitle1Binding.bind(headerTitle);

      id = ViewIds.segment;
      MagicIndicator segment = ViewBindings.findChildViewById(rootView, id);
      if (segment == null) {
        break missingId;
      }

      id = ViewIds.vp2;
      ViewPager2 vp2 = ViewBindings.findChildViewById(rootView, id);
      if (vp2 == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout; otherwise it throws
      // ClassCastException.
      return new RunDialogChooseModelBinding((LinearLayout) rootView, binding_headerTitle, segment,
          vp2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
